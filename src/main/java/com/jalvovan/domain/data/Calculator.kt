/*
 * Pairs a calculator-typed product key with a required, non-null name.
 */
package com.jalvovan.domain.data

data class Calculator(
    val productKey: ProductKeyBase.Calculator,
    val name: String,
)
