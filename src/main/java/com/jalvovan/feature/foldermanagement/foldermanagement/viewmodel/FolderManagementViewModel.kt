/*
 * Keeps the folder list for a folder management screen and turns user actions into one-off
 * navigation events. Folders come from ProductRepository into the state flow. onCreate loads them,
 * and each create, rename or delete first writes to the repository and then reloads the whole
 * list. Navigation goes out through a shared flow. A rename can only start for a folder that is in
 * the loaded list.
 */
package com.jalvovan.feature.foldermanagement.foldermanagement.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.Folder
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.repository.ProductRepository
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

class FolderManagementViewModel @Inject constructor(
    private val productRepository: ProductRepository,
) : ViewModel() {

    /**
     * Holds only what the repository last returned from getFolders, or an empty list before the
     * first successful load.
     */
    data class UiState(
        val folders: List<Folder> = emptyList(),
    )

    sealed interface Destination {
        // 作成
        data object Create : Destination

        // 名前の変更
        data class Rename(
            val id: FolderId,
            val name: String,
        ) : Destination

        // 削除確認
        data class DeleteConfirm(
            val id: FolderId,
        ) : Destination

        // フォルダーのコンテンツ選択
        data class FolderContentSelection(
            val id: FolderId,
        ) : Destination

        // メニュー
        data class Menu(
            val id: FolderId,
        ) : Destination
    }

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> get() = _state.asStateFlow()

    /**
     * With no replay and no buffer, emit waits until current collectors receive the value, and an
     * event emitted while nothing collects is lost.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> get() = _destination.asSharedFlow()

    /**
     * Failures are only logged, so the state keeps its previous folders, and an empty list after a
     * failed first load.
     */
    fun onCreate() = viewModelScope.launch {
        try {
            val folders = productRepository.getFolders()
            _state.update { it.copy(folders = folders) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * If the create fails, the reload is skipped. If only the reload fails, the new folder exists
     * but the old list stays on screen.
     */
    fun onFragmentResultCreate(name: String) = viewModelScope.launch {
        try {
            productRepository.createFolder(name)
        } catch (e: Exception) {
            Timber.e(e)
            return@launch
        }

        try {
            val folders = productRepository.getFolders()
            _state.update { it.copy(folders = folders) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Same write-then-reload pattern as create, so the shown name changes only after getFolders
     * succeeds.
     */
    fun onFragmentResultRename(id: FolderId, name: String) = viewModelScope.launch {
        try {
            productRepository.updateFolderName(id, name)
        } catch (e: Exception) {
            Timber.e(e)
            return@launch
        }

        try {
            val folders = productRepository.getFolders()
            _state.update { it.copy(folders = folders) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickCreate() = viewModelScope.launch {
        _destination.emit(Destination.Create)
    }

    fun onClickFolder(id: FolderId) = viewModelScope.launch {
        _destination.emit(Destination.FolderContentSelection(id))
    }

    fun onClickMenu(id: FolderId) = viewModelScope.launch {
        _destination.emit(Destination.Menu(id))
    }

    fun onClickRename(id: FolderId) = viewModelScope.launch {
        // The name comes from the cached list. For example, an id missing from it, such as before
        // onCreate finished, emits nothing, and no rename opens.
        val name = _state.value.folders.firstOrNull { it.id == id }?.name ?: return@launch
        _destination.emit(Destination.Rename(id, name))
    }

    fun onClickDelete(id: FolderId) = viewModelScope.launch {
        _destination.emit(Destination.DeleteConfirm(id))
    }

    /**
     * Reached after the DeleteConfirm step from onClickDelete. A failed delete leaves the list
     * untouched.
     */
    fun onClickDeleteOk(id: FolderId) = viewModelScope.launch {
        try {
            productRepository.deleteFolder(id)
        } catch (e: Exception) {
            Timber.e(e)
            return@launch
        }

        try {
            val folders = productRepository.getFolders()
            _state.update { it.copy(folders = folders) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
