/*
 * Runs the repository's paged index search for a product key and returns the hits as ContentValues
 * tagged with that key.
 */
package app.util

import android.content.ContentValues

import com.jalvovan.domain.data.ProductKey

import ext.domain.data.toContentValues

import main.App

internal suspend fun indexSearchValues(
    productKey: ProductKey, orgKanji: String?, orgKana: String?, big: String?, mid: String?, limit: Int?, offset: Int?,
): List<ContentValues> {
    // Each of the four filter strings is passed as null when empty; a null limit or offset throws.
    val results = App.my.todoRepository.indexSearch(
        productKey,
        orgKanji?.ifEmpty { null }, orgKana?.ifEmpty { null }, big?.ifEmpty { null }, mid?.ifEmpty { null },
        limit!!, offset!!
    )
    return results.map { it.toContentValues(productKey) }
}
