/*
 * Runs a reading-history screen: list, filter and delete-selection live in one StateFlow, while
 * navigation and errors go out as one-shot events on two shared flows. Most actions log an event
 * first, then either update state at once or launch in viewModelScope for repository work, turning
 * failures into toast errors. Opening an entry resolves its book, checks it can be opened now, and
 * picks a destination by book kind and ebook type. Deleting is a three-step order: enter delete
 * mode, select at least one history, then confirm.
 */
package com.jalvovan.feature.history.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.History
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.AppBook
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Ebook
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.product.ebook.EbookType
import com.jalvovan.domain.eop.logger.HistoryEopLogger
import com.jalvovan.domain.repository.BookRepository
import com.jalvovan.domain.repository.EbookRepository
import com.jalvovan.domain.repository.HistoryRepository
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

class HistoryViewModel @Inject constructor(
    private val bookRepository: BookRepository,
    private val ebookRepository: EbookRepository,
    private val historyRepository: HistoryRepository,
    private val todoRepository: TodoRepository,
    private val historyEopLogger: HistoryEopLogger,
    private val watch: Watch,
) : ViewModel() {

    /**
     * A null filteringBook means no filter, and histories is the full list as fetched.
     * selectedDeleteHistories is matched with equals by contains and list minus.
     */
    data class UiState(
        val isDeleteMode: Boolean = false,
        val filteringBook: Book? = null,
        val selectedDeleteHistories: List<History> = emptyList(),
        val histories: List<History> = emptyList(),
    )

    /**
     * One-shot targets sent on destination, mostly chosen in onClickHistory.
     */
    sealed interface Destination {

        data object Finish : Destination

        data class ApplicationBook(
            val content: Content,
            val uid: String,
            val title: String,
        ) : Destination

        data class Genericco(val uid: String) : Destination

        data class EbookPdf(val bookId: BookId, val page: String) : Destination

        data class EbookImage(val bookId: BookId, val page: String) : Destination

        data class BookSelect(val bookIds: List<BookId>) : Destination

        data object DeleteConfirm : Destination

        data class ExternalApp(val url: Uri) : Destination
    }

    sealed interface Error {

        data class Toast(val e: Exception) : Error

        data class NoLicenseAlert(val bookName: String) : Error
    }

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> get() = _state.asStateFlow()

    /**
     * Without replay or buffer, an event emitted while nothing collects is lost, and emit waits
     * for any active collectors.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> get() = _destination.asSharedFlow()

    private val _error = MutableSharedFlow<Error>()
    val error: Flow<Error> get() = _error.asSharedFlow()

    /**
     * The whole list is reloaded on every resume, so changes made on other screens show up here.
     */
    fun onResume() = viewModelScope.launch {
        historyEopLogger.pageview()

        try {
            val histories = historyRepository.getHistories(null)
            _state.update { it.copy(histories = histories) }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    fun onSelectBook(id: BookId) = viewModelScope.launch {
        try {
            // A missing or uninstalled book gives null, which clears any earlier filter instead of
            // keeping it.
            val b = bookRepository.getBook(id)?.takeIf { it.isInstalled }

            _state.update { it.copy(filteringBook = b) }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    fun onClickBack() = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    fun onClickDeleteCancel() {
        historyEopLogger.tapCancelDeleteModeButton()

        _state.update { it.copy(isDeleteMode = false, selectedDeleteHistories = emptyList()) }
    }

    fun onClickTrash() {
        historyEopLogger.tapDeleteModeButton()

        _state.update { it.copy(isDeleteMode = true) }
    }

    fun onClickDelete() = viewModelScope.launch {
        // With an empty selection nothing is logged and no dialog is shown.
        if (_state.value.selectedDeleteHistories.isNotEmpty()) {
            historyEopLogger.tapDeleteButton()

            _destination.emit(Destination.DeleteConfirm)
        }
    }

    /**
     * The selection is read when the coroutine runs. The list is then fetched again rather than
     * trimmed locally, and a failure leaves delete mode and the selection as they were.
     */
    fun onClickDeleteConfirmOk() = viewModelScope.launch {
        historyEopLogger.tapDeletionAlertDelete()

        try {
            historyRepository.deleteHistories(_state.value.selectedDeleteHistories)

            val histories = historyRepository.getHistories(null)

            _state.update { it.copy(isDeleteMode = false, selectedDeleteHistories = emptyList(), histories = histories) }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    fun onClickDeleteConfirmCancel() {
        historyEopLogger.tapDeletionAlertCancel()
    }

    fun onClickFilterAll() = viewModelScope.launch {
        historyEopLogger.tapFilterButton()

        // フィルタリング出来る書籍の群からそのbookIdを抽出
        val ids = _state.value.histories.map { it.bookId }.distinct()

        // The ids come from every loaded history, not only the filtered ones, and distinct keeps
        // the first of each: books A, A, B give [A, B].
        _destination.emit(Destination.BookSelect(ids))
    }

    /**
     * Only clears the filter and does not navigate.
     */
    fun onClickFilter() {
        historyEopLogger.tapClearFilterButton()

        _state.update { it.copy(filteringBook = null) }
    }

    fun onClickDeleteSelectAll() {
        historyEopLogger.tapSelectAllButton()

        // Selects all loaded histories, whatever filteringBook is.
        _state.update { it.copy(selectedDeleteHistories = it.histories) }
    }

    fun onClickDeleteDeselectAll() {
        _state.update { it.copy(selectedDeleteHistories = emptyList()) }
    }

    /**
     * A missing or uninstalled book is raised as NotFound so that both paths report it through the
     * same catch.
     */
    fun onClickHistory(history: History) = viewModelScope.launch {
        historyEopLogger.tapHistoryItem()

        try {
            // ここではコンテンツがインストール済みであることを確認する。
            val book = bookRepository.getBook(history.bookId)
                ?.takeIf { it.isInstalled }
                ?: throw AppException.Book.NotFound()

            // 現在時刻で閲覧可能かを確認
            book.checkOpenAvailability(watch.now)

            // This inner try catches every exception from the per-type steps. A license exception
            // thrown here becomes a toast, and only one from the outer steps, such as
            // checkOpenAvailability, reaches the license alert.
            try {
                when (book) {
                    is AppBook -> {
                        // Genericco opens directly by the history uid, with no content lookup.
                        if (book.id == AppBookId.Genericco) {
                            _destination.emit(Destination.Genericco(history.uid))
                        } else {
                            // The product key is built from the app book's id value, and a null
                            // content is reported as NotFound.
                            val content = todoRepository.getContent(ProductKey(book.id.value))
                                ?: throw AppException.Book.NotFound()

                            _destination.emit(
                                Destination.ApplicationBook(
                                    content = content,
                                    uid = history.uid,
                                    title = history.title,
                                ),
                            )
                        }
                    }
                    is Ebook -> {
                        // The history date is updated before the ebook type is read, so it stays
                        // updated even if getEbookType then fails.
                        todoRepository.updateHistoriesDate(ProductKey(history.bookId.value), history.page)

                        _destination.emit(
                            when (ebookRepository.getEbookType(history.bookId)) {
                                EbookType.IMAGE -> Destination.EbookImage(history.bookId, history.page)
                                EbookType.PDF -> Destination.EbookPdf(history.bookId, history.page)
                            },
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)

                _error.emit(Error.Toast(e))
            }
        } catch (e: AppException.License.NotFound) {
            // ライセンスがない場合はアラートを表示
            Timber.e(e)

            // The alert shows the history's productName, not a name read from the book.
            _error.emit(Error.NoLicenseAlert(history.productName))
        } catch (e: Exception) {
            Timber.e(e)

            _error.emit(Error.Toast(e))
        }
    }

    /**
     * Tapping a selected history removes it from the selection, and tapping an unselected one adds
     * it.
     */
    fun onClickDeleteHistory(history: History) {
        if (_state.value.selectedDeleteHistories.contains(history)) {
            _state.update { it.copy(selectedDeleteHistories = it.selectedDeleteHistories - history) }
        } else {
            _state.update { it.copy(selectedDeleteHistories = it.selectedDeleteHistories + history) }
        }
    }

    fun onClickOpenLicenseOk() = viewModelScope.launch {
        // Sends the fixed license page link from ExternalApp so the screen can open it outside the
        // app.
        _destination.emit(Destination.ExternalApp(ExternalApp.LicencePage.url))
    }
}
