/*
 * Reports whether uid is related to product pkey, queried under the fixed ProductKey.relation key.
 */
package app.util

import com.jalvovan.domain.data.ProductKey
import main.App

internal suspend fun createHtmlIsRelation(pkey: String, uid: String): Boolean {

    val repository = App.my.todoRepository
    return repository.isRelation(ProductKey.relation, ProductKey(pkey), uid)
}
