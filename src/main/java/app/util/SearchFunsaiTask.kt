/*
 * Runs the funsai dictionary search for one SearchTask and picks one of three paths: index only,
 * full text only, or both. The choice depends on the search word, the task's isMore and
 * isMoreFullText flags, and isAdopt. Each repository row becomes ContentValues and is stored in
 * task.indexList or task.fullList. resultType is set to FULL or INDEX_FULL, and is left unchanged
 * on the index-only path.
 */
package app.util

import android.content.ContentValues
import android.text.TextUtils

import com.jalvovan.domain.data.ProductKey

import common.util.Def

import ext.domain.data.toContentValues

import main.App

/**
 * 粉砕錠・剤形の辞書の検索.
 *
 * 検索語から[AppSearch.SearchTask]に検索結果を格納する.
 * DBからのデータを[com.jalvovan.domain.data.DisplayIndexFull]から[ContentValues]に
 * 変換して[AppSearch.SearchTask.indexList]および
 * [AppSearch.SearchTask.fullList]に格納する.
 *
 * @param task     検索結果の取得先のタスク
 * @param kanji    検索語<br>未指定の場合はインデックス検索のみ行う
 * @param key      商品キー
 * @param orgKanji 漢字検索語
 * @param orgKana  ひらがなカタカナ検索語
 * @param limit    最大検索件数
 * @param offset   取得データの先頭位置
 * @param pkey     全文検索の商品キー
 */
internal suspend fun AppSearch.searchFunsaiTask(
    task: AppSearch.SearchTask,
    kanji: String?,
    key: ProductKey,
    orgKanji: String?,
    orgKana: String?,
    limit: Int,
    offset: Int,
    pkey: String?
) {
    // isAdopt or an empty kanji forces index-only before the flags are checked. Example: with
    // kanji "a", isMore=true and isMoreFullText=false, this branch runs. With isMoreFullText=true
    // it falls to the next branch, and with isMore=false it reaches the last one.
    if (TextUtils.isEmpty(kanji) || (task.isMore && !task.isMoreFullText) || isAdopt) { // 検索語なし、続きがインデックスのみ、採用のみの場合はインデックス検索のみ
        // Empty orgKanji and orgKana strings are turned into null by takeIf, so the repository
        // never gets "".
        val index = App.my.todoRepository.searchForFunsai(
            key,
            orgKanji.takeIf { it?.isNotEmpty() == true },
            orgKana.takeIf { it?.isNotEmpty() == true },
            limit, offset, isAdopt
        )
        // Index rows are keyed with key, but full-text rows are keyed with ProductKey(pkey).
        task.indexList = mutableListOf<ContentValues>().also { ll ->
            index.forEach { dd ->
                ll.add(dd.toContentValues(key))
            }
        }
    } else if (task.isMore && task.isMoreFullText) { // 続きが全文のみの場合、全文検索のみ
        // 全文検索だけ行う
        task.resultType = Def.SearchResultType.FULL
        // pkey must be non-null on this path, or the !! throws NullPointerException.
        val fullList = App.my.todoRepository.fullTextSearchForFunsai(
            ProductKey(pkey!!),
            orgKanji.takeIf { it?.isNotEmpty() == true },
            orgKana.takeIf { it?.isNotEmpty() == true },
            limit, offset
        )
        task.fullList = mutableListOf<ContentValues>().also { ll ->
            fullList.forEach { dd ->
                ll.add(dd.toContentValues(ProductKey(pkey)))
            }
        }
    } else {
        // インデックス検索と全文検索の両方を行う.
        task.resultType = Def.SearchResultType.INDEX_FULL
        // インデックス検索を行う.
        val index = App.my.todoRepository.searchForFunsai(
            key,
            orgKanji.takeIf { it?.isNotEmpty() == true },
            orgKana.takeIf { it?.isNotEmpty() == true },
            limit, offset, isAdopt
        )
        task.indexList = mutableListOf<ContentValues>().also { ll ->
            index.forEach { dd ->
                ll.add(dd.toContentValues(key))
            }
        }
        // 全文検索を行う
        val fullList = App.my.todoRepository.fullTextSearchForFunsai(
            ProductKey(pkey!!),
            orgKanji.takeIf { it?.isNotEmpty() == true },
            orgKana.takeIf { it?.isNotEmpty() == true },
            limit, offset
        )
        // The same offset and limit serve both searches, so each list is paged on its own.
        task.fullList = mutableListOf<ContentValues>().also { ll ->
            fullList.forEach { dd ->
                ll.add(dd.toContentValues(ProductKey(pkey)))
            }
        }
    }
}
