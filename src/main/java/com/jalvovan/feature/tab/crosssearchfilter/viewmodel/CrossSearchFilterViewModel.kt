/*
 * Loads the books for the ids given at creation and exposes them as UI state, with load failures
 * and book taps sent as one-off events. Nothing loads until onCreate is called. A successful fetch
 * replaces the book list in the state flow. A failure is logged and emitted as a toast error. A
 * tap is logged and then emitted as a dismiss destination carrying the tapped id.
 */
package com.jalvovan.feature.tab.crosssearchfilter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.eop.logger.CrossSearchFilterEopLogger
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

class CrossSearchFilterViewModel @AssistedInject constructor(
    private val bookRepository: BookRepository,
    private val crossSearchFilterEopLogger: CrossSearchFilterEopLogger,
    @Assisted private val bookIds: List<BookId>,
) : ViewModel() {

    data class UiState(
        val books: List<Book> = emptyList(),
    )

    sealed interface Error {
        data class Toast(val e: Exception) : Error
    }

    sealed interface Destination {
        data class Dismiss(val bookId: BookId) : Destination
    }

    private val _state: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    /**
     * Has no replay and no buffer: emit suspends until every current collector takes the event,
     * and an event sent with no collector is lost.
     */
    private val _destination: MutableSharedFlow<Destination> = MutableSharedFlow()
    private val _error: MutableSharedFlow<Error> = MutableSharedFlow()

    val state: StateFlow<UiState>
        get() = _state.asStateFlow()
    val destination: SharedFlow<Destination>
        get() = _destination.asSharedFlow()
    val error: SharedFlow<Error>
        get() = _error.asSharedFlow()

    /**
     * Each call starts a new fetch, so calling it again replaces the list with the newer result.
     */
    fun onCreate(): Job = viewModelScope.launch {
        try {
            val books = bookRepository.getBooks(bookIds)
            _state.update { it.copy(books = books) }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    fun onClickBook(id: BookId): Job = viewModelScope.launch {
        // The tap is logged before the dismiss event, so it is recorded even if no collector
        // receives the event.
        crossSearchFilterEopLogger.tapBook(id)
        _destination.emit(Destination.Dismiss(bookId = id))
    }
}
