/*
 * Links a uid, anchor and title to a BookId, and productName may be null.
 */
package com.jalvovan.domain.data

import com.jalvovan.domain.data.book.BookId

data class Bookmark(
    val bookId: BookId,
    val productName: String?,
    val uid: String,
    val anchor: String,
    val title: String
)
