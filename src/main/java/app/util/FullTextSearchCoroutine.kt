package app.util

import android.content.ContentValues

import com.jalvovan.domain.data.ProductKey

import ext.domain.data.toContentValues

import main.App

internal suspend fun fullTextSearch(
    pkey: String?, orgKanji: String?, orgKana: String?, limit: Int?, offset: Int?,
): List<ContentValues> {
    // Empty orgKanji or orgKana strings are passed as null; a null pkey, limit or offset throws at
    // the !! here.
    val results = App.my.todoRepository.fullTextSearch(
        ProductKey(pkey!!),
        orgKanji?.ifEmpty { null }, orgKana?.ifEmpty { null },
        limit!!, offset!!
    )
    return results.map { it.toContentValues(ProductKey(pkey)) }
}
