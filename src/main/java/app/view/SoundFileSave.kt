/*
 * Resolves a target file in the product directory and a source file from path, then passes both
 * with start, end and length to saveFile.
 */
package app.view

import com.jalvovan.domain.data.ProductKey

import java.io.File

import main.App

suspend fun saveSoundFile(pkey: String, datName: String, path: String, start: Long, end: Long, length: Long) {
    val targetDirectory = App.my.appRepository.getProductDirectory(ProductKey(pkey))
    val target = File(targetDirectory, datName)
    val source = File(path)
    App.my.todoRepository.saveFile(target, source, 0, start, end, length)
}
