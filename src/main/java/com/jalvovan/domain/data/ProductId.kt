/*
 * Wraps a product id; toString returns the raw string unchanged.
 */
package com.jalvovan.domain.data

@JvmInline
value class ProductId(val value: String) {
    override fun toString(): String = value
}
