package com.jalvovan.feature.tab.tabcommon.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.eop.logger.CrossSearchResultEopLogger
import com.jalvovan.domain.repository.BookRepository
import com.jalvovan.domain.repository.SearchRepository
import com.jalvovan.feature.tab.tabcommon.data.CrossSearchFilterType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class TabViewModel(
    private val bookRepository: BookRepository,
    private val crossSearchResultEopLogger: CrossSearchResultEopLogger,
    private val searchRepository: SearchRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(UiState())

    /**
     * With no replay or buffer, an error emitted while nothing collects is dropped, and emit waits
     * for active collectors.
     */
    private val _error = MutableSharedFlow<Error>()

    fun onSelectCrossSearchFilterBook(id: BookId) = viewModelScope.launch {
        crossSearchResultEopLogger.tapClearFilterButton()
        try {
            // An unknown id ends the call quietly, with no filter change and no error.
            val book = bookRepository.getBook(id) ?: return@launch
            // The filter is set before searching, so it stays selected even if the search throws.
            _state.update { it.copy(crossSearchFilterType = CrossSearchFilterType.BookFilter(book)) }
            val result = searchRepository.crossSearch(_state.value.searchQuery.text, id, page = 0)
            // A null result becomes an empty list. Otherwise the single result is wrapped in a
            // one-item list.
            _state.update {
                it.copy(
                    crossSearchResults = result?.let { listOf(it) } ?: emptyList()
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(TabViewModel.Error.Snackbar(e))
        }
    }

    fun onClickCrossSearchFilter() = viewModelScope.launch {
        try {
            _state.update {
                // The filter becomes All before the request, while the previous results stay until
                // the response replaces them.
                it.copy(
                    isProgressIndicatorVisible = true,
                    crossSearchFilterType = CrossSearchFilterType.All,
                )
            }
            val response = searchRepository.crossSearch(
                query = _state.value.searchQuery.text,
            )
            _state.update {
                it.copy(
                    isProgressIndicatorVisible = false,
                    crossSearchResults = response,
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(TabViewModel.Error.Snackbar(e))
            // On failure the indicator is hidden only after the error has been emitted
            _state.update {
                it.copy(
                    isProgressIndicatorVisible = false,
                )
            }
        }
    }

    fun onAppearCrossSearchResult(bookId: BookId) {
        crossSearchResultEopLogger.viewTextItem(bookId)
    }

}
