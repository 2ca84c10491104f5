/*
 * Dagger assisted-injection factory that builds the drug-price view model from caller-supplied
 * arguments, with Dagger injecting its other dependencies.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface TodayDrugTherapyDrugPriceFrom2013ViewModelFactory {
    /**
     * Qualifiers tell apart the String-typed arguments, which Dagger matches by type; lineNumber,
     * the only Int, needs none.
     */
    fun create(
        @Assisted("productKey") productKey: String,
        lineNumber: Int,
        @Assisted("uid") uid: String,
        @Assisted("kUid") kUid: String?,
    ): TodayDrugTherapyDrugPriceFrom2013ViewModel
}
