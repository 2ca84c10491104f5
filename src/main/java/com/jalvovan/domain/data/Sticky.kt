package com.jalvovan.domain.data

import com.jalvovan.domain.data.book.BookId

/**
 * Position and dates are held as strings, unparsed; equality compares every field, id included.
 * stickyOrder is set only by the legacy store, which keeps a list order.
 */
data class Sticky(
    val id: StickyId,
    val bookId: BookId,
    val page: String,
    val nombre: String,
    val productName: String,
    val pageTitle: String,
    val stickyText: String,
    val color: String,
    val x: String,
    val y: String,
    val cDate: String,
    val uDate: String,
    val stickyOrder: Int? = null,
)
