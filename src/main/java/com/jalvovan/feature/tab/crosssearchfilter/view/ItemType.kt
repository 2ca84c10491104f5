/*
 * Gives each book row its lazy-list key and content type, so all book rows share one content type.
 */
package com.jalvovan.feature.tab.crosssearchfilter.view

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.value
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

sealed class ItemType private constructor(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {
    /**
     * A book whose id value is 42 gets the key "book_42".
     */
    class BookItem(book: Book) : ItemType(
        key = "book_${book.id.value}",
        contentType = "book"
    )
}
