package app.util

import android.content.ContentValues
import android.text.TextUtils
import android.util.Pair
import android.widget.ListView
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import main.App

class AppHistory {

    // 操作履歴を表すContentValuesのリスト
    private val histories: MutableList<ContentValues> = ArrayList()
    /**
     * 最新の履歴からListView内の位置を取得
     */
    val listPosition: Pair<Int, Int>?
        get() {
            val size = histories.size
            val i = size - 1
            if (i < 0) return null
            val values = histories[i]
            return if (!values.containsKey(KEY_POS)) null
            else {
                val p = values.getAsInteger(KEY_POS)
                // Both keys are written together by setListPosition, so a web entry without them
                // yields null.
                return if (!values.containsKey(KEY_Y)) null else Pair.create(
                    p,
                    values.getAsInteger(KEY_Y)
                )
            }
        }

    /**
     * Webページの表示履歴に追加し、リポジトリの履歴を更新
     */
    suspend fun saveWebHistory(cv: ContentValues) {
        // The copy keeps later position writes from changing the caller's ContentValues.
        val values = ContentValues(cv)
        values.put(historyType, "web")
        histories.add(values)
        val pkey = values.getAsString("pkey")
        val uid = values.getAsString("uid")
        if (!uid.isNullOrEmpty()) {
            // The anchor falls back from pageanchor to anchor, then to an empty string.
            val anchor = if (!TextUtils.isEmpty(values.getAsString("pageanchor"))) {
                values.getAsString("pageanchor")
            } else if (!TextUtils.isEmpty(values.getAsString("anchor"))) {
                values.getAsString("anchor")
            } else ""
            // The label is the first non-empty value of title, kanji, parent and name, in that
            // order.
            val word = if (!TextUtils.isEmpty(values.getAsString("title"))) {
                values.getAsString("title")
            } else if (!TextUtils.isEmpty(values.getAsString("kanji"))) {
                values.getAsString("kanji")
            } else if (!TextUtils.isEmpty(values.getAsString("parent"))) {
                values.getAsString("parent")
            } else if (!TextUtils.isEmpty(values.getAsString("name"))) {
                values.getAsString("name")
            } else ""

            val todoRepository: TodoRepository = App.my.todoRepository
            // pkey must be present whenever uid is non-empty, or the non-null assertion throws.
            todoRepository.updateHistory(ProductKey(pkey!!), uid, anchor, word)
        }
    }

    /**
     * Webページのスクロール位置を更新
     */
    fun setWebPosition(pos: String) {
        val size = histories.size
        val i = size - 1
        if (i < 0) return
        val values = histories[i]
        values.put("position", pos)
        histories[i] = values
    }

    /**
     * 検索の表示履歴に追加
     */
    fun saveSearchHistory(cv: ContentValues) {
        val values = ContentValues(cv)
        values.put(historyType, "search")
        histories.add(values)
    }

    /**
     * ListViewのスクロール位置を更新
     */
    fun setListPosition(listView: ListView) {
        val size = histories.size
        val i = size - 1
        if (i < 0) return
        val pos = listView.firstVisiblePosition
        // y is the pixel offset of the first visible row's top edge, which is negative when that
        // row is partly scrolled off.
        val y = listView.getChildAt(0).top
        val values = histories[i]
        values.put(KEY_POS, pos)
        values.put(KEY_Y, y)
        histories[i] = values
    }

    /**
     * 現在の表示と異なる最新の履歴を取得(同じ内容の履歴は破棄する)
     */
    fun getLast(now: ContentValues): ContentValues? {
        if (histories.size == 0) return null
        val values = ContentValues(histories[histories.size - 1])
        // isNowIsLast returns true when the entries differ. For example, now has pkey=A and uid=1
        // and the last entry has the same values, so the last entry is dropped.
        return if (isNowIsLast(
                now,
                values,
                HistoryType,
                "pkey",
                "uid",
                "big",
                "mid",
                "orgKanji"
            )
        ) values else {
            histories.removeAt(histories.size - 1)
            // Recursion ends at the first differing entry, or at null once the stack is empty.
            return getLast(now)
        }
    }

    private fun isNowIsLast(now: ContentValues, last: ContentValues, vararg params: String): Boolean {
        for (param in params) {
            // Keys absent from now are skipped. A key present in now but missing from last reads
            // as null and counts as a difference.
            if (now.containsKey(param) && now.getAsString(param) != last.getAsString(param)
            ) return true
        }
        return false
    }

    fun clear() {
        histories.clear()
    }

    companion object {
        // 履歴の種別(web/search)を格納するキー
        private const val HistoryType = "HistoryType"
        private const val KEY_POS = "listPosition"
        private const val KEY_Y = "y"

        /**
         * Exposes the type key so callers can read whether an entry is web or search.
         */
        val historyType: String
            get() = HistoryType
    }
}
