/*
 * Ties a product key and uid to a line number kept unparsed; equality compares all three.
 */
package com.jalvovan.domain.data

data class TextLineNumber(
    val productKey: ProductKey,
    val lineNumber: String,
    val uid: String
)
