package app.util

import android.content.ContentValues

import com.jalvovan.domain.data.ProductKey

import ext.domain.data.toContentValues

import main.App

/**
 * PCIの辞書の検索.
 *
 * 検索語から[AppSearch.SearchTask]に検索結果を格納する.
 * DBからのデータを[com.jalvovan.domain.data.PciSearchResult]から[ContentValues]に
 * 変換して[AppSearch.SearchTask.indexList]に格納する.
 *
 * @param task     検索結果の取得先のタスク
 * @param key      商品キー
 * @param orgKanji 漢字検索語
 * @param orgKana  ひらがなカタカナ検索語
 * @param orgBig   大分類の検索条件
 * @param orgMid   中分類の検索条件
 * @param limit    最大検索件数
 * @param offset   取得データの先頭位置
 */
internal suspend fun AppSearch.searchPciTask(
    task: AppSearch.SearchTask,
    key: ProductKey,
    orgKanji: String?,
    orgKana: String?,
    orgBig: String?,
    orgMid: String?,
    limit: Int,
    offset: Int
) {
    // Empty strings in any of the four conditions are passed as null, so the repository gets no
    // value rather than an empty one.
    val index = App.my.todoRepository.searchForPci(
        key,
        orgKanji.takeIf { it?.isNotEmpty() == true },
        orgKana.takeIf { it?.isNotEmpty() == true },
        orgBig.takeIf { it?.isNotEmpty() == true },
        orgMid.takeIf { it?.isNotEmpty() == true },
        limit, offset
    )
    // The new list replaces any earlier indexList rather than adding to it.
    task.indexList = mutableListOf<ContentValues>().also { ll ->
        index.forEach { dd ->
            ll.add(dd.toContentValues(key))
        }
    }
}
