/*
 * Draws the search screen as one scrolling list: an optional history section, whose header stays
 * pinned at the top while its rows scroll, followed by an optional suggestion section. The caller
 * owns all state. The two flags decide which sections are emitted, and each click passes its
 * string straight to the matching callback. Keys and content types come from SearchViewItemType.
 */
package com.jalvovan.feature.tab.tabcommon.view.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalvovan.feature.common.ext.compose.colors

/**
 * stickyHeader is an experimental Compose foundation API, so this opt-in is required.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchView(
    searchHistories: List<String>,
    isSearchHistoryVisible: Boolean,
    searchKeywordSuggestions: List<String>,
    isSearchKeywordSuggestVisible: Boolean,
    modifier: Modifier = Modifier,
    onClickSearchHistoryDeleteAll: () -> Unit,
    onClickSearchHistory: (String) -> Unit,
    onClickSearchKeywordSuggest: (String) -> Unit,
) {
    // imePadding keeps the last rows above the on-screen keyboard.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .imePadding(),
    ) {
        if (isSearchHistoryVisible) {
            stickyHeader {
                SearchHistoryHeader(
                    modifier = Modifier.background(MaterialTheme.colors.bg),
                    onClickDeleteAll = onClickSearchHistoryDeleteAll
                )
            }
            // Equal strings give equal keys, so each list should hold no duplicates.
            items(
                items = searchHistories,
                key = { item -> SearchViewItemType.History(item).key },
                contentType = { item -> SearchViewItemType.History(item).contentType },
            ) { searchHistory ->
                SearchHistoryRow(
                    query = searchHistory,
                    onClick = onClickSearchHistory,
                )
            }
        }
        // When both flags are set, suggestions always come after the history rows.
        if (isSearchKeywordSuggestVisible) {
            items(
                items = searchKeywordSuggestions,
                key = { item -> SearchViewItemType.Suggest(item).key },
                contentType = { item -> SearchViewItemType.Suggest(item).contentType },
            ) { searchKeywordSuggestion ->
                SearchSuggestRow(
                    keyword = searchKeywordSuggestion,
                    onClick = onClickSearchKeywordSuggest
                )
            }
        }
    }

}
