/*
 * Hilt assisted factory for ApplicationBookAboutViewModel; the two String parameters carry
 * distinct @Assisted ids so Dagger can tell them apart.
 */
package com.jalvovan.feature.product.applicationbook.about.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ApplicationBookAboutViewModelFactory {
    fun create(
        @Assisted("productKey") productKey: String,
        @Assisted("subtitle") subtitle: String?,
        aboutDepth: Int,
    ): ApplicationBookAboutViewModel
}
