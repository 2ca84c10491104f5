/*
 * Assisted factory through which Hilt builds a GenericcoViewModel for a given uid.
 */
package com.jalvovan.feature.product.genericco.viewmodel

import dagger.assisted.AssistedFactory

@AssistedFactory
interface GenericcoViewModelFactory {
    fun create(
        uid: String,
    ): GenericcoViewModel
}
