/*
 * Pairs a book with its download status as one immutable value.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.data

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookDownloadStatus

/**
 * Equality covers both fields, so a changed status makes a different item.
 */
data class BookItem (
    val book: Book,
    val downloadStatus: BookDownloadStatus
)
