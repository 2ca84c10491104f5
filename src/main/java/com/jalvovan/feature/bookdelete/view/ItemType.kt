/*
 * Lazy list entries for book deletion, each giving the key and content type the list needs.
 */
package com.jalvovan.feature.bookdelete.view

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.value
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {

    /**
     * Key embeds the book id, so equal ids give equal keys.
     */
    class BookItem(book: Book) : ItemType(
        key = "book_${book.id.value}",
        contentType = "book",
    )
}
