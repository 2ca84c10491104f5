/*
 * Lets dependency injection build the activity view model from a product key known only at
 * runtime.
 */
package com.jalvovan.feature.calculator.calculator.viewmodel

import dagger.assisted.AssistedFactory

@AssistedFactory
interface CalculatorActivityViewModelFactory {
    fun create(productKey: Int): CalculatorActivityViewModel
}
