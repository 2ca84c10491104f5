/*
 * Backs a book-visibility settings screen. onCreate caches every book in allBooks and publishes it
 * with the hidden-id set into state. Search filters that cache into state.books. Single and bulk
 * clicks write visibility through the repository, then re-read the hidden set instead of editing
 * it locally. Search only returns results once onCreate has filled the cache.
 */
package com.jalvovan.feature.visiblesetting.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.eop.logger.VisibleSettingEopLogger
import com.jalvovan.domain.repository.BookRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class VisibleSettingViewModel @Inject constructor(
    private val bookRepository: BookRepository,
    private val visibleSettingEopLogger: VisibleSettingEopLogger,
) : ViewModel() {
    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Created with no replay, so a Destination emitted while nothing collects is dropped.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    /**
     * This is the unfiltered source for search. It stays empty until onCreate's getBooks returns,
     * and a failed load leaves it empty.
     */
    private var allBooks: List<Book> = emptyList()

    fun onCreate() = viewModelScope.launch {
        try {
            allBooks = bookRepository.getBooks()
            val hiddenBooks = bookRepository.getHiddenBooks()
            _state.update {
                it.copy(
                    books = allBooks,
                    hiddenBookIds = hiddenBooks,
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickBack() = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    fun onClickAll() = viewModelScope.launch {
        try {
            _state.update { it.copy(isLoading = true) }
            // The ids come from state.books, so an active search limits the bulk update to the
            // matching books.
            val ids = _state.value.books.map { it.id }
            // The flag is true whenever at least one book is hidden. For example, with three
            // listed books and one hidden id, all three ids go out with true.
            val isHidden = _state.value.hiddenBookIds.isNotEmpty()
            bookRepository.updateBooksVisibility(ids, isHidden)
            val hiddenBooks = bookRepository.getHiddenBooks()
            _state.update {
                it.copy(
                    hiddenBookIds = hiddenBooks,
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // This runs on failure too, so the loading flag never stays stuck on.
            _state.update { it.copy(isLoading = false) }
        }
    }

    fun onSearchQueryChanged(value: TextFieldValue) {
        _state.update {
            it.copy(
                searchQuery = value,
                books = if (value.text.isEmpty()) {
                    allBooks
                } else {
                    // The match is a case-insensitive substring, so "ab" matches "Cabin".
                    // hiddenBookIds is left untouched.
                    allBooks.filter { book ->
                        book.name.contains(value.text, ignoreCase = true)
                    }
                },
            )
        }
    }

    fun onClickBook(id: BookId) = viewModelScope.launch {
        val isHidden = _state.value.hiddenBookIds.contains(id)
        // The tap is logged before the update, so it is recorded even if the repository call
        // throws.
        visibleSettingEopLogger.tapBook(id, isHidden)

        try {
            bookRepository.updateBookVisibility(id, isHidden)
            val hiddenBooks = bookRepository.getHiddenBooks()
            _state.update {
                it.copy(
                    hiddenBookIds = hiddenBooks,
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    data class UiState(
        val searchQuery: TextFieldValue = TextFieldValue(""),
        val books: List<Book> = emptyList(),
        val hiddenBookIds: Set<BookId> = emptySet(),
        val isLoading: Boolean = false,
    )

    sealed interface Destination {
        data object Finish : Destination
    }
}
