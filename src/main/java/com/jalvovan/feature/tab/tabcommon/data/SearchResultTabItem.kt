/*
 * Names the three search result tabs: book, cross and store.
 */
package com.jalvovan.feature.tab.tabcommon.data

enum class SearchResultTabItem {
    BOOK_SEARCH,
    CROSS_SEARCH,
    STORE_SEARCH,
}
