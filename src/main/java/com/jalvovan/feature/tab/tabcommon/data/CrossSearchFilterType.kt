/*
 * Models a filter with exactly two cases: no restriction, or one given Book.
 */
package com.jalvovan.feature.tab.tabcommon.data

import com.jalvovan.domain.data.book.Book

sealed interface CrossSearchFilterType {
    data object All : CrossSearchFilterType
    data class BookFilter(val book: Book) : CrossSearchFilterType
}
