/*
 * Loads the response answers for a product key; a null pkey throws NullPointerException at the !!
 * before any lookup.
 */
package app.view

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ResponseAnswer
import main.App

internal suspend fun fetchResponseAnswers(pkey: String?): List<ResponseAnswer> {
    return App.my.todoRepository.getResponseAnswers(ProductKey(pkey!!))
}
