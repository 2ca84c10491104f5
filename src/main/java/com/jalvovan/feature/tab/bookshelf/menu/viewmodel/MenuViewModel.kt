/*
 * Backs a bookshelf menu screen with one UI state flag, which decides whether the folder sort
 * entry is shown, and a stream of navigation targets for taps. onCreate loads the folders and sets
 * the flag. Every tap handler launches in viewModelScope, logs a tap event (except folder sort)
 * and then emits the matching Destination.
 */
package com.jalvovan.feature.tab.bookshelf.menu.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.eop.logger.BookshelfMenuEopLogger
import com.jalvovan.domain.repository.FolderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class MenuViewModel @Inject constructor(
    private val folderRepository: FolderRepository,
    private val bookshelfMenuEopLogger: BookshelfMenuEopLogger
) : ViewModel() {
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val state: StateFlow<UiState>
        get() = _state.asStateFlow()

    /**
     * Created with no replay or buffer, so a destination emitted while nothing collects is
     * dropped, and emit otherwise suspends until collectors take it.
     */
    private val _destination: MutableSharedFlow<Destination> = MutableSharedFlow()
    val destination: SharedFlow<Destination> = _destination.asSharedFlow()

    /**
     * The flag becomes true only when at least one folder exists; on an exception it keeps its
     * previous value (false at first) and the error is only logged.
     */
    fun onCreate() = viewModelScope.launch {
        try {
            val folders = folderRepository.getFolders()
            _state.update { current -> current.copy(isFolderSortVisible = folders.isNotEmpty()) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickBookmark() = viewModelScope.launch {
        bookshelfMenuEopLogger.tapBookmark()
        _destination.emit(Destination.Bookmark)
    }

    fun onClickHistory() = viewModelScope.launch {
        bookshelfMenuEopLogger.tapHistory()
        _destination.emit(Destination.History)
    }

    fun onClickSticky() = viewModelScope.launch {
        bookshelfMenuEopLogger.tapSticky()
        _destination.emit(Destination.Sticky)
    }

    fun onClickMemo() = viewModelScope.launch {
        bookshelfMenuEopLogger.tapMemo()
        _destination.emit(Destination.Memo)
    }

    fun onClickMarker() = viewModelScope.launch {
        bookshelfMenuEopLogger.tapMarker()
        _destination.emit(Destination.Marker)
    }

    /**
     * Unlike the other handlers, this one emits without logging a tap event.
     */
    fun onClickFolderSort() = viewModelScope.launch {
        _destination.emit(Destination.FolderSort)
    }

    fun onClickDeleteDownloadedBooks() = viewModelScope.launch {
        bookshelfMenuEopLogger.tapDelete()
        _destination.emit(Destination.BookDelete)
    }

    /**
     * Defaults to hidden, so the folder sort entry stays off until onCreate finds folders.
     */
    data class UiState(
        val isFolderSortVisible: Boolean = false
    )

    sealed interface Destination {
        data object FolderSort : Destination

        data object Bookmark : Destination

        data object History : Destination

        data object Sticky : Destination

        data object Memo : Destination

        data object Marker : Destination

        data object BookDelete : Destination
    }
}
