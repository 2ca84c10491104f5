/*
 * Backs a screen where the user picks which products belong to one folder. onCreate must run
 * first: it loads the folder's selectable items into state, leaving out three fixed product keys
 * and any hidden ones. Each click flips an item's membership in the repository, then mirrors the
 * flip in state, and back emits a one-shot Finish destination. Repository failures are logged and
 * leave state unchanged.
 */
package com.jalvovan.feature.foldermanagement.foldercontentselection.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.FolderContentSelectionItem
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.ProductRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class FolderContentSelectionViewModel @AssistedInject constructor(
    private val productRepository: ProductRepository,
    @Assisted folderId: Int
) : ViewModel() {

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Has no replay, so a Finish emitted while nothing collects is dropped.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    private val folderId = FolderId(folderId)

    fun onCreate() = viewModelScope.launch {
        try {
            val hiddenProductKeyList = productRepository.getHiddenProductKeys()
            // Items with these keys are never shown, whatever the repository returns.
            val productKeyNotDisplayedInFolderList =
                listOf(ProductKey.adoptDrug, ProductKey.geniusAudio, ProductKey.relation) + hiddenProductKeyList
            val items = productRepository.getFolderContentSelectionItems(folderId)
                .filter { it.productKey !in productKeyNotDisplayedInFolderList }
            _state.update { it.copy(items = items) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickBack() = viewModelScope.launch { _destination.emit(Destination.Finish) }

    fun onClickItem(productKey: ProductKey) = viewModelScope.launch {
        try {
            // Clicks on a key not in the loaded list, including any before onCreate finishes, do
            // nothing.
            val item = _state.value.items.find { it.productKey == productKey } ?: return@launch
            if (item.isSelected) {
                productRepository.removeContentFromFolder(productKey, folderId)
            } else {
                productRepository.addContentIntoFolder(productKey, folderId)
            }
            // Runs only after the repository call returns without throwing, so state flips only
            // when storage changed; for example, a selected item becomes unselected after its
            // removal.
            _state.update { state ->
                state.copy(
                    items = state.items.map {
                        if (it.productKey == productKey) {
                            it.copy(isSelected = it.isSelected.not())
                        } else it
                    }
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    data class UiState(
        val items: List<FolderContentSelectionItem> = listOf()
    )

    sealed interface Destination {
        data object Finish : Destination
    }
}
