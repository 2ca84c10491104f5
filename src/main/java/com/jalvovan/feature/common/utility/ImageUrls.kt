/*
 * Builds cover image URLs from a base host plus img/<key>-0.png.
 */
package com.jalvovan.feature.common.utility

import com.jalvovan.domain.data.ProductKey

fun getEbookImageUrl(productKey: ProductKey): String {
    // A set stub.server property replaces the whole base, and img/ is appended directly, so the
    // override needs a trailing slash.
    return "${System.getProperty("stub.server") ?: "https://ebookstore.example/"}img/${productKey.value}-0.png"
}

fun getApplicationBookImageUrl(productKey: ProductKey): String {
    return "${System.getProperty("stub.server") ?: "https://applicationstore.example/"}img/${productKey.value}-0.png"
}
