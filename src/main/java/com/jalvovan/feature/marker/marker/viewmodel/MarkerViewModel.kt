/*
 * Holds the state and events for a marker list screen: it loads application-book markers into one
 * UiState flow, keeps a book or color filter, runs a delete mode with a selection, and works out
 * where tapping a marker should lead. Navigation and error events leave through two separate
 * shared flows, while lasting screen data stays in state. Repository failures are logged with
 * Timber and emitted as Error.Toast instead of being thrown. Deleting takes these steps in order:
 * onClickTrash, toggling markers with onClickDeleteMarker, onClickDelete emitting DeleteConfirm,
 * then onClickDeleteConfirmOk.
 */
package com.jalvovan.feature.marker.marker.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.SpanId
import com.jalvovan.domain.data.book.AppBook
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Ebook
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.domain.eop.logger.MarkerEopLogger
import com.jalvovan.domain.repository.BookRepository
import com.jalvovan.domain.repository.MarkerRepository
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

class MarkerViewModel @Inject constructor(
    private val bookRepository: BookRepository,
    private val markerRepository: MarkerRepository,
    private val todoRepository: TodoRepository,
    private val markerEopLogger: MarkerEopLogger,
    private val watch: Watch
): ViewModel() {

    /**
     * A single immutable snapshot that every handler changes only through update with copy, so
     * fields a handler does not touch keep their values.
     */
    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Has no replay or buffer, so emit suspends until current collectors take the event, and it is
     * dropped if nothing is collecting.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    private val _error = MutableSharedFlow<Error>()
    val error: Flow<Error> = _error.asSharedFlow()

    /**
     * Reloads the full marker list on every resume and replaces markers, leaving filterItem,
     * isDeleteMode and the selection as they were.
     */
    fun onResume(): Job = viewModelScope.launch {
        markerEopLogger.pageview()

        try {
            val allMarkers = markerRepository.getApplicationBookMarkers()
            _state.update {
                it.copy(markers = allMarkers)
            }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    /**
     * A book that is missing or not installed sets filterItem to null, which UiState treats as the
     * all filter, so choosing such a book clears the filter.
     */
    fun onSelectBook(id: BookId): Job = viewModelScope.launch {
        try {
            val book = bookRepository.getBook(id)?.takeIf { it.isInstalled }
            _state.update {
                it.copy(
                    filterItem = book?.let { book -> MarkerViewModel.FilterItem.FilterBook(book) }
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    fun onSelectColor(color: ApplicationBookMarker.Color): Job = viewModelScope.launch {
        _state.update {
            it.copy(filterItem = FilterItem.FilterColor(color))
        }
    }

    /**
     * Emitted as an event so the screen decides how to close itself.
     */
    fun onClickBack(): Job = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    /**
     * Leaving delete mode also drops the selection, so entering it again starts with nothing
     * selected.
     */
    fun onClickDeleteCancel() {
        markerEopLogger.tapCancelDeleteModeButton()
        _state.update {
            it.copy(
                isDeleteMode = false,
                selectedDeleteMarkers = emptyList()
            )
        }
    }

    fun onClickTrash() {
        markerEopLogger.tapDeleteModeButton()
        _state.update {
            it.copy(isDeleteMode = true)
        }
    }

    /**
     * With nothing selected this returns before logging, so no confirmation dialog opens.
     */
    fun onClickDelete(): Job = viewModelScope.launch {
        if (_state.value.selectedDeleteMarkers.isEmpty()) return@launch
        markerEopLogger.tapDeleteButton()
        _destination.emit(Destination.DeleteConfirm)
    }

    /**
     * Deletes the selection, then reads the list back from the repository instead of removing
     * items locally. Delete mode and the selection are cleared only on success, so after a failure
     * the user stays in delete mode with the same markers selected.
     */
    fun onClickDeleteConfirmOk(): Job = viewModelScope.launch {
        markerEopLogger.tapDeletionAlertDelete()

        try {
            markerRepository.deleteApplicationBookMarkers(_state.value.selectedDeleteMarkers)
            val allMarkers = markerRepository.getApplicationBookMarkers()

            _state.update {
                it.copy(
                    isDeleteMode = false,
                    selectedDeleteMarkers = emptyList(),
                    markers = allMarkers
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    /**
     * Only logs, so delete mode and the selection stay as they were for another try.
     */
    fun onClickDeleteConfirmCancel() {
        markerEopLogger.tapDeletionAlertCancel()
    }

    fun onClickFilterAll(): Job = viewModelScope.launch {
        markerEopLogger.tapFilterButton()

        // distinct keeps the order of first appearance: markers from books A, B, A give [A, B].
        val bookIds = _state.value.markers.map { it.bookId }.distinct()
        _destination.emit(
            Destination.MarkerFilter(
                bookIds = bookIds // markerのbookIdのユニークの本を取得し連れていく
            )
        )
    }

    /**
     * Setting filterItem to null returns the list to the all filter.
     */
    fun onClickFilter() {
        markerEopLogger.tapClearFilterButton()
        _state.update {
            it.copy(filterItem = null)
        }
    }

    /**
     * Selects the whole markers list, not only the markers that match the current filterItem.
     */
    fun onClickDeleteSelectAll() {
        markerEopLogger.tapSelectAllButton()
        _state.update {
            it.copy(selectedDeleteMarkers = it.markers)
        }
    }

    fun onClickDeleteDeselectAll() {
        _state.update {
            it.copy(selectedDeleteMarkers = emptyList())
        }
    }

    fun onClickMarker(marker: ApplicationBookMarker): Job = viewModelScope.launch {
        markerEopLogger.tapMarkerItem()

        try {
            // A book that is missing or not installed throws NotFound, which the outer catch turns
            // into a toast.
            val book = bookRepository.getBook(marker.bookId)
                ?.takeIf { it.isInstalled }
                ?: throw AppException.Book.NotFound()

            // A License.NotFound thrown here reaches the outer catch and becomes a NoLicenseAlert
            // named after marker.productName; any other failure becomes a toast.
            book.checkOpenAvailability(watch.now)

            // errors while resolving the destination are shown as a toast
            try {
                // Any exception in this block, including a License.NotFound, is shown as a toast
                // and never as the license alert. An Ebook ends the coroutine without emitting
                // anything.
                when (book) {
                    is AppBook -> {
                        // Genericco goes straight to its destination with only the marker uid and
                        // skips the content lookup.
                        val destination = if (book.id == AppBookId.Genericco) {
                            Destination.Genericco(marker.uid)
                        } else {
                            // The content is looked up by a ProductKey built from the book id
                            // value, and null content becomes NotFound and then a toast.
                            val content = todoRepository.getContent(ProductKey(book.id.value))
                                ?: throw AppException.Book.NotFound()
                            if (content.isTodayDrugTherapy()) {
                                Destination.TodayDrugTherapy(
                                    bookId = marker.bookId,
                                    uid = marker.uid,
                                    spanId = marker.spanId
                                )
                            } else {
                                Destination.ApplicationBook(content, marker.uid, marker.pageTitle ?: "")
                            }
                        }
                        _destination.emit(destination)
                    }
                    is Ebook -> return@launch // todo ebook対応
                }
            } catch (e: Exception) {
                Timber.e(e)
                _error.emit(Error.Toast(e))
            }
        } catch (e: AppException.License.NotFound) {
            Timber.e(e)
            _error.emit(Error.NoLicenseAlert(marker.productName))
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    fun onClickDeleteMarker(marker: ApplicationBookMarker) {
        // The check and toggle use the equals of ApplicationBookMarker, and the minus operator
        // removes only the first matching entry.
        if (_state.value.selectedDeleteMarkers.contains(marker)) {
            _state.update {
                it.copy(selectedDeleteMarkers = it.selectedDeleteMarkers - marker)
            }
        } else {
            _state.update {
                it.copy(selectedDeleteMarkers = it.selectedDeleteMarkers + marker)
            }
        }
    }

    /**
     * Follows the NoLicenseAlert and sends the user to the licence page in an external app.
     */
    fun onClickOpenLicenseOk(): Job = viewModelScope.launch {
        _destination.emit(Destination.ExternalApp(ExternalApp.LicencePage.url))
    }

    data class UiState(
        /**
         * マーカー削除モード時のみtrue
         */
        val isDeleteMode: Boolean = false,
        /**
         * フィルター選択値
         * [FilterAll]はnullとする
         */
        val filterItem: FilterItem? = null,
        /**
         * 削除するマーカー
         * -> 削除モード時、編集内容の保持に必要
         */
        val selectedDeleteMarkers: List<ApplicationBookMarker> = emptyList(),
        val markers: List<ApplicationBookMarker> = emptyList()
    )

    /**
     * Only one filter is active at a time, because a book filter and a color filter replace each
     * other in the single filterItem field.
     */
    sealed interface FilterItem {
        data class FilterBook(val book: Book) : FilterItem
        data class FilterColor(val color: ApplicationBookMarker.Color) : FilterItem
    }

    sealed interface Destination {
        data object Finish : Destination
        data object DeleteConfirm : Destination
        data class MarkerFilter(val bookIds: List<BookId>) : Destination
        data class Genericco(val uid: String) : Destination
        data class TodayDrugTherapy(val bookId: BookId, val uid: String, val spanId: SpanId) : Destination
        data class ApplicationBook(val content: Content, val uid: String, val title: String) : Destination
        data class ExternalApp(val url: Uri) : Destination
    }

    /**
     * NoLicenseAlert is filled from marker.productName, even though its field is named bookName.
     */
    sealed interface Error {
        data class Toast(val e: Exception) : Error
        data class NoLicenseAlert(val bookName: String) : Error
    }
}
