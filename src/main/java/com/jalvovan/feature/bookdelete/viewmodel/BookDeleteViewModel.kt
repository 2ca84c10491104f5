/*
 * Shows the installed books, lets the user pick some and deletes the picked ones after a
 * confirmation step. Screen data lives in a state flow, while navigation and error toasts go out
 * as one-shot events on shared flows. onCreate loads the list, onClickBook toggles the selection,
 * onClickDelete asks the screen to confirm, and onClickDeleteConfirmOk deletes and reloads. An
 * unauthorized error during deletion logs out and routes to login.
 */
package com.jalvovan.feature.bookdelete.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.BookRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class BookDeleteViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val bookRepository: BookRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With no replay, a destination or error emitted while nothing is collecting is dropped.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    private val _error = MutableSharedFlow<Error>()
    val error: Flow<Error> = _error.asSharedFlow()

    /**
     * Failures leave the book list as it was and surface only as a toast.
     */
    fun onCreate(): Job = viewModelScope.launch {
        try {
            val books = bookRepository.getBooks().filter { it.isInstalled }
            _state.update { it.copy(books = books) }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    fun onClickBack(): Job = viewModelScope.launch { _destination.emit(Destination.Finish) }

    fun onClickDelete(): Job = viewModelScope.launch { _destination.emit(Destination.DeleteConfirm) }

    fun onClickDeleteConfirmOk(): Job = viewModelScope.launch {
        // Selected ids with no matching book in the list are ignored, so an empty match returns
        // before the loading flag is set.
        val books = _state.value.books.filter { _state.value.selectedBooks.contains(it.id) }
        if (books.isEmpty()) return@launch

        try {
            _state.update { it.copy(isLoading = true) }
            bookRepository.deleteBooks(books)

            // Reloading from the repository, not removing locally, keeps the list in step with
            // what is actually installed.
            val updatedBooks = bookRepository.getBooks().filter { it.isInstalled }
            _state.update { it.copy(books = updatedBooks, selectedBooks = emptyList(), isLoading = false) }

        } catch (e: AppException.Api.Unauthorized) {
            Timber.e(e)

            // Session is no longer valid: log out and send the user back to login
            try {
                // A failed logout is only logged so the toast and the move to login still happen.
                authRepository.logout()
            } catch (e: Exception) {
                Timber.e(e)
            }

            _error.emit(Error.Toast(e))
            _destination.emit(Destination.LoginIntroduction)

        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
            // The selection is kept, so the same books can be retried.
            _state.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Toggles membership: with [a] selected, tapping a gives [] and tapping b gives [a, b], so no
     * id is ever listed twice.
     */
    fun onClickBook(id: BookId) {
        _state.update {
            it.copy(
                selectedBooks = if (it.selectedBooks.contains(id)) {
                    it.selectedBooks - id
                } else {
                    it.selectedBooks + id
                }
            )
        }
    }

    data class UiState(
        val books: List<Book> = listOf(),
        val selectedBooks: List<BookId> = listOf(),
        val isLoading: Boolean = false,
    )

    sealed interface Destination {
        data object Finish : Destination
        data object DeleteConfirm : Destination
        data object LoginIntroduction : Destination
    }

    sealed interface Error {
        data class Toast(val e: Exception) : Error
    }
}
