/*
 * Fetches the ImportantWord recorded for a uid under the given product key, and passes on the
 * repository's null result unchanged.
 */
package app.view

import com.jalvovan.domain.data.ImportantWord
import com.jalvovan.domain.data.ProductKey
import main.App

internal suspend fun fetchImportantWord(pkey: String, uid: String): ImportantWord? {
    return App.my.todoRepository.getImportantWord(
        ProductKey(pkey),
        uid
    )
}
