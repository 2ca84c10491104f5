package com.jalvovan.feature.tab.tabcommon.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.AppException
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

// Search submission: updates the UI state and runs the keyword history update,
// cross, book and store searches, reporting failures through the error flow.
class TabViewModel(
    private val historyRepository: HistoryRepository,
    private val searchRepository: SearchRepository,
    private val crossSearchEopLogger: CrossSearchEopLogger,
    private val crossSearchResultEopLogger: CrossSearchResultEopLogger,
) : ViewModel() {
  private val _state = MutableStateFlow(UiState())
  /**
   * No replay or buffer, so an error emitted while nothing collects is dropped, and emit suspends
   * until every current collector has taken it.
   */
  private val _error = MutableSharedFlow<Error>()
  /**
   * Null until the first cross search succeeds; a failed search keeps the previous search's ids.
   */
  private var searchResultBookIds: List<BookId>? = null

  enum class DisplayMode {
    DEFAULT,
    SEARCH,
    SEARCH_RESULT,
  }

  fun onSearchSubmit() {
    val query = _state.value.searchQuery.text
    // An empty query returns before any logging or coroutine is started.
    if (query.isEmpty()) return

    crossSearchEopLogger.tapSearchOnKeyboard(query)
    crossSearchResultEopLogger.pageview()
    // 履歴に保存
    viewModelScope.launch {
      try {
        _state.update {
          it.copy(
              displayMode = DisplayMode.SEARCH_RESULT,
              selectedSearchResultTabItem = SearchResultTabItem.CROSS_SEARCH
          )
        }
        historyRepository.updateSearchKeywordHistory(query)
        // Reread after the update so the state shows the repository's list rather than a locally
        // built one.
        val histories = historyRepository.getSearchKeywordHistories()
        _state.update {
          it.copy(searchKeywordHistories = histories)
        }
      } catch (e: Exception) {
        Timber.e(e)
        _error.emit(Error.Snackbar(e))
      }
    }
    // Each request runs in its own coroutine and catches its own errors, so one failure does not
    // cancel the others and no order between them is guaranteed.
    viewModelScope.launch {
      try {
        searchRepository.sendCrossSearchEvent()
      } catch (e: AppException.Api.Unauthorized) {
        Timber.e(e)
        logout(e)
      } catch (e: Exception) {
        Timber.e(e)
        _error.emit(Error.Snackbar(e))
      }
    }
    viewModelScope.launch {
      try {
        _state.update { it.copy(isLoadingCrossSearchResults = true) }
        val crossSearchResults = searchRepository.crossSearch(query)
        searchResultBookIds = crossSearchResults.map { it.book.id }
        _state.update { it.copy(isLoadingCrossSearchResults = false, crossSearchResults = crossSearchResults) }
      } catch (e: Exception) {
        Timber.e(e)
        _error.emit(Error.Snackbar(e))
        // Cleared here so a failed search does not leave the loading indicator on.
        _state.update { it.copy(isLoadingCrossSearchResults = false)}
      }
    }
    viewModelScope.launch {
      try {
        _state.update { it.copy(isLoadingBookSearchResult = true) }
        val bookSearchResult = searchRepository.bookSearch(query)
        _state.update { it.copy(isLoadingBookSearchResult = false, bookSearchResult = bookSearchResult) }
      } catch (e: Exception) {
        Timber.e(e)
        _error.emit(Error.Snackbar(e))
        _state.update { it.copy(isLoadingBookSearchResult = false) }
      }
    }
    viewModelScope.launch {
      try {
        _state.update { it.copy(isLoadingStoreSearchResult = true) }
        val storeSearchResult = searchRepository.storeSearch(query, null)
        _state.update { it.copy(isLoadingStoreSearchResult = false, storeSearchResult = storeSearchResult) }
      } catch (e: AppException.Api.Unauthorized) {
        Timber.e(e)
        logout(e)
      } catch (e: Exception) {
        Timber.e(e)
        _error.emit(Error.Snackbar(e))
        _state.update { it.copy(isLoadingStoreSearchResult = false) }
      }
    }
  }

}
