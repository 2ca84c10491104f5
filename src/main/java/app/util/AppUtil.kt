/*
 * Turns repository result rows (ContentValues) into NormalArrayAdapter list items, and also
 * resolves table-of-contents names, category pickers and marking availability per pkey. The index
 * and full-text paths show at most 25 rows per call and add a next item only when more rows came
 * back; on a "more" load the entry at adapter.morePosition is removed so the new page replaces it.
 * Rows are changed in place and then handed to the adapter, except in the new-drug adoption path,
 * which copies them. The adapter is the only state shared between calls.
 */
package app.util

import adapter.NormalArrayAdapter
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import common.util.Def
import kotlinx.coroutines.runBlocking
import main.App
import timber.log.Timber

object AppUtil {

    /**
     * Returns null for pkey 400224 and for two ProductKey values, and the fixed name "contents"
     * for keys in Def.PKEYS_OF_CONTENT. Otherwise it returns the uid of the first "TOC" text line
     * from the app-wide repository, and null when none exists. Any exception from the lookup is
     * logged and also gives null.
     */
    suspend fun getTocName(pkey: String, todoRepository: TodoRepository): String? {
        if (pkey == "400224") {
            return null
        }
        if (Def.PKEYS_OF_CONTENT.contains(pkey)) {
            return "contents"
        }
        ProductKey(pkey).let {
            if (it == ProductKey.migiudeKunVol3 || it == ProductKey.igakuEiwaDaijiten) {
                return null
            }
            try {
                // 目次は常にアプリ共通のリポジトリから取得する
                return App.my.todoRepository.getTextLineNumbers(it, "TOC").firstOrNull()?.uid
            } catch (e: Exception) {
                Timber.e(e)
                return null
            }
        }
    }

    fun setIndexListData(
            adapter: NormalArrayAdapter,
            cv: ContentValues,
            results: List<ContentValues>,
            isMore: Boolean,
            isIncremental: Boolean,
    ) {
        val updatedList = arrayListOf<Any>()
        // A non-empty orgKanji marks the rows as search results, which decides the header, the
        // Parent list type and the highlight in parseIndexData.
        val isSearch = !TextUtils.isEmpty(cv.getAsString("orgKanji"))

        var index = 0

        // The section header is added only on a first, non-incremental load.
        if (isSearch && !isMore && !isIncremental) {
            adapter.Section("索引検索", false).let {
                updatedList.add(it)
            }
        }
        results.take(25).forEach {
            val item = parseIndexData(isSearch, it)
            updatedList.add(item)
            index++
        }
        // index stops at 25, so this is true only when more than 25 rows arrived. For example, 30
        // rows give 25 items plus one next item, and 25 rows give no next item.
        if (results.size > index) {
            adapter.Next("次の25件").let {
                updatedList.add(it)
            }
        }
        if (!isMore) {
            adapter.addAll(updatedList)
        } else {
            // On a "more" load, the entry at morePosition is removed first, and then the new page
            // goes in through insertSectionItems(0, ...).
            adapter.remove(adapter.morePosition)
            adapter.insertSectionItems(0, updatedList)
        }
    }

    /**
     * 新薬採用一覧をアダプタにセット
     */
    fun setNewDrugAdoptList(
            adapter: NormalArrayAdapter,
            results: List<ContentValues>,
            isMore: Boolean,
    ) {
        val updatedList = arrayListOf<Any>()
        results.take(25).forEach { cv ->
            val cv2 = ContentValues(cv)
            cv2.put("ListType", NormalArrayAdapter.ListType.Single.ordinal)
            cv2.put("title", cv2.getAsString("kikakuname"))
            cv2.let {
                updatedList.add(it)
            }
        }
        if (25 < results.size) {
            adapter.Next("次の25件").let {
                updatedList.add(it)
            }
        }
        if (!isMore) {
            updatedList.forEach {
                adapter.add(it)
            }
        } else {
            adapter.remove(adapter.morePosition)
            adapter.insertSectionItems(0, updatedList)
        }
    }

    fun setNewDrugCategoryList(
            adapter: NormalArrayAdapter,
            results: List<ContentValues>,
            isBig: Boolean,
    ) {
        // Every row must carry "big" or "midcategory", chosen by isBig, or the !! throws.
        results.forEach { cv ->
            val category = cv.getAsString(if (isBig) "big" else "midcategory")!!
            val nd = adapter.NewDrugCategory(category, isBig)
            adapter.add(nd)
        }
    }

