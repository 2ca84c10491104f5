/*
 * Builds a data file's full path by appending its name, after a slash, to the product's directory.
 */
package app.view

import com.jalvovan.domain.data.ProductKey
import main.App

suspend fun parseActionPath(pkey: String, datName: String): String {
    val dir = App.my.appRepository.getProductDirectory(ProductKey(pkey))
    return "${dir.absolutePath}/$datName"
}
