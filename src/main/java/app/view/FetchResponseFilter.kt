/*
 * Loads the response filter for a product key, or null; a null pkey throws NullPointerException at
 * the !!.
 */
package app.view

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ResponseFilter
import main.App

internal suspend fun fetchResponseFilter(pkey: String?): ResponseFilter? {
    return App.my.todoRepository.getResponseFilter(ProductKey(pkey!!))
}
