/*
 * Supplies lazy grid keys and content types. A book entry's key is "book_" plus its id, and its
 * content type is "book".
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.view.component

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.value
import com.jalvovan.feature.common.ext.compose.LazyGridScopeItemType

internal sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyGridScopeItemType {
    class BookItem(book: Book) : ItemType("book_${book.id.value}", "book")
}
