/*
 * Builds the memo view model from a key, line number and uid supplied by the caller, and the two
 * String parameters are matched by their @Assisted names.
 */
package com.jalvovan.feature.product.todaydrugtherapy.memo.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
public interface TodayDrugTherapyMemoViewModelFactory {
    public fun create(
        @Assisted("productKey") productKey: String,
        lineNumber: Int,
        @Assisted("uid") uid: String
    ): TodayDrugTherapyMemoViewModel
}
