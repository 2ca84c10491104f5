/*
 * Lets dependency injection build the fragment view model from a product key known only at
 * runtime.
 */
package com.jalvovan.feature.calculator.calculator.viewmodel

import dagger.assisted.AssistedFactory

@AssistedFactory
interface CalculatorFragmentViewModelFactory {
    fun create(productKey: Int): CalculatorFragmentViewModel
}
