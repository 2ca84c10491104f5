/*
 * Draws cross-search results as one scrolling list: a filter button at the top, then each book's
 * matching items under a header that stays pinned, then an optional section of store results, with
 * a spinner drawn over everything while loading. All data arrives as parameters and every tap or
 * appearance is passed out through callbacks, so the caller owns filtering, paging and loading.
 * The list keys and content types come from ItemType values, so rows stay tied to their data as
 * the lists grow.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult.crosssearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.bookstore.StoreBookId
import com.jalvovan.domain.data.search.crosssearch.CrossSearchItem
import com.jalvovan.domain.data.search.crosssearch.CrossSearchResult
import com.jalvovan.domain.data.search.storesearch.StoreSearchResult
import com.jalvovan.feature.common.compose.button.FilterAllButton
import com.jalvovan.feature.common.compose.button.FilterButton
import com.jalvovan.feature.common.compose.modifier.onAppear
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.stickyHeader
import com.jalvovan.feature.tab.tabcommon.data.CrossSearchFilterType
import com.jalvovan.feature.tab.tabcommon.view.searchresult.SearchResultReadMoreButton
import com.jalvovan.feature.tab.tabcommon.view.searchresult.storesearch.StoreSearchResultRow

/**
 * Stateless: the screen changes only when the caller passes new parameters in response to the
 * callbacks.
 */
@Composable
fun CrossSearchResultView(
    query: String,
    filterType: CrossSearchFilterType,
    isLoadingVisible: Boolean,
    crossSearchResults: List<CrossSearchResult>,
    storeSearchResult: StoreSearchResult?,
    onClickFilterAll: () -> Unit,
    onClickFilter: () -> Unit,
    onAppearCrossSearchResult: (BookId) -> Unit,
    onClickCrossSearchResult: (BookId, CrossSearchItem) -> Unit,
    onClickCrossSearchResultReadMore: (BookId) -> Unit,
    onAppearStoreSearchResult: (StoreBookId) -> Unit,
    onClickStoreSearchResult: (StoreBookId) -> Unit,
    onClickStoreSearchResultReadMore: () -> Unit,
) {
    // The Box lets the spinner drawn at the end sit in the centre on top of the Column.
    Box {
        Column {
            // Whichever filter button is shown uses the same padding.
            val buttonModifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 12.dp)
            when (filterType) {
                CrossSearchFilterType.All -> {
                    // Under the All filter the button appears only when there are results; under a
                    // BookFilter it always appears and shows the book's name, even if the list is
                    // empty.
                    if (crossSearchResults.isNotEmpty()) {
                        FilterAllButton(true, buttonModifier, onClickFilterAll)
                    }
                }
                is CrossSearchFilterType.BookFilter -> {
                    FilterButton(filterType.book.name, buttonModifier, onClickFilter)
                }
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The empty title shows only once loading has finished. With isLoadingVisible true
                // and no results, the list shows no empty title and the spinner shows instead.
                if (!isLoadingVisible && crossSearchResults.isEmpty()) {
                    item(content = ComposableSingletonsCrossSearchResultViewKt.emptyTitle)
                }
                for (crossSearchResult in crossSearchResults) {
                    // Each book header stays pinned while its own rows scroll beneath it. The named
                    // type picks the extension that keys it by type.key, not the member whose key
                    // would be the ItemType object.
                    stickyHeader(type = ItemType.CrossSearchResultBook(crossSearchResult.book)) {
                        CrossSearchResultBookRow(
                            crossSearchResult.book,
                            Modifier.background(MaterialTheme.colors.bg),
                        )
                    }
                    // Each key and content type is built from the book id together with the item,
                    // and LazyColumn needs keys to be unique across the whole list. Every row
                    // reports its book's id when it appears, so onAppearCrossSearchResult can fire
                    // many times for the same book.
                    items(
                        items = crossSearchResult.items,
                        key = { ItemType.CrossSearchResultItem(crossSearchResult.book.id, it).key },
                        contentType = { ItemType.CrossSearchResultItem(crossSearchResult.book.id, it).contentType },
                    ) { item ->
                        CrossSearchResultBookPageRow(
                            query,
                            item,
                            Modifier.onAppear { onAppearCrossSearchResult(crossSearchResult.book.id) },
                            { onClickCrossSearchResult(crossSearchResult.book.id, it) },
                        )
                    }
                    // Each book has its own read-more button, which appears only when that book
                    // reports hasNext. The button passes the book id so the caller can load more
                    // items for that book alone.
                    if (crossSearchResult.hasNext) {
                        item {
                            SearchResultReadMoreButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 20.dp, end = 20.dp, bottom = 36.dp),
                                onClick = { onClickCrossSearchResultReadMore(crossSearchResult.book.id) },
                            )
                        }
                    }
                }
                // If the store result is null or has no items, the whole store section is skipped,
                // including the divider and the header.
                storeSearchResult?.let {
                    if (storeSearchResult.items.isNotEmpty()) {
                        item(content = ComposableSingletonsCrossSearchResultViewKt.divider)
                        stickyHeader(content = ComposableSingletonsCrossSearchResultViewKt.storeHeader)
                        // Unlike the book rows, each store row reports its own StoreBookId when it
                        // appears, and taps go straight to onClickStoreSearchResult.
                        items(
                            items = it.items,
                            key = { ItemType.StoreSearchResult(it).key },
                            contentType = { ItemType.StoreSearchResult(it).contentType },
                        ) {
                            StoreSearchResultRow(
                                result = it,
                                Modifier.onAppear { onAppearStoreSearchResult(it.id) },
                                onClick = onClickStoreSearchResult
                            )
                        }
                        // The store read-more button takes no argument, because there is only one
                        // store list to extend.
                        if (it.hasNext) {
                            item {
                                SearchResultReadMoreButton(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 20.dp, end = 20.dp, bottom = 36.dp),
                                    onClick = { onClickStoreSearchResultReadMore() }
                                )
                            }
                        }
                    }
                }
                // The spacer is always the last item, even when the list has no results.
                item(content = ComposableSingletonsCrossSearchResultViewKt.navigationSpacer)
            }
        }
        // The spinner is drawn after the Column, so it appears on top of the list while loading.
        if (isLoadingVisible) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.iconButton,
            )
        }
    }
}
