/*
 * Each row kind of a cross-search result list gets a key string and a content type, which are
 * passed to the sealed base constructor; all rows of one kind share a content type.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult.crosssearch

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.search.crosssearch.CrossSearchItem
import com.jalvovan.domain.data.search.storesearch.StoreSearchResultItem
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {

    /**
     * The per-kind prefix keeps ids from clashing: a store item with id 5 gets
     * store_search_result_5, which a book with id 5 (cross_search_result_book_5) never matches.
     */
    class StoreSearchResult(item: StoreSearchResultItem) : ItemType(
        key = "store_search_result_${item.id}",
        contentType = "store_search_result",
    )

    class CrossSearchResultBook(book: Book) : ItemType(
        key = "cross_search_result_book_${book.id.value}",
        contentType = "cross_search_result_book",
    )

    /**
     * The item part of the key comes from the string template calling toString on item, so two
     * rows share a key whenever bookId and that text match.
     */
    class CrossSearchResultItem(
        bookId: BookId,
        item: CrossSearchItem,
    ) : ItemType(
        key = "cross_search_result_${bookId.value}_$item",
        contentType = "cross_search_result",
    )
}
