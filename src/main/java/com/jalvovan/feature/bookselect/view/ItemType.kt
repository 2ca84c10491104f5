/*
 * Describes rows for a lazy list: each book becomes an item keyed by its id, and all books share
 * one content type.
 */
package com.jalvovan.feature.bookselect.view

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.value
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {
    class BookItem(book: Book) : ItemType(
        key = "book_${book.id.value}",
        contentType = "book"
    )
}
