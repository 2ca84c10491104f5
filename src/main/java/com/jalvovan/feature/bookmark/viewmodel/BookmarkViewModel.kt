/*
 * Drives a bookmark list screen: it loads bookmarks, filters them by an installed book, runs a
 * multi-select delete flow, and opens a tapped bookmark in its book. UI state lives in one
 * StateFlow of UiState, which each handler replaces with copy inside update. Navigation requests
 * and errors go out as separate one-shot SharedFlows with no replay, so an event emitted while no
 * collector is active is lost. The delete flow runs in order: onClickTrash, then toggling or
 * select-all, then onClickDelete, which asks for confirmation, then onClickDeleteConfirmOk.
 */
package com.jalvovan.feature.bookmark.viewmodel

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Bookmark
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.AppBook
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Ebook
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.eop.logger.BookmarkEopLogger
import com.jalvovan.domain.repository.BookRepository
import com.jalvovan.domain.repository.BookmarkRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.domain.utility.ExternalApp
import com.jalvovan.domain.utility.Watch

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

class BookmarkViewModel
@Inject
constructor(
    private val bookRepository: BookRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val todoRepository: TodoRepository,
    private val bookmarkEopLogger: BookmarkEopLogger,
    private val watch: Watch,
) : ViewModel() {
    // Single source of truth for the screen; the public state exposes it read-only.
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val state: StateFlow<UiState>
        get() = _state.asStateFlow()

    // Created with default arguments, so there is no replay and emit suspends until collectors
    // take the value.
    private val _destination: MutableSharedFlow<Destination> = MutableSharedFlow()
    val destination: Flow<Destination>
        get() = _destination.asSharedFlow()

    private val _error: MutableSharedFlow<Error> = MutableSharedFlow()
    val error: Flow<Error>
        get() = _error.asSharedFlow()

    // Reloads the full list on every resume, so changes made elsewhere show up; it passes null,
    // the same argument used after deletion.
    fun onResume() =
        viewModelScope.launch {
            bookmarkEopLogger.pageview()

            try {
                val bookmarks = bookmarkRepository.getBookmarks(null)

                _state.update { it.copy(bookmarks = bookmarks) }
            } catch (t: Exception) {
                Timber.e(t)
                _error.emit(Error.Toast(t))
            }
        }

    fun onSelectBook(id: BookId) =
        viewModelScope.launch {
            try {
                val book = bookRepository.getBook(id)
                _state.update {
                    // A book that is missing or not installed yields null, which clears any active
                    // filter instead of keeping the old one.
                    val filteringBook = book?.takeIf { b -> b.isInstalled }
                    it.copy(filteringBook = filteringBook)
                }
            } catch (t: Exception) {
                Timber.e(t)
                _error.emit(Error.Toast(t))
            }
        }

    fun onClickBack() =
        viewModelScope.launch {
            _destination.emit(Destination.Finish)
        }

    // Leaving delete mode also drops the selection, so reentering delete mode starts with nothing
    // selected.
    fun onClickDeleteCancel() {
        bookmarkEopLogger.tapCancelDeleteModeButton()

        _state.update {
            it.copy(
                isDeleteMode = false,
                selectedDeleteBookmarks = emptyList(),
            )
        }
    }

    fun onClickTrash() {
        bookmarkEopLogger.tapDeleteModeButton()

        _state.update {
            it.copy(
                isDeleteMode = true,
            )
        }
    }

    fun onClickDelete() =
        viewModelScope.launch {
            // With no selection, nothing is logged and no confirmation is shown.
            if (_state.value.selectedDeleteBookmarks.isEmpty()) return@launch

            bookmarkEopLogger.tapDeleteButton()

            _destination.emit(Destination.DeleteConfirm)
        }

    fun onClickDeleteConfirmOk() =
        viewModelScope.launch {
            bookmarkEopLogger.tapDeletionAlertDelete()

            try {
                // Deletes the selection as it stands at this moment, then refetches instead of
                // removing items locally; if either call throws, delete mode and the selection
                // stay as they were.
                bookmarkRepository.deleteBookmarks(_state.value.selectedDeleteBookmarks)
                val bookmarks = bookmarkRepository.getBookmarks(null)

                _state.update {
                    it.copy(
                        isDeleteMode = false,
                        selectedDeleteBookmarks = emptyList(),
                        bookmarks = bookmarks,
                    )
                }
            } catch (t: Exception) {
                Timber.e(t)
                _error.emit(Error.Toast(t))
            }
        }

    fun onClickDeleteConfirmCancel() {
        bookmarkEopLogger.tapDeletionAlertCancel()
    }

    fun onClickFilterAll() =
        viewModelScope.launch {
            bookmarkEopLogger.tapFilterButton()

            // Offers only the books that own at least one loaded bookmark, deduplicated, so
            // bookmarks in books A, A and B give [A, B].
            val bookIds =
                _state.value.bookmarks
                    .map { it.bookId }
                    .distinct()
            _destination.emit(Destination.BookSelect(bookIds))
        }

    // Despite its name, this clears the book filter back to showing everything.
    fun onClickFilter() {
        bookmarkEopLogger.tapClearFilterButton()

        _state.update { it.copy(filteringBook = null) }
    }

    fun onClickDeleteSelectAll() {
        bookmarkEopLogger.tapSelectAllButton()

        _state.update {
            // Selects every loaded bookmark, including those hidden by filteringBook, because
            // UiState holds the unfiltered list.
            it.copy(selectedDeleteBookmarks = it.bookmarks)
        }
    }

    fun onClickDeleteDeselectAll() {
        _state.update { it.copy(selectedDeleteBookmarks = emptyList()) }
    }

    fun onClickBookmark(bookmark: Bookmark) =
        viewModelScope.launch {
            bookmarkEopLogger.tapBookmarkItem()

            try {
                // A book that is absent or not installed is reported as AppException.Book.NotFound
                // and reaches the outer generic handler as a toast.
                val book =
                    bookRepository
                        .getBook(bookmark.bookId)
                        ?.takeIf { it.isInstalled }
                        ?: throw AppException.Book.NotFound()

                // Runs before any destination is built, so an exception here skips navigation; an
                // AppException.License.NotFound thrown here or in the lookup becomes the licence
                // alert.
                book.checkOpenAvailability(watch.now)

                // Any Exception thrown while building the destination is caught by the inner
                // handler and shown as a toast, not by the licence-specific handler below.
                try {
                    val destination =
                        when (book) {
                            is AppBook -> {
                                // This book opens directly with the bookmark uid and needs no
                                // content lookup.
                                if (book.id == AppBookId.Genericco) {
                                    Destination.Genericco(bookmark.uid)
                                } else {
                                    // The content is looked up with a ProductKey built from the
                                    // book's id value; a null result becomes NotFound.
                                    val content =
                                        todoRepository.getContent(ProductKey(book.id.value))
                                            ?: throw AppException.Book.NotFound()

                                    if (!content.isTodayDrugTherapy()) {
                                        // Other application books open with their content plus the
                                        // bookmark's uid and title.
                                        Destination.ApplicationBookWithContent(
                                            content,
                                            bookmark.uid,
                                            bookmark.title,
                                        )
                                    } else {
                                        // 今日の治療はDisplayIndexを渡す
                                        val displayIndex =
                                            todoRepository.getDisplayIndex(
                                                ProductKey(bookmark.bookId.value),
                                                bookmark.uid,
                                            )
                                                ?: throw AppException.Book.NotFound()
                                        Destination.ApplicationBookWithDisplayIndex(displayIndex, bookmark.bookId)
                                    }
                                }
                            }

                            is Ebook -> return@launch
                        }

                    _destination.emit(destination)
                } catch (throwable: Exception) {
                    Timber.e(throwable)
                    _error.emit(Error.Toast(throwable))
                }
            } catch (e: AppException.License.NotFound) {
                Timber.e(e)
                _error.emit(Error.NoLicenseAlert(bookmark.productName.orEmpty()))
            } catch (throwable: Exception) {
                Timber.e(throwable)
                _error.emit(Error.Toast(throwable))
            }
        }

    // Toggles membership using equality: a bookmark already selected is removed with minus,
    // otherwise it is appended with plus.
    fun onClickDeleteBookmark(bookmark: Bookmark) {
        if (_state.value.selectedDeleteBookmarks.contains(bookmark)) {
            _state.update {
                it.copy(selectedDeleteBookmarks = it.selectedDeleteBookmarks.minus(bookmark))
            }
        } else {
            _state.update {
                it.copy(selectedDeleteBookmarks = it.selectedDeleteBookmarks.plus(bookmark))
            }
        }
    }

    fun onClickOpenLicenseOk() =
        viewModelScope.launch {
            // Sends the user to the licence page as an external destination, following the
            // no-licence alert.
            _destination.emit(Destination.ExternalApp(ExternalApp.LicencePage.url))
        }

    // Immutable snapshot; filteringBook is only ever set to an installed book or to null.
    data class UiState(
        val isDeleteMode: Boolean = false,
        val filteringBook: Book? = null,
        val selectedDeleteBookmarks: List<Bookmark> = emptyList(),
        val bookmarks: List<Bookmark> = emptyList(),
    )

    // One-shot navigation requests that the screen consumes from destination.
    sealed interface Destination {
        data object Finish : Destination

        data object DeleteConfirm : Destination

        data class BookSelect(
            val bookIds: List<BookId>,
        ) : Destination

        data class ExternalApp(
            val url: Uri,
        ) : Destination

        data class Genericco(
            val uid: String,
        ) : Destination

        data class ApplicationBookWithContent(
            val content: Content,
            val uid: String,
            val title: String,
        ) : Destination

        data class ApplicationBookWithDisplayIndex(
            val displayIndex: DisplayIndex,
            val bookId: BookId,
        ) : Destination
    }

    // Toast carries the raw exception; NoLicenseAlert carries the bookmark's product name, or an
    // empty string when that name is null.
    sealed interface Error {
        data class Toast(
            val e: Exception,
        ) : Error

        data class NoLicenseAlert(
            val bookName: String,
        ) : Error
    }
}
