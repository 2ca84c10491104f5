/*
 * Shows store search results as a scrolling list with a centred loading spinner drawn over it.
 * When loading is finished and there are no results, the list holds only an empty-state title.
 * Otherwise it holds a top spacer, one row per result, an optional read-more button and a bottom
 * spacer. User actions go back to the caller through the three callbacks.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult.storesearch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.bookstore.StoreBookId
import com.jalvovan.domain.data.search.storesearch.StoreSearchResultItem
import com.jalvovan.feature.common.compose.modifier.onAppear
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.tab.tabcommon.view.searchresult.SearchResultReadMoreButton

/**
 * Holds no state: everything comes in as parameters. Row appearance and row clicks report the
 * row's StoreBookId.
 */
@Composable
fun StoreSearchResultView(
    isLoadingVisible: Boolean,
    searchResults: List<StoreSearchResultItem>,
    hasNext: Boolean,
    onAppearSearchResult: (StoreBookId) -> Unit,
    onClickSearchResult: (StoreBookId) -> Unit,
    onClickSearchResultReadMore: () -> Unit,
) {
    Box(
        modifier = Modifier,
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Needs both conditions: while loading with no results, the else branch still runs, so
            // only the two spacers sit under the spinner.
            if (!isLoadingVisible && searchResults.isEmpty()) {
                item(content = ComposableSingletonsStoreSearchResultView.emptyTitle)
            } else {
                item(content = ComposableSingletonsStoreSearchResultView.spacer)

                // Key and content type of each row come from its item type
                val type: (StoreSearchResultItem) -> LazyListScopeItemType = { ItemType.SearchResult(it) }
                // Compose requires lazy list keys to be unique among the list's items, so each
                // result must map to a distinct key.
                items(
                    items = searchResults,
                    key = { type(it).key },
                    contentType = { type(it).contentType },
                ) { searchResult ->
                    StoreSearchResultRow(
                        result = searchResult,
                        modifier = Modifier.onAppear { onAppearSearchResult(searchResult.id) },
                        onClick = onClickSearchResult,
                    )
                }

                // The read-more button appears only when hasNext is true, placed after the last
                // row and before the bottom spacer.
                if (hasNext) {
                    item {
                        SearchResultReadMoreButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp),
                            onClick = onClickSearchResultReadMore,
                        )
                    }
                }
                item(content = ComposableSingletonsStoreSearchResultView.navigationBarSpacer)
            }
        }
        // The spinner comes after the list inside the Box, so it is drawn centred over the list
        // instead of replacing it.
        if (isLoadingVisible) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.iconButton,
            )
        }
    }
}
