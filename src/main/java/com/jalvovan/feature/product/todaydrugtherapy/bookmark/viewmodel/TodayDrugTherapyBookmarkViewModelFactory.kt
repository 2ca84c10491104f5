/*
 * Builds the bookmark view model from runtime arguments while Dagger supplies the repositories;
 * the two String arguments need distinct @Assisted names.
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface TodayDrugTherapyBookmarkViewModelFactory {
    fun create(
        @Assisted("productKey") productKey: String,
        lineNumber: Int,
        @Assisted("uid") uid: String,
    ): TodayDrugTherapyBookmarkViewModel
}
