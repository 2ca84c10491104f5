package com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.data.product.applicationbook.SameEffectDrugItem
import com.jalvovan.domain.repository.ApplicationBookRepository
import com.jalvovan.domain.repository.TodoRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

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

class SameEffectDrugForPorphyrizationInformationViewModel @AssistedInject constructor(
    private val applicationBookRepository: ApplicationBookRepository,
    private val todoRepository: TodoRepository,
    @Assisted("productKey") productKey: String,
    @Assisted private val lineNumber: Int,
    @Assisted("word") private val word: String,
) : ViewModel() {
    /**
     * The raw string is wrapped once, so every repository call and the App destination use the
     * same ProductKey.
     */
    private val productKey = ProductKey(value = productKey)

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState>
        get() = _state.asStateFlow()

    /**
     * With no replay, an event emitted while no collector is active is dropped rather than
     * delivered later, so a navigation event does not fire again when collection restarts.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination>
        get() = _destination.asSharedFlow()

    fun onCreate(): Job = viewModelScope.launch {
        try {
            val content = todoRepository.getContent(productKey = productKey)
            // The title stays null when getContent returns null; the subtitle is always the
            // assisted word.
            _state.update {
                it.copy(
                    title = content?.name,
                    subtitle = word,
                )
            }
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    fun onResume(): Job = viewModelScope.launch {
        try {
            // The whole list is replaced, so changes saved elsewhere since the last resume are
            // picked up.
            val items = applicationBookRepository.getSameEffectDrugItemsForPorphyrizationInformation(
                productKey = productKey,
                word = word,
            )
            _state.update { it.copy(items = items) }
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    fun onClickBack(): Job = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    fun onClickCheckbox(
        receiptElectronicProcessingCode: ReceiptElectronicProcessingCode?,
    ): Job = viewModelScope.launch {
        // A null code or a code that is not in the current list ends the call without touching the
        // repository.
        if (receiptElectronicProcessingCode == null) return@launch
        val item = _state.value.items.find { it.receiptElectronicProcessingCode == receiptElectronicProcessingCode }
        if (item == null) return@launch
        try {
            // The new flag is stored first; the local list takes that same flag only if this call
            // did not throw, so the UI shows only what was saved.
            todoRepository.updateAdoptDrug(
                code = receiptElectronicProcessingCode,
                isCheck = !item.isAdoptDrug,
            )
            _state.update { state ->
                state.copy(
                    items = state.items.map {
                        if (it.receiptElectronicProcessingCode == receiptElectronicProcessingCode) {
                            // The flag is flipped from the value read before the repository call.
                            // For example, if isAdoptDrug was false, true is stored and shown.
                            // Every row with a matching code gets the new value.
                            it.copy(isAdoptDrug = !item.isAdoptDrug)
                        } else {
                            it
                        }
                    },
                )
            }
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    fun onClickMemo(
        receiptElectronicProcessingCode: ReceiptElectronicProcessingCode?,
    ): Job = viewModelScope.launch {
        if (receiptElectronicProcessingCode == null) return@launch
        // The memo target uses the fixed adoptDrugMemo key rather than this screen's product key,
        // with the code's value as uid and the line number given at construction.
        val destination = Destination.MemoEdit(
            productKey = ProductKey.adoptDrugMemo,
            lineNumber = lineNumber,
            uid = receiptElectronicProcessingCode.value,
        )
        _destination.emit(destination)
    }

    fun onClickItem(
        receiptElectronicProcessingCode: ReceiptElectronicProcessingCode?,
    ): Job = viewModelScope.launch {
        // Unlike the other row handlers, a null code is not rejected first; it matches an item
        // whose own code is null.
        val item = _state.value.items.find {
            it.receiptElectronicProcessingCode == receiptElectronicProcessingCode
        } ?: return@launch
        try {
            // A null display index ends the call without navigating.
            val displayIndex = todoRepository.getDisplayIndex(
                productKey = productKey,
                isTodayDrugTherapy = false,
                kuid = item.kUid,
                pageAnchor = null,
            ) ?: return@launch
            val destination = Destination.App(
                productKey = productKey,
                displayIndex = displayIndex,
            )
            _destination.emit(destination)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    /**
     * The defaults give an empty, untitled screen until onCreate and onResume have loaded.
     */
    data class UiState(
        val title: String? = null,
        val subtitle: String? = null,
        val items: List<SameEffectDrugItem> = emptyList(),
    )

    /**
     * The UI collects these from destination: Finish closes the screen, App opens a display index,
     * and MemoEdit opens the memo editor.
     */
    sealed interface Destination {
        data object Finish : Destination

        data class App(
            val productKey: ProductKey,
            val displayIndex: DisplayIndex
        ) : Destination

        data class MemoEdit(
            val productKey: ProductKey,
            val lineNumber: Int,
            val uid: String,
        ) : Destination
    }
}
