package com.jalvovan.domain.data

/**
 * Ties an image's uid and file name to the product key it belongs to.
 */
data class ImageBlock(
    val productKey: ProductKey,
    val uid: String,
    val fileName: String,
)
