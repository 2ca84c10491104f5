/*
 * Drives the memo screen for one product line. Each onResume call reloads the memo item from the
 * repository into a StateFlow, and back and memo taps become one-shot navigation events on a
 * SharedFlow. The construction-time key, line number and uid are used for loading, and the key and
 * line number also go into the edit destination.
 */
package com.jalvovan.feature.product.todaydrugtherapy.memo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyMemoItem
import com.jalvovan.domain.repository.TodayDrugTherapyRepository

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

class TodayDrugTherapyMemoViewModel @AssistedInject constructor(
    private val todayDrugTherapyRepository: TodayDrugTherapyRepository,
    @Assisted("productKey") productKey: String,
    @Assisted private val lineNumber: Int,
    @Assisted("uid") private val uid: String,
) : ViewModel() {
    /**
     * The raw string is wrapped once, so the load and the MemoEdit destination share the same
     * typed key.
     */
    private val productKey = ProductKey(productKey)

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState>
        get() = _state.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is dropped, not delivered later.
     */
    private val _destination = MutableSharedFlow<Destination>()
    public val destination: Flow<Destination>
        get() = _destination.asSharedFlow()

    fun onResume(): Job = viewModelScope.launch {
        try {
            todayDrugTherapyRepository.getMemoItem(productKey, lineNumber, uid).also { item ->
                _state.update { it.copy(item = item) }
            }
        } catch (e: Exception) {
            // A failed load is only logged, so the state keeps its previous item, which is null
            // before any successful load.
            Timber.e(e)
        }
    }

    fun onClickBack(): Job = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    /**
     * This uid shadows the one given at construction, and when it is null no destination is
     * emitted.
     */
    fun onClickMemo(uid: String?): Job = viewModelScope.launch {
        if (uid != null) {
            _destination.emit(
                Destination.MemoEdit(
                    productKey,
                    uid,
                    lineNumber
                )
            )
        }
    }

    data class UiState(
        val item: TodayDrugTherapyMemoItem? = null
    )

    sealed interface Destination {
        data object Finish : Destination

        data class MemoEdit(
            val productKey: ProductKey,
            val uid: String,
            val lineNumber: Int
        ) : Destination
    }
}
