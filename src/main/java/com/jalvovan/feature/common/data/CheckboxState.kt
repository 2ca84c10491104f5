/*
 * Three states a checkbox can take, one of which hides it.
 */
package com.jalvovan.feature.common.data

enum class CheckboxState {
    HIDDEN, UNCHECKED, CHECKED
}
