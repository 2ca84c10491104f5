package com.jalvovan.feature.tab.tabcommon.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import com.jalvovan.domain.data.Announcement
import com.jalvovan.domain.data.TabItem
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.search.booksearch.BookSearchResult
import com.jalvovan.domain.data.search.crosssearch.CrossSearchResult
import com.jalvovan.domain.data.search.storesearch.StoreSearchResult
import com.jalvovan.feature.tab.tabcommon.data.CrossSearchFilterType
import com.jalvovan.feature.tab.tabcommon.data.SearchResultTabItem

// Display mode, error and UI state types describing what the tab screen can show
// and the data it needs to show it.
class TabViewModel : ViewModel() {

    /**
     * The tab bar shows only in DEFAULT; SEARCH and SEARCH_RESULT both show the cancel button
     * instead.
     */
    enum class DisplayMode {
        /** 通常 */
        DEFAULT,
        /** 検索 */
        SEARCH,
        /** 検索(決定後) */
        SEARCH_RESULT,
    }

    /**
     * Visibility flags are derived from the mode and query rather than stored. History and keyword
     * suggestions are never both visible, since one needs an empty query and the other a non-empty
     * one. Each result tab keeps its own loading flag.
     */
    data class UiState(
        val selectedTab: TabItem? = null,
        val recentAccessBook: Book? = null,
        val searchQuery: TextFieldValue = TextFieldValue(""),
        val displayMode: DisplayMode = DisplayMode.DEFAULT,
        val searchHistories: List<String> = listOf(),
        val searchKeywordSuggestions: List<String> = listOf(),
        val selectedSearchResultTab: SearchResultTabItem = SearchResultTabItem.CROSS_SEARCH,
        val isCrossSearchLoadingVisible: Boolean = false,
        val crossSearchFilterType: CrossSearchFilterType = CrossSearchFilterType.All,
        val crossSearchResults: List<CrossSearchResult> = listOf(),
        val isBookSearchLoadingVisible: Boolean = false,
        val bookSearchResult: BookSearchResult? = null,
        val isStoreSearchLoadingVisible: Boolean = false,
        val storeSearchResult: StoreSearchResult? = null,
        val announcement: Announcement? = null,
    ) {
        /** タブバーの表示有無 */
        val isTabVisible: Boolean
            get() = displayMode == DisplayMode.DEFAULT

        /** キャンセルボタンの表示有無 */
        val isSearchCancelVisible: Boolean
            get() = displayMode != DisplayMode.DEFAULT

        /** 検索履歴の表示有無 */
        val isSearchHistoryVisible: Boolean
            get() = searchQuery.text.isEmpty() && searchHistories.isNotEmpty()

        /** 検索キーワード候補の表示有無 */
        val isSearchKeywordSuggestVisible: Boolean
            get() = searchQuery.text.isNotEmpty()
    }

    /**
     * Snackbar and Toast carry the exception itself, while NoLicenseAlert carries only the book
     * name.
     */
    sealed interface Error {
        data class Snackbar(val e: Exception) : Error
        data class NoLicenseAlert(val bookName: String) : Error
        data class Toast(val e: Exception) : Error
    }
}
