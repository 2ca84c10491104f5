/*
 * Lets callers build the about-web view model with a title, subtitle and URL chosen at runtime.
 */
package com.jalvovan.feature.product.applicationbook.aboutweb.viewmodel

import android.net.Uri
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ApplicationBookAboutWebViewModelFactory {
    /**
     * The named keys keep the two String? arguments apart.
     */
    fun create(
        @Assisted("title") title: String?,
        @Assisted("subtitle") subtitle: String?,
        url: Uri): ApplicationBookAboutWebViewModel
}
