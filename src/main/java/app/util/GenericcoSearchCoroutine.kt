/*
 * Runs the repository's paged Genericco search and stores the hits, as ContentValues, on the given
 * task instead of returning them.
 */
package app.util

import com.jalvovan.domain.data.ProductKey

import ext.domain.data.toContentValues

import main.App

internal suspend fun genericcoSearch(
    task: AppSearch.SearchTask, pkey: String, orgKanji: String?, orgKana: String?, limit: Int?, offset: Int?, search: AppSearch,
) {
    // The incremental and adopt flags come from search, and empty kanji or kana strings are passed
    // as null.
    var list = App.my.todoRepository
        .searchForGenericco(ProductKey(pkey), orgKanji?.ifEmpty { null }, orgKana?.ifEmpty { null },
            limit!!, offset!!, search.isIncremental, search.isAdopt)
        .map { it.toContentValues(ProductKey(pkey)) }
    task.indexList = list
}
