/*
 * Creates the product's cache directory and returns its absolute path with a trailing slash; a
 * null pkey throws NullPointerException.
 */
package app.view

import com.jalvovan.domain.data.ProductKey
import main.App

suspend fun shouldOverrideUrlLoadingAppCachePath(pkey: String?): String {
    val dir = App.my.appRepository.createCacheDirectory(ProductKey(pkey!!))
    return "${dir.absolutePath}/"
}
