/*
 * Returns the absolute path for a named sound file in the product's cache directory without
 * creating the file.
 */
package app.view

import com.jalvovan.domain.data.ProductKey

import java.io.File

import main.App

suspend fun soundFilePath(pkey: String, fileName: String): String {
    val targetDirectory = App.my.appRepository.createCacheDirectory(ProductKey(pkey))
    val target = File(targetDirectory, fileName)
    return target.absolutePath
}
