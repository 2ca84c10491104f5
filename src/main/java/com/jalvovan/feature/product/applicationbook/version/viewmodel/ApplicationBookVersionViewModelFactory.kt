/*
 * Dagger implements this factory; its @Assisted names must match the view model constructor's to
 * bind each argument.
 */
package com.jalvovan.feature.product.applicationbook.version.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ApplicationBookVersionViewModelFactory {
    fun create(
        @Assisted("productKey") productKey: String,
        @Assisted("fileName") fileName: String?,
    ): ApplicationBookVersionViewModel
}
