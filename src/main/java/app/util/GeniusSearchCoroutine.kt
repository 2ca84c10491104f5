/*
 * Fetches every Genius match for a kana string, then keeps one page of them in memory and stores
 * that page on the task.
 */
package app.util

import android.content.ContentValues

import com.jalvovan.domain.data.ProductKey

import ext.domain.data.toContentValues

import main.App

internal suspend fun geniusSearch(task: AppSearch.SearchTask, pkey: String, orgKana: String?, offset: Int, limit: Int?) {
    var list = App.my.todoRepository.searchForGenius(ProductKey(pkey), orgKana!!).map { it.toContentValues(ProductKey(pkey)) }
    var list2 = ArrayList<ContentValues>()
    var i = offset
    // With offset 10 and limit 5, entries 10 to 14 are kept, or fewer if the list ends first.
    while (i < offset + limit!! && i < list.size) {
        // Each kept entry's text key is set to its preview value.
        list[i].put("text", list[i].getAsString("preview"))
        list2.add(list[i])
        i++
    }
    task.indexList = list2
}
