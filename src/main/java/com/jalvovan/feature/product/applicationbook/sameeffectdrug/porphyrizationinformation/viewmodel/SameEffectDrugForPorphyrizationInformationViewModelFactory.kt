/*
 * Dagger assisted factory that builds the view model from arguments given at call time; the two
 * String parameters carry distinct @Assisted names so Dagger can tell same-typed values apart.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface SameEffectDrugForPorphyrizationInformationViewModelFactory {
    fun create(
        @Assisted("productKey") productKey: String,
        lineNumber: Int,
        @Assisted("word") word: String
    ): SameEffectDrugForPorphyrizationInformationViewModel
}
