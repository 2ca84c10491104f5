/*
 * Bundles a BookId with seven string fields; data-class equality and copying cover every field.
 */
package com.jalvovan.domain.data

import com.jalvovan.domain.data.book.BookId

data class History(
    val bookId: BookId,
    val productName: String,
    val uid: String,
    val pageAnchor: String,
    val title: String,
    val date: String,
    val page: String,
    val nombre: String,
)
