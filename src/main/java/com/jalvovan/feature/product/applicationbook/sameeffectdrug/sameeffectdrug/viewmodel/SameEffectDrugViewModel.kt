/*
 * Backs a screen that lists drugs with the same effect for one product and generic ID, exposing a
 * single UiState plus one-shot navigation and error events. onCreate fills the title and subtitle,
 * and onResume reloads the item list. The click handlers act only on items already held in state,
 * so they do nothing until onResume has loaded the list. Toggling a checkbox writes the adopt flag
 * through the repository before mirroring it locally. Opening an item resolves the latest
 * today-drug-therapy content and a display index, or emits an error instead.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.GenericId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.data.product.applicationbook.SameEffectDrugItem
import com.jalvovan.domain.repository.ApplicationBookRepository
import com.jalvovan.domain.repository.TodoRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

class SameEffectDrugViewModel @AssistedInject constructor(
    private val applicationBookRepository: ApplicationBookRepository,
    private val todoRepository: TodoRepository,
    @Assisted("productKey") productKey: String,
    @Assisted("genericId") genericId: String,
    @Assisted private val lineNumber: Int,
) : ViewModel() {

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With the default zero replay and no buffer, an event emitted while nothing collects is
     * dropped rather than queued.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    private val _error = MutableSharedFlow<Error>()
    val error: Flow<Error> = _error.asSharedFlow()

    private val productKey = ProductKey(productKey)
    private val genericId = GenericId(genericId)

    fun onCreate() = viewModelScope.launch {
        try {
            // タイトルはコンテンツ名を使う
            val content = todoRepository.getContent(productKey)
            // If either lookup throws, the update is skipped, so title and subtitle stay null.
            val subtitle = applicationBookRepository.getSameEffectDrugName(productKey, genericId)

            _state.update {
                it.copy(
                    title = content?.name,
                    subtitle = subtitle
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // 再開時にアイテム一覧を取得し直す
    fun onResume() = viewModelScope.launch {
        try {
            val items = applicationBookRepository.getSameEffectDrugItems(productKey, genericId)
            // The whole list is replaced, and a failed reload keeps the previous list.
            _state.update { it.copy(items = items) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickBack() = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    fun onClickCheckbox(receiptElectronicProcessingCode: ReceiptElectronicProcessingCode?) = viewModelScope.launch {
        receiptElectronicProcessingCode ?: return@launch
        // The current flag is read from this snapshot, so a click before items are loaded, or on
        // an unknown code, is ignored.
        val item = _state.value.items.firstOrNull { it.receiptElectronicProcessingCode == receiptElectronicProcessingCode } ?: return@launch
        try {
            // The state changes only after the repository write succeeds, so the screen never
            // shows a flag that failed to persist. For example, an unchecked item sends true and
            // then shows as checked.
            todoRepository.updateAdoptDrug(receiptElectronicProcessingCode, !item.isAdoptDrug)
            _state.update {
                it.copy(
                    items = it.items.map {
                        if (it.receiptElectronicProcessingCode == receiptElectronicProcessingCode) {
                            // The snapshot's flag is negated here, not the inner item's, so the
                            // stored and shown values match.
                            it.copy(isAdoptDrug = !item.isAdoptDrug)
                        } else {
                            it
                        }
                    }
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickMemo(receiptElectronicProcessingCode: ReceiptElectronicProcessingCode?) = viewModelScope.launch {
        receiptElectronicProcessingCode ?: return@launch
        // Uses the fixed adoptDrugMemo key rather than this screen's productKey, and passes the
        // code's raw string as the uid.
        _destination.emit(Destination.MemoEdit(ProductKey.adoptDrugMemo, lineNumber, receiptElectronicProcessingCode.value))
    }

    fun onClickItem(receiptElectronicProcessingCode: ReceiptElectronicProcessingCode?) = viewModelScope.launch {
        val item = _state.value.items.firstOrNull { it.receiptElectronicProcessingCode == receiptElectronicProcessingCode } ?: return@launch
        try {
            val content = todoRepository.getLatestTodayDrugTherapy()
            // Shadows the screen's productKey; from here on, it is the therapy content's key.
            val productKey = content?.productKey
            if (content == null || productKey == null) {
                _error.emit(Error.TodayDrugTherapyNotInstalled)
                return@launch
            }
            val displayIndex =
                todoRepository.getDisplayIndex(productKey, true, item.kUid, null)
            if (displayIndex != null) {
                _destination.emit(Destination.ApplicationBook(productKey, content, displayIndex))
            } else {
                _error.emit(Error.DataNotIncludedInTodayDrugTherapy)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The defaults render an empty screen until the loads finish.
     */
    data class UiState(
        val title: String? = null,
        val subtitle: String? = null,
        val items: List<SameEffectDrugItem> = emptyList(),
    )

    interface Destination {
        data object Finish : Destination
        data class ApplicationBook(
            val productKey: ProductKey,
            val content: Content,
            val displayIndex: DisplayIndex,
        ) : Destination
        data class MemoEdit(
            val productKey: ProductKey,
            val lineNumber: Int,
            val uid: String,
        ) : Destination
    }

    /**
     * Each case is a distinct reason why the item could not be opened.
     */
    interface Error {
        data object TodayDrugTherapyNotInstalled : Error
        data object DataNotIncludedInTodayDrugTherapy : Error
    }
}
