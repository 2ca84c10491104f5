/*
 * Pairs a product key with a validity flag; equality compares both.
 */
package com.jalvovan.domain.data

data class ProductActivationStatus(
    val key: ProductKey,
    val isValid: Boolean,
)
