/*
 * Declares the two values an adopt drug type takes: PLUS or MINUS.
 */
package com.jalvovan.domain.data

enum class AdoptDrugType {
    PLUS,
    MINUS
}
