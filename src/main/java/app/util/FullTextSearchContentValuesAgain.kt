/*
 * Runs the same full-text search as fullTextSearchContentValues and maps each hit to a
 * ContentValues row for one product key.
 */
package app.util

import android.content.ContentValues
import com.jalvovan.domain.data.ProductKey
import ext.domain.data.toContentValues
import main.App

suspend fun fullTextSearchContentValuesAgain(
    tempProductKey: String?,
    orgKanji: String?,
    orgKana: String?,
    limit: Int?,
    offset: Int?
): List<ContentValues> {
    // The key is wrapped once up front, so a null tempProductKey throws NullPointerException
    // before any search starts.
    val productKey = ProductKey(tempProductKey!!)
    // Empty kanji or kana become null, so an empty string and null are sent alike; a null limit or
    // offset throws.
    val results = App.my.todoRepository.fullTextSearch(
        productKey = productKey,
        kanji = orgKanji?.takeIf { it.isNotEmpty() },
        kana = orgKana?.takeIf { it.isNotEmpty() },
        limit = limit!!,
        offset = offset!!
    ).map { result ->
        result.toContentValues(ProductKey(tempProductKey))
    }
    return results
}
