/*
 * Loads the installed books among the given ids into a UI state flow, reports load failures as
 * error events, and turns a book tap into a logged dismiss event carrying that book's id. The list
 * stays empty until onCreate is called. State always holds its latest value, while destination and
 * error are shared flows without replay, so events emitted while nothing collects are lost.
 */
package com.jalvovan.feature.bookselect.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.eop.logger.BookshelfMenuCommonFilterEopLogger
import com.jalvovan.domain.repository.BookRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class BookSelectViewModel @AssistedInject constructor(
    private val bookRepository: BookRepository,
    private val bookshelfMenuCommonFilterEopLogger: BookshelfMenuCommonFilterEopLogger,
    @Assisted val bookIds: List<BookId>
) : ViewModel() {

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    private val _destination = MutableSharedFlow<Destination>()
    val destination: SharedFlow<Destination> = _destination.asSharedFlow()

    private val _error = MutableSharedFlow<Error>()
    val error: SharedFlow<Error> = _error.asSharedFlow()

    /**
     * Each call launches a fresh load whose result replaces the whole list rather than adding to
     * it.
     */
    fun onCreate(): Job = viewModelScope.launch {
        try {
            // Books that are not installed are filtered out, so the list can be shorter than
            // bookIds.
            val books = bookRepository.getBooks(bookIds)
                .filter { it.isInstalled }
            _state.update { it.copy(books = books) }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    /**
     * The tap is logged before the dismiss event is emitted, and the id is not checked against the
     * loaded books.
     */
    fun onClickBook(id: BookId): Job = viewModelScope.launch {
        // タップ計測
        bookshelfMenuCommonFilterEopLogger.tapBook(id)

        _destination.emit(Destination.Dismiss(bookId = id))
    }

    data class UiState(
        val books: List<Book> = emptyList()
    )

    sealed interface Error {
        data class Toast(val e: Exception) : Error
    }

    sealed interface Destination {
        data class Dismiss(val bookId: BookId) : Destination
    }
}
