/*
 * Holds one marker on a product page: the product key, an identifier, a span, an optional product
 * name, page title and target text, and a color.
 */
package com.jalvovan.domain.data.product.applicationbook

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.SpanId

/**
 * The constructor is private, so no code outside this class can create an instance by a direct
 * call.
 */
data class Marker private constructor(
    val productKey: ProductKey,
    val uid: String,
    val spanId: SpanId,
    val productName: String?,
    val pageTitle: String?,
    val targetText: String?,
    val color: Color,
) {
    enum class Color {
        BLUE,
        GREEN,
        PURPLE,
        RED,
        YELLOW,
        UNKNOWN;

        companion object
    }
}
