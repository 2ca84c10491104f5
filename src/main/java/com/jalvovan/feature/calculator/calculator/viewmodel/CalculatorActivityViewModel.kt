/*
 * Loads the calculator for the assisted integer key, reports its name to analytics, publishes that
 * name as the screen title and then signals navigation to the calculator destination. The caller
 * gets this view model from the assisted factory and should call onCreate only after it starts
 * collecting state and destination.
 */
package com.jalvovan.feature.calculator.calculator.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.ProductKeyBase
import com.jalvovan.domain.data.analytics.Action
import com.jalvovan.domain.data.analytics.Category
import com.jalvovan.domain.repository.AnalyticsRepository
import com.jalvovan.domain.repository.CalculatorRepository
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

class CalculatorActivityViewModel @AssistedInject constructor(
    private val analyticsRepository: AnalyticsRepository,
    private val calculatorRepository: CalculatorRepository,
    @Assisted productKey: Int,
): ViewModel() {

    data class UiState(
        val title: String = "",
    )

    sealed interface Destination {
        data class Calculator(
            val productKey: ProductKeyBase.Calculator,
        ): Destination
    }

    private val _state = MutableStateFlow(UiState())
    /**
     * With no replay or buffer, a destination emitted while nothing is collecting is lost, and
     * emit suspends until the current collectors have received it.
     */
    private val _destination = MutableSharedFlow<Destination>()

    val state: StateFlow<UiState>
        get() = _state.asStateFlow()
    val destination: Flow<Destination>
        get() = _destination.asSharedFlow()

    private val productKey = ProductKeyBase.Calculator(productKey)

    fun onCreate() = viewModelScope.launch {
        try {
            // No calculator for this key: nothing to show or navigate to
            val calculator = calculatorRepository.getCalculator(productKey) ?: return@launch
            val title = calculator.name
            analyticsRepository.sendEvent(
                category = Category.CALC,
                action = Action.Other(title)
            )

            _state.update { it.copy(title = title) }
        } catch (e: Exception) {
            Timber.e(e)
        }

        val destination = Destination.Calculator(productKey)
        _destination.emit(destination)
    }

}
