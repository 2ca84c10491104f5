/*
 * Loads the marker colors and installed books for a given set of book IDs into a UI state, and
 * turns a tap on a color or a book into a one-shot dismiss event. The UI must call onCreate to
 * fill the state; until it does, the state holds empty lists. Each tap is logged before its
 * destination is emitted. A failed load is logged and sent on the error flow as a toast, and the
 * state keeps its previous lists.
 */
package com.jalvovan.feature.marker.filter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.domain.eop.logger.MarkerFilterEopLogger
import com.jalvovan.domain.repository.BookRepository
import com.jalvovan.domain.repository.MarkerRepository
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

class MarkerFilterViewModel @AssistedInject constructor(
  private val bookRepository: BookRepository,
  private val markerRepository: MarkerRepository,
  private val markerFilterEopLogger: MarkerFilterEopLogger,
  @Assisted val bookIds: List<BookId>,
) : ViewModel() {

  /**
   * These two empty lists are what collectors see before onCreate finishes, or after it fails.
   */
  private val _state = MutableStateFlow(UiState())
  val state: StateFlow<UiState> get() = _state.asStateFlow()

  /**
   * With no replay or buffer, a destination emitted while nobody is collecting is dropped.
   */
  private val _destination = MutableSharedFlow<Destination>()
  val destination: SharedFlow<Destination> get() = _destination.asSharedFlow()

  private val _error = MutableSharedFlow<Error>()
  val error: SharedFlow<Error> get() = _error.asSharedFlow()

  /**
   * Each call starts a new load, so calling it again repeats both repository reads.
   */
  fun onCreate() = viewModelScope.launch {
    try {
      // Marker colors only exist for application books
      val markerColors = markerRepository.getApplicationBookMarkerColors(
        bookIds = bookIds.filterIsInstance<AppBookId>(),
      )
      // All IDs are passed here, not only the application ones, and books that are not installed
      // are left out.
      val books = bookRepository.getBooks(bookIds).filter { it.isInstalled }
      // Both lists are set in one update, so observers never see new colors paired with old books.
      _state.update { it.copy(colors = markerColors, books = books) }
    } catch (e: Exception) {
      Timber.e(e)
      _error.emit(Error.Toast(e))
    }
  }

  fun onClickColor(color: ApplicationBookMarker.Color) = viewModelScope.launch {
    markerFilterEopLogger.tapColor(color)
    _destination.emit(Destination.DismissWithColor(color = color))
  }

  fun onClickBook(id: BookId) = viewModelScope.launch {
    markerFilterEopLogger.tapBook(id)
    _destination.emit(Destination.DismissWithBookId(bookId = id))
  }

  sealed interface Destination {
    data class DismissWithBookId(val bookId: BookId) : Destination
    data class DismissWithColor(val color: ApplicationBookMarker.Color) : Destination
  }

  sealed interface Error {
    data class Toast(val e: Exception) : Error
  }

  data class UiState(
    val colors: List<ApplicationBookMarker.Color> = emptyList(),
    val books: List<Book> = emptyList(),
  )
}
