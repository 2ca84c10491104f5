/*
 * Renders the home tab by switching one content area between the home feed, search suggestions and
 * search results, while a search bar stays on top. The first overload reads the state of both view
 * models and hands the second overload plain values plus method references. Search input, history,
 * suggestions, result tabs and the announcement close action go to the shared TabViewModel.
 * Banners, points, campaigns, books and categories go to HomeTabViewModel. The second overload
 * holds no state of its own, so it can be driven by any pair of UiState values and lambdas.
 */
package com.jalvovan.feature.tab.home.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.bookstore.StoreBookId
import com.jalvovan.domain.data.customizearea.CustomizeAreaCategoryId
import com.jalvovan.domain.data.customizearea.CustomizeAreaGroupId
import com.jalvovan.domain.data.search.crosssearch.CrossSearchItem
import com.jalvovan.feature.common.compose.search.SearchTopBar
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.tab.home.view.component.HomeDefaultView
import com.jalvovan.feature.tab.home.viewmodel.HomeTabViewModel
import com.jalvovan.feature.tab.tabcommon.R
import com.jalvovan.feature.tab.tabcommon.view.search.SearchView
import com.jalvovan.feature.tab.tabcommon.view.searchresult.SearchResultView
import com.jalvovan.feature.tab.tabcommon.viewmodel.TabViewModel

/**
 * Connects the view models to the stateless overload below. Each new emission from either state
 * flow recomposes this function, which passes fresh snapshots down. Adding a handler means adding
 * a parameter to both overloads and wiring it here to the view model that owns that behaviour.
 */
@Composable
fun HomeTabScreen(
    viewModel: HomeTabViewModel,
    activityViewModel: TabViewModel,
) {
    // Collection runs only while the lifecycle is active, and reading value subscribes this
    // composition to changes. HomeTabViewModel supplies only the home feed data, such as points,
    // banners, campaigns, book lists, category groups and the loading and empty flags.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    // The tab-level state decides which content is shown through displayMode. It also supplies the
    // search query, search flags and results, and the announcement. That is why the home feed
    // still reads its announcement from here and not from the home state.
    val activityState = activityViewModel.state.collectAsStateWithLifecycle().value

    // Overload resolution picks the stateless version because state and activityState are passed
    // as UiState values, not view models. Named arguments keep the long list of same-typed
    // lambdas, such as the many () -> Unit handlers, from being swapped by position.
    HomeTabScreen(
        state = state,
        activityState = activityState,

        // 共通
        onSearchFocusChanged = activityViewModel::onSearchFocusChanged,
        onSearchQueryChanged = activityViewModel::onSearchQueryChanged,
        onSearchSubmit = activityViewModel::onSearchSubmit,
        onSearchCancel = activityViewModel::onSearchCancel,

        // 検索表示
        onClickSearchHistoryDeleteAll = activityViewModel::onClickSearchHistoryDeleteAll,
        onClickSearchHistory = activityViewModel::onClickSearchHistory,
        onClickSearchKeywordSuggest = activityViewModel::onClickSearchKeywordSuggest,

        // 検索結果表示
        onClickCrossSearchTab = activityViewModel::onClickCrossSearchTab,
        onClickBookSearchTab = activityViewModel::onClickBookSearchTab,
        onClickStoreSearchTab = activityViewModel::onClickStoreSearchTab,
        onClickCrossSearchFilterAll = activityViewModel::onClickCrossSearchFilterAll,
        onClickCrossSearchFilter = activityViewModel::onClickCrossSearchFilter,
        onAppearCrossSearchResult = activityViewModel::onAppearCrossSearchResult,
        onClickCrossSearchResult = activityViewModel::onClickCrossSearchResult,
        onClickCrossSearchResultReadMore = activityViewModel::onClickCrossSearchResultReadMore,
        onAppearCrossSearchStoreSearchResult = activityViewModel::onAppearCrossSearchStoreSearchResult,
        onClickCrossSearchStoreSearchResult = activityViewModel::onClickCrossSearchStoreSearchResult,
        onClickCrossSearchStoreSearchResultReadMore = activityViewModel::onClickCrossSearchStoreSearchResultReadMore,
        onAppearBookSearchResult = activityViewModel::onAppearBookSearchResult,
        onClickBookSearchResult = activityViewModel::onClickBookSearchResult,
        onAppearStoreSearchResult = activityViewModel::onAppearStoreSearchResult,
        onClickStoreSearchResult = activityViewModel::onClickStoreSearchResult,
        onClickStoreSearchResultReadMore = activityViewModel::onClickStoreSearchResultReadMore,

        // 通常表示
        onClickAnnouncementClose = activityViewModel::onClickAnnouncementClose,
        onAppearCustomizeAreaBanner = viewModel::onAppearCustomizeAreaBanner,
        onClickCustomizeAreaBanner = viewModel::onClickCustomizeAreaBanner,
        onClickPointsBanner = viewModel::onClickPointsBanner,
        onClickRecentAccessBook = viewModel::onClickRecentAccessBook,
        onClickBestsellerBook = viewModel::onClickBestsellerBook,
        onAppearCampaign = viewModel::onAppearCampaign,
        onClickCampaign = viewModel::onClickCampaign,
        onClickCategory = viewModel::onClickCategory,
    )
}

