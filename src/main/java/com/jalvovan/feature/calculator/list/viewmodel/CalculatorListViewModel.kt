/*
 * Backs a screen that lists a fixed set of calculators and turns taps into one-shot navigation
 * events. The list lives in `UiState` and is never replaced, so calculator ids stay stable for the
 * lifetime of the ViewModel. A tapped id is resolved against that list, logged through the
 * injected logger according to its name resource, and then emitted as a `Destination` on a shared
 * flow, as the back action is.
 */
package com.jalvovan.feature.calculator.list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.eop.logger.CalculatorTopEopLogger
import com.jalvovan.feature.calculator.R
import com.jalvovan.feature.calculator.common.Calculator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.uuid.Uuid
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CalculatorListViewModel @Inject constructor(
    private val calculatorTopEopLogger: CalculatorTopEopLogger,
) : ViewModel() {
    sealed interface Destination {
        data object Finish : Destination
        data class Detail(val calculator: Calculator) : Destination
    }

    /**
     * The default list is rebuilt on each `UiState()` call with fresh random ids, so only ids
     * taken from the instance held in `_state` will match in `onClickCalculator`.
     */
    data class UiState(
        val calculators: List<Calculator> = listOf(
            getCalculator(R.string.calculator_list_posm, "JS0016"),
            getCalculator(R.string.calculator_list_fena, "JS0014"),
            getCalculator(R.string.calculator_list_fek, "JS0015"),
            getCalculator(R.string.calculator_list_na, "JS0011"),
            getCalculator(R.string.calculator_list_ii, "JS0009"),
            getCalculator(R.string.calculator_list_ii_metrix, "JS0010"),
            getCalculator(R.string.calculator_list_gfr, "JS0006"),
            getCalculator(R.string.calculator_list_ccr, "JS0007"),
            getCalculator(R.string.calculator_list_ccr_guess, "JS0008"),
            getCalculator(R.string.calculator_list_year, "JS0005"),
        ),
    )

    private val _state: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val state: StateFlow<UiState>
        get() = _state.asStateFlow()

    /**
     * This flow has no replay, so an event emitted while nothing collects `destination` is dropped
     * rather than delivered later.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination>
        get() = _destination.asSharedFlow()

    fun onClickBack(): Job = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    fun onClickCalculator(id: Uuid): Job = viewModelScope.launch {
        // An id not found in the current list ends the coroutine without logging or navigating.
        val calculator = _state.value.calculators.firstOrNull { it.id == id } ?: return@launch
        // This `when` is a statement with no else branch, so a name resource outside these ten
        // cases skips logging but still navigates.
        when (calculator.nameResId) {
            R.string.calculator_list_posm -> calculatorTopEopLogger.tapPosm()
            R.string.calculator_list_fena -> calculatorTopEopLogger.tapFena()
            R.string.calculator_list_fek -> calculatorTopEopLogger.tapFek()
            R.string.calculator_list_na -> calculatorTopEopLogger.tapNa()
            R.string.calculator_list_ii -> calculatorTopEopLogger.tapInsulinIndex()
            R.string.calculator_list_ii_metrix -> calculatorTopEopLogger.tapInsulinMetrix()
            R.string.calculator_list_gfr -> calculatorTopEopLogger.tapGfr()
            R.string.calculator_list_ccr -> calculatorTopEopLogger.tapCcr()
            R.string.calculator_list_ccr_guess -> calculatorTopEopLogger.tapCcrGues()
            R.string.calculator_list_year -> calculatorTopEopLogger.tapYear()
        }
        // Emission runs only after the logger call returns, inside the same coroutine.
        _destination.emit(Destination.Detail(calculator))
    }
}
