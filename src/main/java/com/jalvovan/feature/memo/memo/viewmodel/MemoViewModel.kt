/*
 * Backs a memo list screen whose memos can be browsed, filtered by book, searched, selected for
 * deletion and opened. Every event from the screen calls one method here, which logs it through
 * MemoEopLogger, reads or writes the repositories, and then updates the single UiState flow or
 * emits a one-shot Destination or Error. Mode decides how the list is loaded and which actions
 * apply: DEFAULT shows all memos, SEARCH shows matches for searchQuery, and DELETE collects
 * selections. Search queries run in searchJob, and each new query cancels the previous one, so
 * only the latest query writes results.
 */
package com.jalvovan.feature.memo.memo.viewmodel

import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.Memo
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.AppBook
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Ebook
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.eop.data.MemoPlace
import com.jalvovan.domain.eop.logger.MemoEopLogger
import com.jalvovan.domain.repository.BookRepository
import com.jalvovan.domain.repository.MemoRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.domain.utility.Watch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MemoViewModel @Inject constructor(
    private val bookRepository: BookRepository,
    private val memoRepository: MemoRepository,
    private val todoRepository: TodoRepository,
    private val memoEopLogger: MemoEopLogger,
    private val watch: Watch
) : ViewModel() {

    /**
     * Moves to DELETE only from onClickTrash and to SEARCH only on search focus; cancelling,
     * confirming a delete or cancelling search returns it to DEFAULT.
     */
    enum class Mode {
        DEFAULT,
        DELETE,
        SEARCH,
    }

    sealed interface Destination {
        data object Finish : Destination

        data class MemoEdit(
            val bookId: BookId,
            val uid: String
        ) : Destination

        data class ExternalApp(val url: Uri) : Destination

        data class Genericco(
            val uid: String,
        ) : Destination

        data class ApplicationBookWithContent(
            val content: Content,
            val uid: String,
            val title: String
        ) : Destination

        data class ApplicationBookWithDisplayIndex(
            val displayIndex: DisplayIndex,
            val bookId: BookId,
        ) : Destination

        data object DeleteConfirm : Destination

        data class BookSelect(val bookIds: List<BookId>) : Destination
    }

    sealed interface Error {
        data class NoLicenseAlert(val bookName: String) : Error
        data class Toast(val e: Exception) : Error
    }

    /**
     * selectedDeleteMemos matters only in DELETE mode and is emptied whenever that mode ends
     * through cancel or a confirmed delete.
     */
    data class UiState(
        val mode: Mode = Mode.DEFAULT,
        val searchQuery: TextFieldValue = TextFieldValue(),
        val isSearchCancelVisible: Boolean = false,
        val filteringBook: Book? = null,
        val selectedDeleteMemos: List<Memo> = emptyList(),
        val memos: List<Memo> = emptyList(),
    )

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> get() = _state.asStateFlow()

    /**
     * Has no replay, so a Destination emitted while nothing collects is lost, and with collectors
     * present emit suspends until each has received it.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> get() = _destination.asSharedFlow()

    private val _error = MutableSharedFlow<Error>()
    val error: Flow<Error> get() = _error.asSharedFlow()

    /**
     * Holds the running query lookup so the next query or a search cancel can stop it before it
     * writes stale results.
     */
    private var searchJob: Job? = null

    /**
     * Refreshes the list each time the screen resumes, so memos changed on other screens show up
     * here.
     */
    fun onResume() = viewModelScope.launch {
        memoEopLogger.pageview()

        try {
            // In search mode the shown query is searched again, so the results keep matching it.
            val current = _state.value
            val memos = if (current.mode == Mode.SEARCH) {
                memoRepository.getMemos(current.searchQuery.text)
            } else {
                memoRepository.getMemos()
            }
            _state.update { it.copy(memos = memos) }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    fun onSelectBook(id: BookId) = viewModelScope.launch {
        try {
            // A missing book and an uninstalled book both give null, which clears the filter
            // rather than keeping the old one.
            val book = bookRepository.getBook(id)?.takeIf { it.isInstalled }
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
        memoEopLogger.tapCancelDeleteModeButton()

        // Clears the selection as well, so the next delete mode starts with nothing chosen.
        _state.update { it.copy(mode = Mode.DEFAULT, selectedDeleteMemos = emptyList()) }
    }

    fun onClickTrash() {
        memoEopLogger.tapDeleteModeButton()

        _state.update { it.copy(mode = Mode.DELETE) }
    }

    fun onClickDelete() = viewModelScope.launch {
        // With nothing selected no confirmation is shown and nothing is logged.
        if (_state.value.selectedDeleteMemos.isEmpty()) return@launch

        memoEopLogger.tapDeleteButton()

        _destination.emit(Destination.DeleteConfirm)
    }

    fun onClickDeleteConfirmOk() = viewModelScope.launch {
        memoEopLogger.tapDeletionAlertDelete()

        try {
            val memos = _state.value.selectedDeleteMemos
            memoRepository.deleteMemos(memos)

            // Reloads the full unsearched list even if the delete began from search results,
            // because mode goes back to DEFAULT in the same update.
            val newMemos = memoRepository.getMemos()

            _state.update { it.copy(mode = Mode.DEFAULT, selectedDeleteMemos = emptyList(), memos = newMemos) }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    fun onClickDeleteConfirmCancel() {
        memoEopLogger.tapDeletionAlertCancel()
    }

    fun onSearchFocusChanged(focused: Boolean) {
        if (focused) {
            memoEopLogger.tapSearchBar()

            // Empties the list on focus so earlier results are not shown before the first query
            // returns.
            _state.update { it.copy(mode = Mode.SEARCH, isSearchCancelVisible = true, memos = emptyList()) }
        }
    }

    fun onSearchQueryChanged(query: TextFieldValue): Job {
        // Without this cancel, a slow older query finishing after a newer one would overwrite the
        // newer results.
        searchJob?.cancel()
        return viewModelScope.launch {
            try {
                // The query is stored before the lookup so onResume can search again with the text
                // that is showing.
                _state.update { it.copy(searchQuery = query) }
                val memos = memoRepository.getMemos(query.text)
                _state.update { it.copy(memos = memos) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                _error.emit(Error.Toast(e))
            }
        }.also { searchJob = it }
    }

    fun onSearchSubmit() {
    }

    fun onSearchCancel() = viewModelScope.launch {
        // Stops a pending query so it cannot write its matches over the full list loaded below.
        searchJob?.cancel()
        try {
            _state.update { it.copy(mode = Mode.DEFAULT, searchQuery = TextFieldValue(), isSearchCancelVisible = false) }
            val memos = memoRepository.getMemos()
            _state.update { it.copy(memos = memos) }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    fun onClickFilterAll() = viewModelScope.launch {
        memoEopLogger.tapFilterButton()

        val memos = _state.value.memos
        // Offers only books that appear in the memos currently shown; for example, memos from
        // books A, A and B give [A, B].
        val bookIds = memos.map { it.bookId }.distinct()
        _destination.emit(Destination.BookSelect(bookIds))
    }

    fun onClickFilter() {
        memoEopLogger.tapClearFilterButton()

        _state.update { it.copy(filteringBook = null) }
    }

    fun onClickDeleteSelectAll() {
        memoEopLogger.tapSelectAllButton()

        // Selects exactly the memos on screen, so in search mode only the results are selected.
        _state.update { it.copy(selectedDeleteMemos = it.memos) }
    }

    fun onClickDeleteDeselectAll() {
        _state.update { it.copy(selectedDeleteMemos = emptyList()) }
    }

    /**
     * The logged place is SEARCH_RESULT in search mode and LIST otherwise.
     */
    fun onClickMemo(memo: Memo) = viewModelScope.launch {
        memoEopLogger.tapMemoItem(
            if (_state.value.mode == Mode.SEARCH) MemoPlace.SEARCH_RESULT
            else MemoPlace.LIST
        )

        // The user's own memos open in the editor straight away, without any book lookup or
        // availability check.
        if (memo.isMyMemo()) {
            _destination.emit(Destination.MemoEdit(memo.bookId, memo.uid))
        } else {
            try {
                val book = bookRepository.getBook(memo.bookId)?.takeIf { it.isInstalled }
                    ?: throw AppException.Book.NotFound()
                // A License.NotFound thrown here or by getBook reaches the outer catch and becomes
                // a NoLicenseAlert naming the product; other failures become a Toast.
                book.checkOpenAvailability(watch.now)

                // Failures in this inner block, such as a missing content or display index, are
                // always reported as a Toast, even if they are License.NotFound.
                try {
                    _destination.emit(
                        when (book) {
                            is Ebook -> return@launch
                            is AppBook -> {
                                if (book.id == AppBookId.Genericco) {
                                    Destination.Genericco(memo.uid)
                                } else {
                                    // Content is looked up by the book id's value; if it is
                                    // missing, AppException.Book.NotFound is thrown and the inner
                                    // catch shows it as a Toast.
                                    val content =
                                        todoRepository.getContent(ProductKey(book.id.value))
                                            ?: throw AppException.Book.NotFound()

                                    if (content.isTodayDrugTherapy()) {
                                        // 当日の薬物治療ならば表示インデックスから開く
                                        val displayIndex = todoRepository.getDisplayIndex(
                                            ProductKey(memo.bookId.value),
                                            memo.uid
                                        ) ?: throw AppException.Book.NotFound()
                                        Destination.ApplicationBookWithDisplayIndex(displayIndex, memo.bookId)
                                    } else {
                                        // The memo's page title travels with the content and uid,
                                        // so the book can open at that page.
                                        Destination.ApplicationBookWithContent(content, memo.uid, memo.pageTitle)
                                    }
                                }
                            }
                        }
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                    _error.emit(Error.Toast(e))
                }
            } catch (e: AppException.License.NotFound) {
                Timber.e(e)
                _error.emit(Error.NoLicenseAlert(memo.productName))
            } catch (e: Exception) {
                Timber.e(e)
                _error.emit(Error.Toast(e))
            }
        }
    }

    fun onClickDeleteMemo(memo: Memo) = viewModelScope.launch {
        // Each tap toggles the memo: it is removed if it is already selected and added if not,
        // with membership judged by Memo equality.
        if (_state.value.selectedDeleteMemos.contains(memo)) {
            _state.update { it.copy(selectedDeleteMemos = it.selectedDeleteMemos.minus(memo)) }
        } else {
            _state.update { it.copy(selectedDeleteMemos = it.selectedDeleteMemos.plus(memo)) }
        }
    }

    fun onClickOpenLicenseOk() = viewModelScope.launch {
        // Sends the license page URL as an external destination, in response to the OK tap on the
        // no-license alert raised in onClickMemo.
        _destination.emit(Destination.ExternalApp(com.jalvovan.domain.utility.ExternalApp.LicencePage.url))
    }
}
