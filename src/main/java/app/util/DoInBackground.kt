/*
 * Copies a product to the cache unless its gaiji directory already exists, logging any copy
 * failure.
 */
package app.util

import com.jalvovan.domain.data.ProductKey
import main.App
import timber.log.Timber

internal suspend fun doInBackground(pkey: String?) {

    val repository = App.my.todoRepository

    // A null pkey throws here, before any repository call.
    val productKey = ProductKey(pkey!!)

    // An existing gaiji directory ends the call without copying.
    val dir = repository.getGaijiDirectory(productKey)
    if (dir.exists()) {
        return
    }
    try {
        repository.copyProductToCache(ProductKey(pkey!!))
    } catch (e: Exception) {
        Timber.e(e)
    }

}
