/*
 * Builds the view model with the caller's ISBN string as its assisted parameter.
 */
package com.jalvovan.feature.product.ebook.version.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface EbookVersionViewModelFactory {
    fun create(@Assisted("isbn") isbn: String): EbookVersionViewModel
}
