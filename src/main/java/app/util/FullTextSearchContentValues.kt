/*
 * Runs a full-text search for one product and maps each hit to a ContentValues row, passing empty
 * kanji or kana strings to the repository as null.
 */
package app.util

import android.content.ContentValues
import com.jalvovan.domain.data.ProductKey
import ext.domain.data.toContentValues
import main.App

suspend fun fullTextSearchContentValues(
    productKey: String?,
    orgKanji: String?,
    orgKana: String?,
    limit: Int?,
    offset: Int?
): List<ContentValues> {
    // A null productKey, limit or offset throws NullPointerException here, before the repository
    // is called.
    val results = App.my.todoRepository.fullTextSearch(
        productKey = ProductKey(productKey!!),
        kanji = orgKanji?.takeIf { it.isNotEmpty() },
        kana = orgKana?.takeIf { it.isNotEmpty() },
        limit = limit!!,
        offset = offset!!
    ).map { result ->
        result.toContentValues(ProductKey(productKey))
    }
    return results
}
