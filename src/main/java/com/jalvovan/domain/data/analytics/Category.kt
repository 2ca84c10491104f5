/*
 * Two categories that an analytics event can be filed under.
 */
package com.jalvovan.domain.data.analytics

enum class Category {
    CALC, PUSH
}
