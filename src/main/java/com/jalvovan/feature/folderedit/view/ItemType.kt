/*
 * Supplies the key and content type a lazy list needs for each folder edit entry.
 */
package com.jalvovan.feature.folderedit.view

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.value
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {
    /**
     * The key is "book_" followed by the id value. All books share the content type "book".
     */
    class BookItem(book: Book) : ItemType(
        key = "book_${book.id.value}",
        contentType = "book",
    )
}
