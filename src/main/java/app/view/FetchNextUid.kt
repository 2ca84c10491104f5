/*
 * Asks the repository for the exchange uid that links uid between the nextPkey product and
 * ProductKey.igakuDaijiten, or null if there is none.
 */
package app.view

import com.jalvovan.domain.data.ProductKey
import main.App

internal suspend fun fetchNextUid(nextPkey: String, uid: String): String? {
    return App.my.todoRepository.getExchangeUid(
        ProductKey(nextPkey),
        ProductKey.igakuDaijiten,
        uid
    )
}
