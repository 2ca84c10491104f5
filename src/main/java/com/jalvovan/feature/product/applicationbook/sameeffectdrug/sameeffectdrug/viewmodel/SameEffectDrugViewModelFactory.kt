/*
 * Hilt assisted factory for SameEffectDrugViewModel; its two String parameters are told apart only
 * by their @Assisted names.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface SameEffectDrugViewModelFactory {
    fun create(
        @Assisted("productKey") productKey: String,
        @Assisted("genericId") genericId: String,
        lineNumber: Int
    ): SameEffectDrugViewModel
}
