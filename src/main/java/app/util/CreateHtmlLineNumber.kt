/*
 * Returns the line number of the first text entry for a product and uid, or null.
 */
package app.util

import com.jalvovan.domain.data.ProductKey
import main.App
import timber.log.Timber

internal suspend fun createHtmlLineNumber(productKey: ProductKey, uid: String): String? {

    // An empty result or any exception, which is logged, yields null.
    try {
        val repository = App.my.todoRepository
        val textLineNumbers = repository.getTextLineNumbers(productKey, uid)
        return textLineNumbers.firstOrNull()?.lineNumber
    } catch (e: Exception) {
        Timber.e(e)
        return null
    }
}
