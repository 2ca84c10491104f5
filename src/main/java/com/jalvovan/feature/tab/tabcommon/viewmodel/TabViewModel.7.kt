package com.jalvovan.feature.tab.tabcommon.viewmodel

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.eop.logger.CrossSearchEopLogger
import com.jalvovan.domain.eop.logger.CrossSearchResultEopLogger
import com.jalvovan.domain.repository.HistoryRepository
import com.jalvovan.domain.repository.SearchRepository
import com.jalvovan.feature.tab.tabcommon.data.SearchResultTabItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class TabViewModel(
    private val historyRepository: HistoryRepository,
    private val searchRepository: SearchRepository,
    private val crossSearchEopLogger: CrossSearchEopLogger,
    private val crossSearchResultEopLogger: CrossSearchResultEopLogger
) : ViewModel() {

    enum class DisplayMode {
        DEFAULT,
        SEARCH,
        SEARCH_RESULT
    }

    private val _state = MutableStateFlow(UiState())
    private val _destination = MutableSharedFlow<Destination>()
    private val _error = MutableSharedFlow<Error>()
    private var searchResultBookIds: List<BookId> = emptyList()

    fun onSearchCancel() = viewModelScope.launch {
        crossSearchEopLogger.tapCancelButton()
        // The mode and the keyword are reset in one update, so a reopened search starts empty.
        _state.update {
            it.copy(
                displayMode = DisplayMode.DEFAULT,
                searchKeyword = TextFieldValue(),
            )
        }
    }

    fun onClickSearchHistoryDeleteAll() = viewModelScope.launch {
        crossSearchEopLogger.tapDeleteAllHistoriesButton()
        try {
            historyRepository.deleteSearchKeywordHistories()
            // The history is cleared in state only after the delete succeeds. On failure the list
            // stays as it was and a snackbar error is emitted.
            _state.update { it.copy(searchKeywordHistory = emptyList()) }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Snackbar(e))
        }
    }

    fun onClickSearchHistory(query: String) = viewModelScope.launch {
        crossSearchEopLogger.tapHistoryItem()
        _state.update {
            // This puts the cursor after the last character so typing continues at the end.
            it.copy(searchKeyword = TextFieldValue(query, TextRange(query.length)))
        }
        // The field is already updated. If the suggest fetch fails, the error is only logged and
        // the earlier suggestions stay in state.
        try {
            val suggestKeywords = searchRepository.getSuggestKeywords(query)
            _state.update { it.copy(keywordSuggests = suggestKeywords) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickSearchKeywordSuggest(keyword: String) = viewModelScope.launch {
        crossSearchEopLogger.tapSuggestItem(keyword)
        _state.update {
            it.copy(searchKeyword = TextFieldValue(keyword, TextRange(keyword.length)))
        }
        try {
            val suggestKeywords = searchRepository.getSuggestKeywords(keyword)
            _state.update { it.copy(keywordSuggests = suggestKeywords) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * This only switches the selected tab and does not refetch results.
     */
    fun onClickCrossSearchTab() {
        crossSearchResultEopLogger.tapTextSearchTab()
        _state.update { it.copy(selectedSearchResultTab = SearchResultTabItem.CROSS_SEARCH) }
    }

    fun onClickBookSearchTab() {
        crossSearchResultEopLogger.tapBookSearchTab()
        _state.update { it.copy(selectedSearchResultTab = SearchResultTabItem.BOOK_SEARCH) }
    }

    fun onClickStoreSearchTab() {
        crossSearchResultEopLogger.tapStoreSearchTab()
        _state.update { it.copy(selectedSearchResultTab = SearchResultTabItem.STORE_SEARCH) }
    }

    fun onClickCrossSearchFilterAll() = viewModelScope.launch {
        crossSearchResultEopLogger.tapFilterButton()
        // The shared flow has no replay, so the event is lost if nothing is collecting at that
        // moment. It sends the ids held at tap time, which is an empty list until they are set.
        _destination.emit(Destination.CrossSearchFilter(searchResultBookIds))
    }

}
