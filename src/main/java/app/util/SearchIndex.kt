/*
 * Runs the repository's index search for one product key and returns each row converted to
 * ContentValues.
 */
package app.util

import android.content.ContentValues
import com.jalvovan.domain.data.ProductKey
import ext.domain.data.toContentValues
import main.App

suspend fun searchIndex(
    productKey: ProductKey,
    qs_kanji: String?, qs_kana: String?,
    qs_big: String?, qs_mid: String?,
    limit: Int, offset: Int
) : List<ContentValues>
{
    // Empty query strings reach the repository as null rather than as empty text.
    return App.my.todoRepository.indexSearch(
        productKey,
        qs_kanji.hasLen(), qs_kana.hasLen(),
        qs_big.hasLen(), qs_mid.hasLen(), limit, offset
    ).map {
        it.toContentValues(productKey)
    }
}
