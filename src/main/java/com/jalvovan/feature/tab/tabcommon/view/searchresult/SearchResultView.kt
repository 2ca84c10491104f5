/*
 * Shows search results as three tabs, with a tab row above a horizontal pager that holds one page
 * per tab. The caller owns the selected tab, and the pager and the tab row are kept in step with
 * it in both directions. A tap on a tab reports the change through the tab callbacks, and the new
 * selectedTab then scrolls the pager. A finished swipe reports the page through the same
 * callbacks. Each page gets its own slice of the results, loading flags and item callbacks, and
 * null results are shown as empty lists.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.bookstore.StoreBookId
import com.jalvovan.domain.data.search.booksearch.BookSearchResult
import com.jalvovan.domain.data.search.crosssearch.CrossSearchItem
import com.jalvovan.domain.data.search.crosssearch.CrossSearchResult
import com.jalvovan.domain.data.search.storesearch.StoreSearchResult
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.tab.tabcommon.R
import com.jalvovan.feature.tab.tabcommon.data.CrossSearchFilterType
import com.jalvovan.feature.tab.tabcommon.data.SearchResultTabItem
import com.jalvovan.feature.tab.tabcommon.view.searchresult.booksearch.BookSearchResultView
import com.jalvovan.feature.tab.tabcommon.view.searchresult.crosssearch.CrossSearchResultView
import com.jalvovan.feature.tab.tabcommon.view.searchresult.storesearch.StoreSearchResultView

/**
 * Holds no selection state of its own, so each tab change has to be passed back in as a new
 * selectedTab before the tab row and the pager follow it.
 */
