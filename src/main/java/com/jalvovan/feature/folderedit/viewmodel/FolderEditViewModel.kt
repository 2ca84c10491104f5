/*
 * Drives a screen for choosing which books belong to a folder, either while creating it or while
 * editing an existing one. onCreate loads the visible books, and in edit mode also the folder's
 * name and current books, into the state flow. onClickBook toggles ids in the selection, and
 * onClickComplete writes that selection through FolderRepository. Navigation and errors leave as
 * one-shot shared-flow events. The mode is fixed when the instance is built and decides which
 * logger records page views and taps.
 */
package com.jalvovan.feature.folderedit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.eop.logger.BooksInFolderEopLogger
import com.jalvovan.domain.eop.logger.BooksInFolderWithFolderCreationEopLogger
import com.jalvovan.domain.repository.BookRepository
import com.jalvovan.domain.repository.FolderRepository
import com.jalvovan.feature.common.data.FolderEditMode
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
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

class FolderEditViewModel @AssistedInject constructor(
  private val bookRepository: BookRepository,
  private val folderRepository: FolderRepository,
  private val booksInFolderEopLogger: BooksInFolderEopLogger,
  private val booksInFolderWithFolderCreationEopLogger: BooksInFolderWithFolderCreationEopLogger,
  @Assisted private val mode: FolderEditMode,
) : ViewModel() {

  private val _state = MutableStateFlow(UiState())
  val state: StateFlow<UiState> get() = _state.asStateFlow()

  /**
   * A shared flow with no replay, so a Finish emitted while nothing is collecting is lost rather
   * than redelivered.
   */
  private val _destination = MutableSharedFlow<Destination>()
  val destination: Flow<Destination> get() = _destination.asSharedFlow()

  private val _error = MutableSharedFlow<Error>()
  val error: Flow<Error> get() = _error.asSharedFlow()

  fun onCreate(): Job =
    viewModelScope.launch {
      try {
        // Only visible books come from here; the folder's own books fetched below are not
        // filtered, so they still appear even if not visible.
        val allBooks = bookRepository.getBooks().filter(Book::isVisible)
        when (val mode = this@FolderEditViewModel.mode) {
          is FolderEditMode.Create -> {
            _state.update {
              it.copy(
                title = mode.folderName,
                books = allBooks,
              )
            }
          }
          is FolderEditMode.Edit -> {
            val selectedFolder = folderRepository.getFolder(mode.id)
            val selectedBooks = bookRepository.getBooks(mode.id)

            // Books already in the folder come first, followed by the remaining visible books.
            _state.update {
              it.copy(
                title = selectedFolder?.name ?: "",
                books = selectedBooks + (allBooks - selectedBooks.toSet()),
                selectedBooks = selectedBooks.map(Book::id),
              )
            }
          }
        }
      } catch (e: Exception) {
        // On failure the state keeps its defaults, and the error is only logged and passed on as a
        // toast event.
        Timber.e(e)
        _error.emit(Error.Toast(e))
      }
    }

  fun onResume() {
    when (mode) {
      is FolderEditMode.Create -> {
        booksInFolderWithFolderCreationEopLogger.pageview()
      }
      is FolderEditMode.Edit -> {
        booksInFolderEopLogger.pageview()
      }
    }
  }

  fun onClickCancel(): Job =
    viewModelScope.launch {
      when (mode) {
        is FolderEditMode.Create -> {
          booksInFolderWithFolderCreationEopLogger.tapCancel()
        }
        is FolderEditMode.Edit -> {
          booksInFolderEopLogger.tapCancel()
        }
      }
      // Unlike completion, this has no try block, and Finish is emitted after the tap is logged.
      _destination.emit(Destination.Finish)
    }

  fun onClickComplete(): Job =
    viewModelScope.launch {
      try {
        when (val mode = this@FolderEditViewModel.mode) {
          is FolderEditMode.Create -> {
            booksInFolderWithFolderCreationEopLogger.tapDone()
            // Saves the ids in the order they were tapped. Finish below is emitted only if the
            // save returns without throwing, so a failure keeps the screen open.
            folderRepository.createFolder(mode.folderName, _state.value.selectedBooks)
          }
          is FolderEditMode.Edit -> {
            booksInFolderEopLogger.tapDone()
            folderRepository.updateBooksInFolder(mode.id, _state.value.selectedBooks)
          }
        }
        _destination.emit(Destination.Finish)
      } catch (e: Exception) {
        Timber.e(e)
        _error.emit(Error.Toast(e))
      }
    }

  fun onClickBook(id: BookId) {
    _state.update {
      it.copy(
        selectedBooks = if (it.selectedBooks.contains(id)) {
          // Toggle example: selection [a, b] and tapping a gives [b], and then tapping c gives [b,
          // c].
          it.selectedBooks - id
        } else {
          it.selectedBooks + id
        }
      )
    }
  }

  sealed interface Destination {
    data object Finish : Destination
  }

  sealed interface Error {
    data class Toast(val e: Exception) : Error
  }

  data class UiState(
    val title: String = "",
    val books: List<Book> = emptyList(),
    val selectedBooks: List<BookId> = emptyList(),
  )
}
