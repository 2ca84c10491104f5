/*
 * Renders a scrolling list of book search results, with a centered progress spinner drawn over it
 * while loading. The caller owns both the loading flag and the result list. This view only reports
 * back, passing a book's id when its row appears on screen and when the row is clicked.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult.booksearch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.common.compose.modifier.onAppear
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType
import com.jalvovan.feature.common.ext.compose.colors

@Composable
internal fun BookSearchResultView(
    isLoadingVisible: Boolean,
    searchResults: List<Book>,
    onAppearSearchResult: (BookId) -> Unit,
    onClickSearchResult: (BookId) -> Unit
) {
    Box {
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // The single placeholder item shows only when loading has finished and there are no
            // results. While loading, an empty list still takes the else branch, so just the top
            // and bottom spacers render beneath the spinner.
            if (!isLoadingVisible && searchResults.isEmpty()) {
                item(content = ComposableSingletonsBookSearchResultViewKt.emptyTitle)
            } else {
                item(content = ComposableSingletonsBookSearchResultViewKt.spacer20)
                // Keys and content types both come from ItemType.SearchResult, so each row keeps
                // its identity across recompositions as the list changes.
                items(
                    items = searchResults,
                    key = { (ItemType.SearchResult(it) as LazyListScopeItemType).key },
                    contentType = { (ItemType.SearchResult(it) as LazyListScopeItemType).contentType }
                ) { searchResult ->
                    BookSearchResultRow(
                        book = searchResult,
                        modifier = Modifier.onAppear {
                            onAppearSearchResult(
                                searchResult.id
                            )
                        },
                        onClick = onClickSearchResult
                    )
                }
                // This spacer follows the results inside the list itself, so it scrolls with the
                // rows rather than staying fixed.
                item {
                    Spacer(modifier = Modifier.height(50.dp))
                }
            }
        }
        // The spinner is declared after the LazyColumn in the same Box, so it is drawn on top of
        // the list instead of replacing it.
        if (isLoadingVisible) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.iconButton
            )
        }
    }
}