@Composable
fun SearchResultView(
    query: String,
    selectedTab: SearchResultTabItem,
    crossSearchFilterType: CrossSearchFilterType,
    isCrossSearchLoadingVisible: Boolean,
    crossSearchResults: List<CrossSearchResult>,
    isBookSearchLoadingVisible: Boolean,
    bookSearchResult: BookSearchResult?,
    isStoreSearchLoadingVisible: Boolean,
    storeSearchResult: StoreSearchResult?,
    modifier: Modifier = Modifier,
    onClickCrossSearchTab: () -> Unit,
    onClickBookSearchTab: () -> Unit,
    onClickStoreSearchTab: () -> Unit,
    onClickCrossSearchFilterAll: () -> Unit,
    onClickCrossSearchFilter: () -> Unit,
    onAppearCrossSearchResult: (BookId) -> Unit,
    onClickCrossSearchResult: (BookId, CrossSearchItem) -> Unit,
    onClickCrossSearchResultReadMore: (BookId) -> Unit,
    onAppearCrossSearchStoreSearchResult: (StoreBookId) -> Unit,
    onClickCrossSearchStoreSearchResult: (StoreBookId) -> Unit,
    onClickCrossSearchStoreSearchResultReadMore: () -> Unit,
    onAppearBookSearchResult: (BookId) -> Unit,
    onClickBookSearchResult: (BookId) -> Unit,
    onAppearStoreSearchResult: (StoreBookId) -> Unit,
    onClickStoreSearchResult: (StoreBookId) -> Unit,
    onClickStoreSearchResultReadMore: () -> Unit
) {
    val index = getIndex(selectedTab)
    // initialPage is only read when the state is first remembered, so later tab changes come from
    // the effect keyed on selectedTab. The page count comes from the enum size, which is 3 for the
    // three tabs mapped by getIndex.
    val pagerState = rememberPagerState(
        initialPage = index,
        pageCount = { SearchResultTabItem.entries.size }
    )
    // The collector below outlives single recompositions, so it reads the newest selectedTab
    // through this state rather than the value captured when it started.
    val currentSelectedTab by rememberUpdatedState(selectedTab)
    // Keyed on pagerState, so it starts once and is not restarted on each recomposition.
    // settledPage changes only after a swipe or an animated scroll has come to rest.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.collect {
            when (it) {
                getIndex(SearchResultTabItem.CROSS_SEARCH) -> {
                    // Reports the page only when it differs from the caller's tab. After a
                    // programmatic scroll, for example to page 1 because selectedTab is
                    // BOOK_SEARCH, the settled page already matches and no callback fires, so
                    // nothing feeds back into the caller.
                    if (currentSelectedTab != SearchResultTabItem.CROSS_SEARCH) {
                        onClickCrossSearchTab()
                    }
                }

                getIndex(SearchResultTabItem.BOOK_SEARCH) -> {
                    if (currentSelectedTab != SearchResultTabItem.BOOK_SEARCH) {
                        onClickBookSearchTab()
                    }
                }

                getIndex(SearchResultTabItem.STORE_SEARCH) -> {
                    if (currentSelectedTab != SearchResultTabItem.STORE_SEARCH) {
                        onClickStoreSearchTab()
                    }
                }

                else -> {}
            }
        }
    }
    // Runs again for each new selectedTab. Tapping the store tab calls onClickStoreSearchTab, and
    // once the caller passes STORE_SEARCH, index is 2 and the pager animates from its current page
    // to page 2.
    LaunchedEffect(selectedTab) {
        // Skips the animation when a swipe already put the pager on this page and the caller only
        // echoed that page back as the new tab.
        if (pagerState.currentPage != index) {
            pagerState.animateScrollToPage(index)
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 各種上タブ
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 20.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Tab taps go straight to the caller's callbacks and do not move the pager themselves;
            // the pager moves only after selectedTab changes.
            SearchResultTab(
                text = stringResource(R.string.tabcommon_search_result_tab_cross_search),
                isSelected = selectedTab == SearchResultTabItem.CROSS_SEARCH,
                onClick = onClickCrossSearchTab,
            )
            Spacer(Modifier.width(10.dp))
            SearchResultTab(
                text = stringResource(R.string.tabcommon_search_result_tab_book_search),
                isSelected = selectedTab == SearchResultTabItem.BOOK_SEARCH,
                onClick = onClickBookSearchTab,
            )
            Spacer(Modifier.width(10.dp))
            SearchResultTab(
                text = stringResource(R.string.tabcommon_search_result_tab_store_search),
                isSelected = selectedTab == SearchResultTabItem.STORE_SEARCH,
                onClick = onClickStoreSearchTab,
            )
        }
        HorizontalDivider(
            color = MaterialTheme.colors.border
        )
        // タブに応じて表示内容を切り替え
        HorizontalPager(
            state = pagerState,
        ) {
            // Page numbers are matched with getIndex, so the page order follows the order of the
            // tabs above.
            when (it) {
                getIndex(SearchResultTabItem.CROSS_SEARCH) -> {
                    // The cross-search page is also given storeSearchResult, the same store data
                    // the store tab shows, together with its own set of store callbacks.
                    CrossSearchResultView(
                        query = query,
                        filterType = crossSearchFilterType,
                        isLoadingVisible = isCrossSearchLoadingVisible,
                        crossSearchResults = crossSearchResults,
                        storeSearchResult = storeSearchResult,
                        onClickFilterAll = onClickCrossSearchFilterAll,
                        onClickFilter = onClickCrossSearchFilter,
                        onAppearCrossSearchResult = onAppearCrossSearchResult,
                        onClickCrossSearchResult = onClickCrossSearchResult,
                        onClickCrossSearchResultReadMore = onClickCrossSearchResultReadMore,
                        onAppearStoreSearchResult = onAppearCrossSearchStoreSearchResult,
                        onClickStoreSearchResult = onClickCrossSearchStoreSearchResult,
                        onClickStoreSearchResultReadMore = onClickCrossSearchStoreSearchResultReadMore,
                    )
                }

                getIndex(SearchResultTabItem.BOOK_SEARCH) -> {
                    // A null bookSearchResult, for example before any book search has returned, is
                    // shown as an empty list.
                    val items = bookSearchResult?.books ?: emptyList()
                    BookSearchResultView(
                        isLoadingVisible = isBookSearchLoadingVisible,
                        searchResults = items,
                        onAppearSearchResult = onAppearBookSearchResult,
                        onClickSearchResult = onClickBookSearchResult,
                    )
                }

                getIndex(SearchResultTabItem.STORE_SEARCH) -> {
                    // With no store result yet, the page gets an empty list and hasNext is false.
                    val items = storeSearchResult?.items ?: emptyList()
                    StoreSearchResultView(
                        isLoadingVisible = isStoreSearchLoadingVisible,
                        searchResults = items,
                        hasNext = storeSearchResult?.hasNext ?: false,
                        onAppearSearchResult = onAppearStoreSearchResult,
                        onClickSearchResult = onClickStoreSearchResult,
                        onClickSearchResultReadMore = onClickStoreSearchResultReadMore,
                    )
                }

                else -> {

                }
            }
        }
    }
}

/**
 * The order of pages and tabs is fixed here. The values must stay distinct and within 0 until the
 * enum size used for pageCount, or a tab would have no page. The when is exhaustive over the enum,
 * so a new entry will not compile until it is given an index here.
 */
private fun getIndex(tab: SearchResultTabItem): Int = when (tab) {
    SearchResultTabItem.CROSS_SEARCH -> 0
    SearchResultTabItem.BOOK_SEARCH -> 1
    SearchResultTabItem.STORE_SEARCH -> 2
}
