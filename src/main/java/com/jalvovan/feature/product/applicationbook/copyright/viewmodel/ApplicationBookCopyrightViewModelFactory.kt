/*
 * Dagger assisted factory; its two String arguments reach the view model by matching @Assisted
 * names, not position.
 */
package com.jalvovan.feature.product.applicationbook.copyright.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface ApplicationBookCopyrightViewModelFactory {

    fun create(
        @Assisted("productKey") productKey: String,
        @Assisted("fileName") fileName: String,
    ): ApplicationBookCopyrightViewModel
}