    /**
     * 見出しリスト用に項目を整形
     */
    fun parseIndexData(isSearch: Boolean, cv: ContentValues): ContentValues {
        // Search rows with a non-empty parent become Parent, and all other rows become Preview.
        // Rows with pkey 400106 are always Single.
        var listType = when {
            isSearch && !TextUtils.isEmpty(cv.getAsString("parent")) -> NormalArrayAdapter.ListType.Parent
            else -> NormalArrayAdapter.ListType.Preview
        }
        if (cv.getAsString("pkey") == "400106") {
            listType = NormalArrayAdapter.ListType.Single
        }
        cv.put("ListType", listType.ordinal)
        // The title falls back from title to kanji to pname, then to an empty string.
        val now = when {
            !TextUtils.isEmpty(cv.getAsString("title")) -> {
                cv.getAsString("title")
            }
            !TextUtils.isEmpty(cv.getAsString("kanji")) -> {
                cv.getAsString("kanji")
            }
            !TextUtils.isEmpty(cv.getAsString("pname")) -> {
                cv.getAsString("pname")
            }
            else -> {
                ""
            }
        }
        cv.put("title", now)
        // The preview falls back from text to gname to fulltext.
        var preview = when {
            !TextUtils.isEmpty(cv.getAsString("text")) -> {
                cv.getAsString("text")
            }
            !TextUtils.isEmpty(cv.getAsString("gname")) -> {
                cv.getAsString("gname")
            }
            !TextUtils.isEmpty(cv.getAsString("fulltext")) -> {
                cv.getAsString("fulltext")
            }
            else -> {
                ""
            }
        }
        // Only the first 50 characters are kept, so an 80-character text keeps indices 0 to 49.
        if (preview.length > 50) preview = preview.substring(0, 50)
        cv.put("preview", preview)
        // The highlight is set only for search results. It matches the title, not the search term.
        if (isSearch) {
            cv.put("highlight", now)
        }
        return cv
    }

    /**
     * 全文検索の結果のリストの整形
     * @param isMore trueなら次の項目を読み込むときの追加表示
     */
    fun setFullListData(
            adapter: NormalArrayAdapter,
            result: ContentValues,
            results: List<ContentValues>,
            isMore: Boolean,
    ) {
        // The kanji form of the query is matched before the kana form.
        val searchText = result.getAsString("orgKanji")
        val searchText2 = result.getAsString("orgKana")
        if (!isMore) {
            adapter.Section("全文検索", false).let {
                adapter.add(it)
            }
        }
        results.take(25).forEach { cv ->
            cv.put("ListType", NormalArrayAdapter.ListType.Preview.ordinal)
            val now = when {
                !TextUtils.isEmpty(cv.getAsString("title")) -> {
                    cv.getAsString("title")
                }
                !TextUtils.isEmpty(cv.getAsString("kanji")) -> {
                    cv.getAsString("kanji")
                }
                !TextUtils.isEmpty(cv.getAsString("pname")) -> {
                    cv.getAsString("pname")
                }
                else -> {
                    ""
                }
            }

            cv.put("title", now)
            var text = cv.getAsString("fulltext")
            // The text is cut to start at the first match, with "..." in front. For example,
            // "abcXYZdef" with the term "XYZ" becomes "...XYZdef". The 50-character cap below
            // counts the three dots.
            when {
                text.contains(searchText) -> {
                    val startIndex = text.indexOf(searchText)
                    text = text.substring(startIndex)
                    text = "...$text"
                }
                text.contains(searchText2) -> {
                    val startIndex = text.indexOf(searchText2)
                    text = text.substring(startIndex)
                    text = "...$text"
                }
            }
            if (text.length > 50) text = text.substring(0, 50)
            // ランクは空にする
            if (cv.containsKey("rank")) cv.put("rank", "")
            cv.put("preview", text)
            cv.put("highlight", searchText)

            adapter.add(cv)
        }
        // Unlike the index path, new rows are appended before the old entry at morePosition is
        // removed.
        if (isMore) {
            adapter.remove(adapter.morePosition)
        }
        // The next item is built with a second argument of true here.
        if (25 < results.size) {
            adapter.Next("次の25件", true).let {
                adapter.add(it)
            }
        }
    }

    /**
     * Loads categories synchronously: pkey 400210 uses jump categories, and any other pkey uses
     * big categories.
     */
    fun showCategoryDialog(context: Context, now: ContentValues, appSearch: AppSearch, appHistory: AppHistory) {
        try {
            val pkey = now.getAsString("pkey")
            lateinit var list: List<String>

            runBlocking {
                val pKey = ProductKey(pkey!!)
                list = if (pkey != "400210") {
                    App.my.todoRepository.getBigCategoryValues(pKey)
                } else {
                    App.my.todoRepository.getJumpCategoryValues(pKey)
                }
            }
            AlertDialog.Builder(context)
                    .setTitle("分類切り替え")
                    .setItems(list.map { it.lowercase() }.toTypedArray()) { di, i ->
                        val target = if (list[i].contains("すべて")) "" else list[i]
                        now.put("big", target)
                        appSearch.search(now, "", Def.SEARCH_LIMIT, appHistory)
                    }
                    .create()
                    .show()
        } catch (e: Exception) {
            // Any failure, including a null pkey, shows only a short toast.
            Toast.makeText(context, "ファイルが見つかりません。", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * そのファイルでマーキングが有効になっているかどうか
     * @return true:有効
     */
    fun isMarking(pkey: String): Boolean {
        // Returns true unless the pkey is listed in Def.MARKING_INVALID_PKEYS.
        return (Def.MARKING_INVALID_PKEYS.contains(pkey)).not()
    }

}
