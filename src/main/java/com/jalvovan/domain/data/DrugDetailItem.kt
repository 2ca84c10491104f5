/*
 * Immutable drug detail entry pairing a category and its index with text and an inclusion flag.
 */
package com.jalvovan.domain.data

data class DrugDetailItem(
    val category: String,
    val text: String,
    val categoryIdx: Int,
    val isInclude: Boolean
)