/**
 * Lays out the screen from two UiState snapshots and forwards every user action through the given
 * lambdas, making no calls of its own. The body is an expression wrapped in AppTheme, so
 * MaterialTheme.colors and the theme's string and shape values apply to everything below. Callback
 * parameters are grouped by the view that uses them: common search bar actions, search view,
 * search results, and the default home view.
 */
@Composable
fun HomeTabScreen(
    state: HomeTabViewModel.UiState,
    activityState: TabViewModel.UiState,

    // 共通
    onSearchFocusChanged: (Boolean) -> Unit,
    onSearchQueryChanged: (TextFieldValue) -> Unit,
    onSearchSubmit: () -> Unit,
    onSearchCancel: () -> Unit,

    // 検索表示
    onClickSearchHistoryDeleteAll: () -> Unit,
    onClickSearchHistory: (String) -> Unit,
    onClickSearchKeywordSuggest: (String) -> Unit,

    // 検索結果表示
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
    onClickStoreSearchResultReadMore: () -> Unit,

    // 通常表示
    onClickAnnouncementClose: () -> Unit,
    onAppearCustomizeAreaBanner: () -> Unit,
    onClickCustomizeAreaBanner: () -> Unit,
    onClickPointsBanner: () -> Unit,
    onClickRecentAccessBook: (BookId) -> Unit,
    onClickBestsellerBook: (StoreBookId) -> Unit,
    onAppearCampaign: (CustomizeAreaGroupId, CustomizeAreaCategoryId) -> Unit,
    onClickCampaign: (CustomizeAreaGroupId, CustomizeAreaCategoryId) -> Unit,
    onClickCategory: (String, String) -> Unit,
) = AppTheme {
    // The top bar is composed in every display mode. Its text comes from activityState.searchQuery
    // and every edit goes out through onSearchQueryChanged, so the field shows whatever the view
    // model stores. The cancel button's visibility is likewise taken from the view model, not
    // computed here. statusBarsPadding keeps the bar below the system status bar before the 16dp
    // padding is added.
    Scaffold(
        topBar = {
            SearchTopBar(
                placeholder = stringResource(R.string.tabcommon_search_placeholder),
                searchQuery = activityState.searchQuery,
                isCancelVisible = activityState.isSearchCancelVisible,
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxWidth()
                    .padding(16.dp),

                onFocusChanged = onSearchFocusChanged,
                onSearchQueryChanged = onSearchQueryChanged,
                onSearchSubmit = onSearchSubmit,
                onSearchCancel = onSearchCancel,
            )
        },
        containerColor = MaterialTheme.colors.bg,
    ) { padding ->
        val modifier = Modifier.padding(top = padding.calculateTopPadding())
        // Only one of the three views is composed at a time, so switching modes removes the other
        // views and their local state from the tree. The content modifier applies only the
        // Scaffold's top padding, so each view starts below the search bar. The Scaffold's bottom
        // and side padding values are not applied here.
        when (activityState.displayMode) {
            // Shown when displayMode is DEFAULT. It combines the announcement from activityState
            // with the rest of the home data from state, and isLoading and isContentsEmpty are
            // passed through for the view to choose loading or empty layouts. Campaign callbacks
            // carry a group id and a category id pair, and category clicks carry two strings, all
            // forwarded as given.
            TabViewModel.DisplayMode.DEFAULT -> HomeDefaultView(
                announcement = activityState.announcement,
                points = state.points,
                customizeAreaBanner = state.customizeAreaBanner,
                customizeAreaCampaigns = state.customizeAreaCampaigns,
                isContentsEmpty = state.isContentsEmpty,
                recentAccessBooks = state.recentAccessBooks,
                bestsellerBooks = state.bestsellerBooks,
                storeCategoryGroups = state.storeCategoryGroups,
                isLoading = state.isLoading,
                modifier = modifier,

                onClickAnnouncementClose = onClickAnnouncementClose,
                onAppearCustomizeAreaBanner = onAppearCustomizeAreaBanner,
                onClickCustomizeAreaBanner = onClickCustomizeAreaBanner,
                onClickPointsBanner = onClickPointsBanner,
                onClickRecentAccessBook = onClickRecentAccessBook,
                onClickBestsellerBook = onClickBestsellerBook,
                onAppearCampaign = onAppearCampaign,
                onClickCampaign = onClickCampaign,
                onClickCategory = onClickCategory,
            )
            // Shown when displayMode is SEARCH, typically while the search field is focused.
            // History and keyword suggestion lists each come with their own visibility flag from
            // activityState, so whether either list appears is decided by the view model and not
            // by whether the list is empty.
            TabViewModel.DisplayMode.SEARCH -> SearchView(
                searchHistories = activityState.searchHistories,
                isSearchHistoryVisible = activityState.isSearchHistoryVisible,
                searchKeywordSuggestions = activityState.searchKeywordSuggestions,
                isSearchKeywordSuggestVisible = activityState.isSearchKeywordSuggestVisible,
                modifier = modifier,

                onClickSearchHistoryDeleteAll = onClickSearchHistoryDeleteAll,
                onClickSearchHistory = onClickSearchHistory,
                onClickSearchKeywordSuggest = onClickSearchKeywordSuggest,
            )
            // Shown when displayMode is SEARCH_RESULT. The query is passed as plain text taken
            // from the TextFieldValue, dropping selection and composition. Cross, book and store
            // results each have their own loading flag, so one tab can show a loader while another
            // shows results. Appear callbacks carry the id of the item that came into view.
            TabViewModel.DisplayMode.SEARCH_RESULT -> SearchResultView(
                query = activityState.searchQuery.text,
                selectedTab = activityState.selectedSearchResultTab,
                crossSearchFilterType = activityState.crossSearchFilterType,
                isCrossSearchLoadingVisible = activityState.isCrossSearchLoadingVisible,
                crossSearchResults = activityState.crossSearchResults,
                isBookSearchLoadingVisible = activityState.isBookSearchLoadingVisible,
                bookSearchResult = activityState.bookSearchResult,
                isStoreSearchLoadingVisible = activityState.isStoreSearchLoadingVisible,
                storeSearchResult = activityState.storeSearchResult,
                modifier = modifier,

                onClickCrossSearchTab = onClickCrossSearchTab,
                onClickBookSearchTab = onClickBookSearchTab,
                onClickStoreSearchTab = onClickStoreSearchTab,
                onClickCrossSearchFilterAll = onClickCrossSearchFilterAll,
                onClickCrossSearchFilter = onClickCrossSearchFilter,
                onAppearCrossSearchResult = onAppearCrossSearchResult,
                onClickCrossSearchResult = onClickCrossSearchResult,
                onClickCrossSearchResultReadMore = onClickCrossSearchResultReadMore,
                onAppearCrossSearchStoreSearchResult = onAppearCrossSearchStoreSearchResult,
                onClickCrossSearchStoreSearchResult = onClickCrossSearchStoreSearchResult,
                onClickCrossSearchStoreSearchResultReadMore = onClickCrossSearchStoreSearchResultReadMore,
                onAppearBookSearchResult = onAppearBookSearchResult,
                onClickBookSearchResult = onClickBookSearchResult,
                onAppearStoreSearchResult = onAppearStoreSearchResult,
                onClickStoreSearchResult = onClickStoreSearchResult,
                onClickStoreSearchResultReadMore = onClickStoreSearchResultReadMore,
            )
        }
    }
}
