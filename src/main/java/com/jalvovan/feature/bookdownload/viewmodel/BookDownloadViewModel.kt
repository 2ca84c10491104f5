/*
 * Lists the books that can be downloaded or updated in full or trial mode, downloads one book at a
 * time and relays the repository's progress, finish and error streams to the screen as events. The
 * click handlers and the three collectors started in init share downloadingBookId and
 * downloadQueue. onCreate fills the lists; download records the active id and asks the repository
 * to fetch the book. When the finish signal arrives for that id, the book leaves the lists and the
 * next queued id starts. An error or a cancel clears the queue, and an unauthorized error logs the
 * user out and routes to login.
 */
package com.jalvovan.feature.bookdownload.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Progress
import com.jalvovan.domain.data.book.BookDownloadItem
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.eop.logger.BookDownloadEopLogger
import com.jalvovan.domain.eop.logger.BookDownloadTrialEopLogger
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.BookRepository
import com.jalvovan.feature.bookdownload.R
import com.jalvovan.feature.common.data.BookDownloadMode
import com.jalvovan.infra.di.M2PlusBaseUrl
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * mode is supplied per instance through assisted injection. It fixes the title, whether bulk
 * download is shown, and whether a tap downloads at once or first opens the trial agreement.
 */
internal class BookDownloadViewModel @AssistedInject constructor(
    private val authRepository: AuthRepository,
    private val bookRepository: BookRepository,
    private val bookDownloadEopLogger: BookDownloadEopLogger,
    private val bookDownloadTrialEopLogger: BookDownloadTrialEopLogger,
    @M2PlusBaseUrl private val baseUrl: String,
    @Assisted val mode: BookDownloadMode,
) : ViewModel() {
    data class UiState(
        val titleResId: Int? = null,
        val downloadableItems: List<BookDownloadItem> = listOf(),
        val updatableItems: List<BookDownloadItem> = listOf(),
        val isAllDownloadVisible: Boolean = false,
        val isLoading: Boolean = false,
    )

    sealed interface Destination {
        data object Finish : Destination
        data class TrialLicenseAgreement(val bookId: BookId, val url: Uri) : Destination
        data object LoginIntroduction : Destination
    }

    sealed interface Error {
        data class Toast(val e: Exception) : Error
    }

    sealed interface Event {
        data class DownloadStarted(val bookId: BookId, val bookName: String) : Event
        data class DownloadProgress(val progress: Progress) : Event
        data class DownloadFinished(val isTrial: Boolean, val bookName: String) : Event
        data class DownloadError(val exception: Exception) : Event
    }

    private val _state = MutableStateFlow(UiState())
    val state = _state.asStateFlow()

    /**
     * These shared flows are created with no replay, so a value emitted while nothing is
     * collecting is dropped rather than delivered later.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    private val _error = MutableSharedFlow<Error>()
    val error = _error.asSharedFlow()

    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * All three repository collectors compare incoming ids with this one. While it is null they
     * ignore progress, finish and error notifications entirely.
     */
    private var downloadingBookId: BookId? = null
    private val downloadQueue = mutableListOf<BookId>()

    init {
        _state.update {
            it.copy(
                titleResId = when (mode) {
                    BookDownloadMode.Full -> R.string.bookdownload_title_full
                    BookDownloadMode.Trial -> R.string.bookdownload_title_trial
                },
                isAllDownloadVisible = mode == BookDownloadMode.Full,
            )
        }

        // Only progress of the book currently being downloaded is forwarded
        bookRepository.downloadProgress
            .onEach { state ->
                val downloadingBookId = downloadingBookId ?: return@onEach
                (state.firstNotNullOfOrNull { if (it.key == downloadingBookId) it.value else null })
                    ?.let { _event.emit(Event.DownloadProgress(it)) }
            }
            .launchIn(viewModelScope)

        bookRepository.downloadFinished
            .onEach { id ->
                val downloadingBookId = downloadingBookId ?: return@onEach
                // Notifications for any other book are skipped, so only the book this view model
                // started is handled.
                if (downloadingBookId != id) return@onEach
                // The name is read before the item is filtered out below, because DownloadFinished
                // needs it. The id is looked for in the downloadable list first, then the
                // updatable list.
                val name = _state.value.downloadableItems.firstOrNull { it.id == downloadingBookId }?.name
                    ?: _state.value.updatableItems.firstOrNull { it.id == downloadingBookId }?.name
                    ?: return@onEach

                // Cleared before downloadNextInQueue so that a book started from the queue can set
                // its own id.
                this.downloadingBookId = null
                // If the book appears in both lists it is removed from both. For example, lists
                // [A, B] and [A] become [B] and [] when A finishes.
                _state.update { state ->
                    state.copy(
                        downloadableItems = state.downloadableItems.filter { it.id != downloadingBookId },
                        updatableItems = state.updatableItems.filter { it.id != downloadingBookId },
                    )
                }
                _event.emit(Event.DownloadFinished(isTrial = mode == BookDownloadMode.Trial, bookName = name))

                // This is what chains a bulk download: each finish starts the next queued id until
                // the queue is empty.
                downloadNextInQueue()
            }
            .launchIn(viewModelScope)

        bookRepository.downloadError
            .onEach { (id, e) ->
                val downloadingBookId = downloadingBookId ?: return@onEach
                if (downloadingBookId != id) return@onEach

                Timber.e("download error: ${id.value}")
                Timber.e(e)

                this.downloadingBookId = null

                // A logout failure is only logged, so the user is still sent to the login
                // introduction.
                if (e is AppException.Api.Unauthorized) {
                    try {
                        authRepository.logout()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                    _destination.emit(Destination.LoginIntroduction)
                }

                _event.emit(Event.DownloadError(e))
                // Clearing the queue stops a bulk download after the first failure; the remaining
                // books are not tried.
                downloadQueue.clear()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Trial mode asks the repository for trial items only. An unauthorized error shows a toast,
     * logs out and navigates to login, while any other failure shows a toast and stops the loading
     * state.
     */
    fun onCreate() = viewModelScope.launch {
        try {
            _state.update { it.copy(isLoading = true) }

            val items = bookRepository.getBookDownloadItems(isTrial = mode == BookDownloadMode.Trial)
            _state.update { it.copy(downloadableItems = items.downloadableItems, updatableItems = items.updatableItems, isLoading = false) }
        } catch (e: AppException.Api.Unauthorized) {
            Timber.e(e)
            try {
                authRepository.logout()
            } catch (e: Exception) {
                Timber.e(e)
            }
            _error.emit(Error.Toast(e))
            _destination.emit(Destination.LoginIntroduction)
        } catch (e: Exception) {
            Timber.e(e)
            _state.update { it.copy(isLoading = false) }
            _error.emit(Error.Toast(e))
        }
    }

    fun onClickBack() = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    /**
     * In full mode the tap is logged as a download or an update depending on which list holds the
     * id. In trial mode nothing downloads yet: for an id whose value is 42, the agreement page is
     * baseUrl/trial/42.html.
     */
    fun onClickItem(id: BookId) = viewModelScope.launch {
        when (mode) {
            BookDownloadMode.Full -> {
                val downloadItems = _state.value.downloadableItems
                val updateItems = _state.value.updatableItems
                when {
                    downloadItems.any { it.id == id } -> bookDownloadEopLogger.tapBookDownload(id)
                    updateItems.any { it.id == id } -> bookDownloadEopLogger.tapBookUpdate(id)
                }
                download(id, isTrial = false)
            }
            BookDownloadMode.Trial -> {
                val url = Uri.parse(baseUrl).buildUpon()
                    .appendPath("trial")
                    .appendPath("${id.value}.html")
                    .build()
                _destination.emit(Destination.TrialLicenseAgreement(id, url))
            }
        }
    }

    /**
     * Trial downloads start only from here, after the user accepts the agreement page.
     */
    fun onClickTrialLicenseAgreementOk(bookId: BookId) = viewModelScope.launch {
        bookDownloadTrialEopLogger.tapBook(bookId)
        download(bookId, isTrial = true)
    }

    /**
     * This is not launched in a coroutine. The id is cleared before the repository cancel, so any
     * finish or error that arrives later for this book is ignored.
     */
    fun onCancelDownload() {
        val id = downloadingBookId ?: return
        downloadingBookId = null
        downloadQueue.clear()
        bookRepository.cancelDownload(id)
    }

    /**
     * Downloadable books are queued ahead of updatable ones, and any existing queue is replaced.
     */
    fun onClickAllDownload() = viewModelScope.launch {
        bookDownloadEopLogger.tapAll()

        val items = _state.value.downloadableItems + _state.value.updatableItems
        if (items.isEmpty()) return@launch
        downloadQueue.clear()
        downloadQueue += items.map { it.id }
        downloadNextInQueue()
    }

    private suspend fun downloadNextInQueue() {
        val id = downloadQueue.removeFirstOrNull() ?: return
        // The trial flag comes from mode, because queued ids carry no flag of their own.
        download(id, isTrial = mode == BookDownloadMode.Trial)
    }

    /**
     * If the id is in neither list, the call returns without starting anything and leaves
     * downloadingBookId as it was.
     */
    private suspend fun download(bookId: BookId, isTrial: Boolean) {
        val item = _state.value.downloadableItems.firstOrNull { it.id == bookId }
            ?: _state.value.updatableItems.firstOrNull { it.id == bookId }
            ?: return
        // The id is set before the repository call so that progress and finish for this book
        // already match when they arrive.
        downloadingBookId = bookId
        _event.emit(Event.DownloadStarted(bookId, item.name))
        bookRepository.downloadBook(bookId, item.name, item.copyright, isTrial)
    }
}
