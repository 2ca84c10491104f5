/*
 * Wraps an integer store book id; toString yields the bare number.
 */
package com.jalvovan.domain.data.bookstore

@JvmInline
value class StoreBookId(val value: Int) {
    override fun toString(): String {
        return value.toString()
    }
}
