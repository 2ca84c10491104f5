/*
 * Lets Dagger build the view model with productKey, lineNumber and uid supplied at runtime. The
 * named qualifiers tell the two String arguments apart.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface TodayDrugTherapyDrugPriceFrom2010ViewModelFactory {
    fun create(
        @Assisted("productKey") productKey: String,
        lineNumber: Int,
        @Assisted("uid") uid: String
    ): TodayDrugTherapyDrugPriceFrom2010ViewModel
}
