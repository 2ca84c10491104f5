/*
 * Dagger assisted factory that builds the detail view model, with the Calculator it works on
 * passed in at runtime.
 */
package com.jalvovan.feature.calculator.detail.viewmodel

import com.jalvovan.feature.calculator.common.Calculator
import dagger.assisted.AssistedFactory

@AssistedFactory
interface CalculatorDetailFragmentViewModelFactory {
    fun create(calculator: Calculator): CalculatorDetailFragmentViewModel
}
