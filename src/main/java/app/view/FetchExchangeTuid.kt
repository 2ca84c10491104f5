/*
 * Asks the repository for the exchange tuid of a uid under the given product key, or null if there
 * is none.
 */
package app.view

import com.jalvovan.domain.data.ProductKey
import main.App

internal suspend fun fetchExchangeTuid(pkey: String, uid: String): String? {
    return App.my.todoRepository.getExchangeTuid(
        ProductKey(pkey),
        uid
    )
}
