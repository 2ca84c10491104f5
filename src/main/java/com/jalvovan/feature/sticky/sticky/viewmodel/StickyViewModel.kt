/*
 * Backs a sticky-note list screen: it loads stickies, filters and searches them, selects and
 * deletes them, and opens a tapped sticky's book at its page. Screen state lives in one StateFlow
 * of UiState, which every handler changes through update. One-shot navigation and errors go out on
 * separate shared flows. Mode sets which handlers matter: DELETE uses the selection list, and
 * SEARCH makes the list come from the query. Search loads are tracked in searchJob so a newer
 * query or a cancel stops the older load.
 */
package com.jalvovan.feature.sticky.sticky.viewmodel

import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Sticky
import com.jalvovan.domain.data.StickyId
import com.jalvovan.domain.data.book.AppBook
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Ebook
import com.jalvovan.domain.data.product.ebook.EbookType
import com.jalvovan.domain.eop.data.StickyPlace
import com.jalvovan.domain.eop.logger.StickyEopLogger
import com.jalvovan.domain.repository.BookRepository
import com.jalvovan.domain.repository.EbookRepository
import com.jalvovan.domain.repository.StickyRepository
import com.jalvovan.domain.utility.ExternalApp
import com.jalvovan.domain.utility.Watch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class StickyViewModel @Inject constructor(
    private val bookRepository: BookRepository,
    private val ebookRepository: EbookRepository,
    private val stickyRepository: StickyRepository,
    private val stickyEopLogger: StickyEopLogger,
    private val watch: Watch,
) : ViewModel() {
    /**
     * One immutable snapshot of the screen, always replaced through copy. The stickies list is
     * whatever the last load put there, either the full list or the search results.
     */
    data class UiState(
        val mode: Mode = Mode.DEFAULT,
        val searchQuery: TextFieldValue = TextFieldValue(),
        val isSearchCancelVisible: Boolean = false,
        val filteringBook: Book? = null, // 絞り込み対象の書籍
        val selectedDeleteStickies: List<StickyId> = listOf(), // 削除対象のふせん
        val stickies: List<Sticky> = listOf(),
    )

    /**
     * Toast carries the caught exception. NoLicenseAlert carries the product name shown in the
     * alert.
     */
    sealed interface Error {
        data class Toast(val e: Exception) : Error
        data class NoLicenseAlert(val bookName: String) : Error
    }

    sealed interface Destination {
        data object DeleteConfirm : Destination
        data class EbookPdf(val bookId: BookId, val page: String) : Destination
        data class EbookImage(val bookId: BookId, val page: String) : Destination
        data class BookSelect(val bookIds: List<BookId>) : Destination
        data class ExternalApp(val url: Uri) : Destination
        data object Finish : Destination
    }

    enum class Mode {
        DEFAULT, DELETE, SEARCH
    }

    /**
     * Every handler changes this through update, so each change is an atomic read-modify-write of
     * the whole snapshot.
     */
    private val _state = MutableStateFlow(UiState())
    val state = _state.asStateFlow()

    /**
     * Both flows have no replay. With no collector attached, an emitted navigation or error
     * returns at once and is lost rather than queued.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    private val _error = MutableSharedFlow<Error>()
    val error: Flow<Error> = _error.asSharedFlow()

    /**
     * Holds the latest search load so the next query or a cancel can stop it before it writes
     * stale results.
     */
    private var searchJob: Job? = null

    fun onResume() = viewModelScope.launch {
        stickyEopLogger.pageview()

        try {
            val current = _state.value
            // Reloading while in SEARCH reruns the current query, so coming back to the screen
            // keeps the results that match the search box.
            val stickies = if (current.mode == Mode.SEARCH) {
                stickyRepository.getStickies(current.searchQuery.text)
            } else {
                stickyRepository.getStickies()
            }
            _state.update {
                it.copy(stickies = stickies)
            }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    fun onSelectBook(id: BookId) = viewModelScope.launch {
        try {
            // A book that is missing or not installed turns into null, which clears the filter
            // instead of keeping an unusable book.
            val book = bookRepository.getBook(id)
                .takeIf { it?.isInstalled == true }
            _state.update { it.copy(filteringBook = book) }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    fun onClickBack() = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    fun onClickDeleteCancel() {
        stickyEopLogger.tapCancelDeleteModeButton()
        _state.update {
            it.copy(
                mode = Mode.DEFAULT,
                selectedDeleteStickies = listOf()
            )
        }
    }

    fun onClickTrash() {
        stickyEopLogger.tapDeleteModeButton()
        _state.update { it.copy(mode = Mode.DELETE) }
    }

    fun onClickDelete() = viewModelScope.launch {
        // With nothing selected, no log is written and no confirmation is shown.
        if (_state.value.selectedDeleteStickies.isEmpty()) return@launch

        stickyEopLogger.tapDeleteButton()
        _destination.emit(Destination.DeleteConfirm)
    }

    fun onClickDeleteConfirmOk() = viewModelScope.launch {
        stickyEopLogger.tapDeletionAlertDelete()

        try {
            stickyRepository.deleteStickies(_state.value.selectedDeleteStickies)
            // After deleting, the full list is reloaded with no query, even if a search was active
            // before the delete mode was entered.
            val stickies = stickyRepository.getStickies()
            _state.update { state ->
                state.copy(
                    mode = Mode.DEFAULT,
                    selectedDeleteStickies = listOf(),
                    stickies = stickies
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    fun onClickDeleteConfirmCancel() {
        stickyEopLogger.tapDeletionAlertCancel()
    }

    /**
     * Losing focus changes nothing. Gaining focus empties the list until the first query change
     * loads results.
     */
    fun onSearchFocusChanged(isFocused: Boolean) {
        if (isFocused) {
            stickyEopLogger.tapSearchBar()
            _state.update { state ->
                state.copy(
                    mode = Mode.SEARCH,
                    isSearchCancelVisible = true,
                    stickies = listOf()
                )
            }
        }
    }

    fun onSearchQueryChanged(value: TextFieldValue): Job {
        // Cancelling first means only the newest keyword's results can land. For example, typing
        // "ab" quickly cancels the load for "a".
        searchJob?.cancel()
        return viewModelScope.launch {
            try {
                _state.update { it.copy(searchQuery = value) }

                val keyword = value.text
                val stickies = stickyRepository.getStickies(keyword)
                _state.update { state ->
                    state.copy(stickies = stickies)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                _error.emit(Error.Toast(e))
            }
        }.also { searchJob = it }
    }

    fun onSearchSubmit() = Unit // 何もしない (値変更を購読しているため)

    fun onSearchCancel() = viewModelScope.launch {
        // Stops any search still running, so its results cannot overwrite the full list loaded
        // below.
        searchJob?.cancel()
        try {
            _state.update { state ->
                state.copy(
                    mode = Mode.DEFAULT,
                    searchQuery = TextFieldValue(),
                    isSearchCancelVisible = false
                )
            }

            val stickies = stickyRepository.getStickies()
            _state.update { state ->
                state.copy(stickies = stickies)
            }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    fun onClickFilterAll() = viewModelScope.launch {
        stickyEopLogger.tapFilterButton()

        // The book picker lists each distinct book among the stickies now shown. For example,
        // stickies in books 1, 1 and 2 give [1, 2].
        val books = _state.value.stickies.map { it.bookId }.distinct()
        _destination.emit(Destination.BookSelect(books))
    }

    fun onClickFilter() {
        stickyEopLogger.tapClearFilterButton()

        // Clearing the filter only resets filteringBook, and the loaded stickies stay as they are.
        _state.update { it.copy(filteringBook = null) }
    }

    fun onClickDeleteSelectAll() {
        stickyEopLogger.tapSelectAllButton()

        _state.update { state ->
            val stickies = state.stickies.map { it.id }
            state.copy(selectedDeleteStickies = stickies)
        }
    }

    fun onClickDeleteDeselectAll() {
        _state.update { state ->
            state.copy(selectedDeleteStickies = listOf())
        }
    }

    fun onClickSticky(id: StickyId) = viewModelScope.launch {
        // An id that is no longer in the loaded list is ignored.
        val sticky = _state.value.stickies.firstOrNull { it.id == id } ?: return@launch

        // The logged place is SEARCH_RESULT only in SEARCH mode. DEFAULT and DELETE both log LIST.
        val place = when (_state.value.mode) {
            Mode.SEARCH -> StickyPlace.SEARCH_RESULT
            Mode.DEFAULT,
            Mode.DELETE -> StickyPlace.LIST
        }
        stickyEopLogger.tapStickyItem(place)

        try {
            // A book that is missing or not installed is reported as AppException.Book.NotFound,
            // which ends up as a toast.
            val book = bookRepository.getBook(sticky.bookId)?.takeIf { it.isInstalled }
                ?: throw AppException.Book.NotFound()
            // If this check throws AppException.License.NotFound, the outer catch shows the
            // no-license alert with the sticky's product name instead of a toast.
            book.checkOpenAvailability(watch.now)

            // Errors raised here, such as a failed ebook type lookup, always become a toast, even
            // a license error, because this catch runs before the outer ones.
            try {
                when (book) {
                    is AppBook -> return@launch // 公式教材では何もしない
                    is Ebook -> {
                        // The ebook's stored type chooses the viewer. For example, a PDF ebook
                        // opens EbookPdf at the sticky's page.
                        val destination = when (ebookRepository.getEbookType(sticky.bookId)) {
                            EbookType.PDF -> Destination.EbookPdf(sticky.bookId, sticky.page)
                            EbookType.IMAGE -> Destination.EbookImage(sticky.bookId, sticky.page)
                        }
                        _destination.emit(destination)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                _error.emit(Error.Toast(e))
            }
        } catch (e: AppException.License.NotFound) {
            Timber.e(e)
            _error.emit(Error.NoLicenseAlert(sticky.productName))
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    fun onClickDeleteSticky(id: StickyId) = viewModelScope.launch {
        // Toggles membership. With [a, b] selected, tapping b leaves [a] and tapping c gives [a,
        // b, c].
        if (_state.value.selectedDeleteStickies.contains(id)) {
            _state.update { state ->
                state.copy(selectedDeleteStickies = state.selectedDeleteStickies - id)
            }
        } else {
            _state.update { state ->
                state.copy(selectedDeleteStickies = state.selectedDeleteStickies + id)
            }
        }
    }

    /**
     * Sends the user from the no-license alert to the license page in an external app.
     */
    fun onClickOpenLicenseOk() = viewModelScope.launch {
        _destination.emit(Destination.ExternalApp(ExternalApp.LicencePage.url))
    }
}
