/*
 * Searches new drugs for a product, with optional kanji, kana and category filters, and returns
 * one ContentValues row per hit. Empty filter strings are sent as null, and the incremental and
 * adopt flags come from the given AppSearch.
 */
package app.util

import android.content.ContentValues
import com.jalvovan.domain.data.ProductKey
import ext.domain.data.toContentValues
import main.App

suspend fun newDrugSearchContentValues(
    productKey: ProductKey,
    orgKanji: String?,
    orgKana: String?,
    big: String?,
    mid: String?,
    limit: Int?,
    offset: Int?,
    search: AppSearch
): List<ContentValues> {
    // Unlike the full-text helpers, productKey arrives already typed, but limit and offset must
    // still be non-null or the !! throws.
    val result = App.my.todoRepository.searchForNewDrug(
        productKey = productKey,
        kanji = orgKanji?.takeIf { it.isNotEmpty() },
        kana = orgKana?.takeIf { it.isNotEmpty() },
        bigCategory = big?.takeIf { it.isNotEmpty() },
        middleCategory = mid?.takeIf { it.isNotEmpty() },
        limit = limit!!,
        offset = offset!!,
        isIncremental = search.isIncremental,
        isAdopt = search.isAdopt
    ).map { it.toContentValues(productKey) }
    return result
}
