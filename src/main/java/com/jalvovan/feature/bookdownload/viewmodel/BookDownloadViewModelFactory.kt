/*
 * Creates a BookDownloadViewModel with the BookDownloadMode passed in at call time.
 */
package com.jalvovan.feature.bookdownload.viewmodel

import com.jalvovan.feature.common.data.BookDownloadMode
import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface BookDownloadViewModelFactory {
    fun create(mode: BookDownloadMode): BookDownloadViewModel
}
