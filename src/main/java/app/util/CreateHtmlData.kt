/*
 * Fetches the repository data for a product and number, returned as a byte array.
 */
package app.util

import com.jalvovan.domain.data.ProductKey
import main.App

internal suspend fun createHtmlData(productKey: ProductKey, number: String): ByteArray {

    val repository = App.my.todoRepository
    // Throws if number is not an integer or the repository returns null.
    return repository.getDat(productKey, number.toInt())!!
            .toByteArray()
}
