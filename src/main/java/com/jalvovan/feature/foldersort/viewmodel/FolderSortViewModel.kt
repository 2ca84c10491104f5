/*
 * Holds the folder order for a sorting screen. onCreate loads folders from the repository into
 * state. onMoveFolder moves one entry and saves the new id order. onClickBack emits a Finish
 * destination. State is exposed as a StateFlow, while navigation and errors go out as shared
 * flows, and any exception in loading or saving is logged and sent as a toast error.
 */
package com.jalvovan.feature.foldersort.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.Folder
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.repository.FolderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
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

@HiltViewModel
class FolderSortViewModel @Inject constructor(
    private val folderRepository: FolderRepository,
) : ViewModel() {

    data class UiState(
        val folders: List<Folder> = emptyList(),
    )

    sealed interface Destination {
        data object Finish : Destination
    }

    sealed interface Error {
        data class Toast(val e: Exception) : Error
    }

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is not delivered later.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    private val _error = MutableSharedFlow<Error>()
    val error: Flow<Error> = _error.asSharedFlow()

    fun onCreate(): Job = viewModelScope.launch {
        try {
            val folders = folderRepository.getFolders()
            _state.update { it.copy(folders = folders) }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }

    fun onClickBack(): Job = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    fun onMoveFolder(from: Int, to: Int): Job = viewModelScope.launch {
        try {
            val mutableList = _state.value.folders.toMutableList()
            // Removes the item at from, then inserts it at to in the shortened list; e.g. [A,B,C]
            // with from 0, to 2 gives [B,C,A]. A bad index throws and leaves state unchanged.
            mutableList.add(to, mutableList.removeAt(from))
            // State is updated before saving, so a failed save still shows the new order.
            _state.update { it.copy(folders = mutableList) }

            // Persist the new order as the list of folder ids
            folderRepository.updateFolderOrders(mutableList.map { it.id })
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Toast(e))
        }
    }
}
