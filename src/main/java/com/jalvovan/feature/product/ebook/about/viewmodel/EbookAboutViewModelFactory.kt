/*
 * A Dagger assisted factory that builds EbookAboutViewModel from an ISBN string given at runtime.
 */
package com.jalvovan.feature.product.ebook.about.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface EbookAboutViewModelFactory {
    fun create(@Assisted("isbn") isbn: String): EbookAboutViewModel
}
