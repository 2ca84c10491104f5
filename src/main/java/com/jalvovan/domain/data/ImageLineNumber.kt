package com.jalvovan.domain.data

/**
 * Pairs a product key and line number with an image file name that may be null.
 */
data class ImageLineNumber(
    val productKey: ProductKey,
    val lineNumber: String,
    val uid: String,
    val imageFileName: String?,
)
