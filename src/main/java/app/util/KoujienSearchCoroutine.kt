/*
 * Fetches every Koujien match for a kana string and returns one page of them, sliced in memory.
 */
package app.util

import android.content.ContentValues

import com.jalvovan.domain.data.ProductKey

import ext.domain.data.toContentValues

import main.App

internal suspend fun koujienSearch(
    pkey: String, orgKana: String?, offset: Int, limit: Int?
): List<ContentValues> {

    var list = App.my.todoRepository.searchForKoujien(ProductKey(pkey), orgKana!!).map { it.toContentValues(ProductKey(pkey)) }

    var list2 = ArrayList<ContentValues>()
    var i = offset
    // The loop stops at offset plus limit or at the end of the list, so an offset past the end
    // gives an empty list.
    while (i < offset + limit!! && i < list.size) {
        // Each returned entry's text key is set to its preview value.
        list[i].put("text", list[i].getAsString("preview"))
        list2.add(list[i])
        i++
    }
    return list2
}
