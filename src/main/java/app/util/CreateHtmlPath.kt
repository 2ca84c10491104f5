/*
 * Returns the product's directory as an absolute path with a trailing slash.
 */
package app.util

import com.jalvovan.domain.data.ProductKey
import main.App

internal suspend fun createHtmlPath(pkey: String): String {

    val repository = App.my.appRepository
    return repository.getProductDirectory(ProductKey(pkey))
            .absolutePath + "/"
}
