/*
 * Lets Dagger build a WebViewModel with its URL given at runtime.
 */
package com.jalvovan.feature.web.viewmodel

import android.net.Uri
import dagger.assisted.AssistedFactory

@AssistedFactory
interface WebViewModelFactory {
  fun create(url: Uri): WebViewModel
}
