/*
 * Dagger assisted factory that builds a CalculatorGuideViewModel for a Calculator the caller
 * supplies.
 */
package com.jalvovan.feature.calculator.guide.viewmodel

import com.jalvovan.feature.calculator.common.Calculator
import dagger.assisted.AssistedFactory

@AssistedFactory
interface CalculatorGuideViewModelFactory {
    fun create(calculator: Calculator): CalculatorGuideViewModel
}
