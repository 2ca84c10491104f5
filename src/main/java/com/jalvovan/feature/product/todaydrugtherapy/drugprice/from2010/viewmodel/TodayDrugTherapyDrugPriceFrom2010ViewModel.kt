/*
 * Holds the state for the 2010 drug price screen. onCreate loads a title, a subtitle and the item
 * list from two repositories and publishes them in one state update. onClickBack emits Finish so
 * the screen can close. If any load throws, the error is only logged and the state keeps its empty
 * defaults.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2010Item
import com.jalvovan.domain.repository.TodayDrugTherapyRepository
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

class TodayDrugTherapyDrugPriceFrom2010ViewModel @AssistedInject constructor(
    private val todayDrugTherapyRepository: TodayDrugTherapyRepository,
    private val todoRepository: TodoRepository,
    @Assisted("productKey") productKey: String,
    @Assisted private val lineNumber: Int,
    @Assisted("uid") private val uid: String
) : ViewModel() {

    data class UiState(
        val title: String = "",
        val subtitle: String = "",
        val items: List<TodayDrugTherapyDrugPriceFrom2010Item> = emptyList()
    )

    sealed interface Destination {
        data object Finish : Destination
    }

    /**
     * The raw assisted string is wrapped once here, so every repository call receives the same
     * ProductKey.
     */
    private val productKey = ProductKey(productKey)

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With no replay or buffer, a Finish emitted while nothing is collecting is dropped. With a
     * collector present, emit suspends until that collector receives it.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    fun onCreate(): Job = viewModelScope.launch {
        try {
            // The three loads run one after another. If any of them throws, the catch skips the
            // update, so a partly loaded state is never published.
            val content =
                todoRepository.getContent(productKey)
            val displayIndex =
                todoRepository.getDisplayIndex(productKey, lineNumber)
            val items = todayDrugTherapyRepository
                .get2010DrugPriceItems(productKey, uid)

            _state.update {
                it.copy(
                    title = content?.name.orEmpty(),
                    subtitle = displayIndex?.kanji.orEmpty(),
                    items = items
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickBack(): Job = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }
}
