/*
 * Describes how book search rows are identified in a lazy list, with a per-book key and a content
 * type they all share.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult.booksearch

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.value
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType : LazyListScopeItemType {
    class SearchResult(book: Book) : ItemType() {
        /**
         * A book whose id value is 42 gets the key "search_result_42", so each book should appear
         * only once in a list.
         */
        override val key = "search_result_${book.id.value}"
        override val contentType = "search_result"
    }
}
