/*
 * Asks the shared repository whether incremental search is available for a product.
 */
package app.util

import com.jalvovan.domain.data.ProductKey

import main.App

suspend fun canIncrementalSearch(productKey: ProductKey): Boolean {
    return App.my.todoRepository.canIncrementalSearch(productKey)
}
