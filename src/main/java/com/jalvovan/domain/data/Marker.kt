/*
 * Deprecated record of marked text in a book span, with color, date and an optional name.
 */
package com.jalvovan.domain.data

import com.jalvovan.domain.data.book.BookId

@Deprecated(message = "use com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker")
data class Marker(
    val bookId: BookId,
    val uid: String,
    val spanId: SpanId,
    val text: String,
    val color: String,
    val date: String,
    val name: String?,
)
