/*
 * Runs one search word across several contents and collects the hits per content. search() starts
 * one SearchTask per content entry, and every task reads the same queryCV for the kanji, kana,
 * limit and offset values. Each finished task adds its non-empty result list to allResults and
 * advances the progress dialog. Once 100 counted hits are reached or every task has reported,
 * finishSearch cancels the remaining tasks and passes allResults to the callback. more() reuses
 * queryCV with a new offset to fetch another page for one content, so search must run first.
 */
package main.search

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnCancelListener
import android.database.sqlite.SQLiteException
import android.os.AsyncTask
import android.text.TextUtils
import common.Common
import common.util.Def
import common.util.StringUtil
import common.util.Util
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.infra.utility.StringConverter
import ext.domain.data.toContentValues
import kotlinx.coroutines.runBlocking
import main.App

/**
 * 横断検索中クラス
 */
class AcrossSearch(
    private val context: Context,
    private val acrossSearchInterface: AcrossSearchInterface?,
) : OnCancelListener {
    /**
     * Sum of at most 10 hits per finished content; serves as the progress value (max 100) and as a
     * stop condition.
     */
    private var resultsCnt = 0
    /**
     * Once true, tasks not yet started return an empty list and late onPostExecute calls are
     * ignored; search and more reset it.
     */
    private var isFinish = false
    /**
     * Set only by setQuery inside search, so calling more before any search throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var queryCV: ContentValues
    /**
     * Content name paired with its hits, only for contents with at least one hit, in the order the
     * tasks finished.
     */
    private val allResults: MutableList<android.util.Pair<String, List<ContentValues?>>>  = mutableListOf()
    private val searchTasks: MutableList<SearchTask>  = mutableListOf()
    /**
     * Tasks of the current search that have not reported yet; reaching 0 ends the search.
     */
    private var taskCnt  = 0
    private var progressDialog: ProgressDialog?  = null

    interface AcrossSearchInterface {
        fun acrossSearchFinish(allResults:List<android.util.Pair<String, List<ContentValues?>>>)
        fun acrossMoreFinish(position: Int, results: List<ContentValues?>)
    }

    private fun setQuery(word: String) {
        val cv = ContentValues()
        cv.put("orgKanji", word)
        cv.put("orgKana", StringUtil.toKana(word))
        // Each content is queried for up to 11 rows, while onPostExecute counts at most 10 of them
        // toward progress.
        cv.put("limit", 11)
        cv.put("offset", 0)
        queryCV = cv
    }

    /**
     * A new dialog is built per search, and this class is its cancel listener, so cancelling the
     * dialog ends the search through finishSearch.
     */
    private fun initProgressDialog() {
        progressDialog = ProgressDialog(context)
        progressDialog!!.setMessage("検索中...")
        progressDialog!!.setMax(100)
        progressDialog!!.setOnCancelListener(this)
    }

    /**
     * For example, three contents set taskCnt to 3, and each task is recorded in searchTasks
     * before it starts so finishSearch can cancel it.
     */
    fun search(contentList: List<ContentValues>, word: String) {
        initProgressDialog()
        setQuery(word)
        resultsCnt = 0
        allResults.clear()
        searchTasks.clear()
        isFinish = false

        taskCnt = contentList.size
        contentList.map { SearchTask(it) }.forEach {
            searchTasks.add(it)
            it.execute()
        }
    }

    /**
     * Changes the offset in the shared queryCV, which any task still running reads too; this task
     * is not added to searchTasks, so finishSearch does not cancel it.
     */
    fun more(cv: ContentValues, offset: Int, position:Int) {
        queryCV.put("offset", offset)
        isFinish = false
        SearchTask(cv).apply {
            isMore = true
            this.position = position
            execute()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        finishSearch()
    }

    /**
     * isFinish is set before cancelling so tasks that have not started yet return empty; the
     * callback receives whatever was collected so far.
     */
    private fun finishSearch() {
        isFinish = true
        for (task in searchTasks)
            task.cancel(true)
        progressDialog?.dismiss()
        acrossSearchInterface?.acrossSearchFinish(allResults)
    }

    @SuppressLint("StaticFieldLeak")
    inner class SearchTask(
        private val contents: ContentValues
    ) : AsyncTask<Void?, Void?, List<ContentValues?>>() {
        /**
         * The product key chooses which repository query doInBackground runs.
         */
        private val pkey = contents.getAsString("pkey")
        var isMore = false
        var position = 0
        /**
         * A full search shows a cancelable horizontal bar, while a more request shows a spinner
         * that cannot be cancelled.
         */
        override fun onPreExecute() {
            if (!isMore) {
                progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                progressDialog?.setCancelable(true)
            } else {
                progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progressDialog?.setCancelable(false)
            }
            progressDialog?.show()
        }

        override fun doInBackground(vararg args: Void?): List<ContentValues?> {
            // A task cancelled or made obsolete before it runs skips the database entirely.
            if (isCancelled) return listOf()
            if (isFinish) return listOf()
            try {
                val orgKanji = queryCV.getAsString("orgKanji")
                val orgKana = queryCV.getAsString("orgKana")
                val limit = queryCV.getAsInteger("limit")
                val offset = queryCV.getAsInteger("offset")

                // 検索クエリを生成
                val isPartialSearch = runBlocking { App.my.todoRepository.isPartialMatchSearchOn(ProductKey(pkey )) ?: true }
                val pre_str = if (isPartialSearch) "%" else ""
                val searchWord = "$pre_str$orgKanji%"

                return when {
                    // The repository returns every kana match, and the page is cut here: with
                    // offset 11 and limit 11, indices 11 to 21 are taken, or fewer if the list is
                    // shorter. The preview is copied into text.
                    pkey == "400139" -> {
                        val searchResults = runBlocking { App.my.todoRepository.searchForGenius(ProductKey(pkey), orgKana).map { it.toContentValues(ProductKey(pkey)) } }

                        val list = ArrayList<ContentValues?>()
                        var i = offset
                        while (i < offset + limit && i < searchResults.size) {
                            val contentValues = searchResults[i]
                            contentValues!!.put("text", contentValues.getAsString("preview"))
                            list.add(searchResults[i])
                            i++
                        }

                        list
                    }

                    // Same paging as the branch above, run only when searchWord is non-empty.
                    pkey == "400143" -> {
                        if (!TextUtils.isEmpty(searchWord)) {
                            val searchResults = runBlocking { App.my.todoRepository.searchForKoujien(ProductKey(pkey), orgKana).map { it.toContentValues(ProductKey(pkey)) } }

                            val list = ArrayList<ContentValues>()
                            var i = offset
                            while (i < offset + limit && i < searchResults.size) {
                                val contentValues = searchResults[i]
                                contentValues.put("text", contentValues.getAsString("preview"))
                                list.add(searchResults[i])
                                i++
                            }

                            list
                        } else {
                            listOf()
                        }
                    }

                    // Here the repository applies limit and offset itself, and empty kanji or kana
                    // strings are passed as null.
                    pkey == "400106" -> {
                        runBlocking { App.my.todoRepository.searchForGenericco(ProductKey(pkey), orgKanji?.ifEmpty { null }, orgKana?.ifEmpty { null }, limit, offset, true, false).map { it.toContentValues(ProductKey(pkey)) } }
                    }

                    Def.PKEYS_FUNSAI_HAND.contains(pkey) -> {
                        runBlocking { App.my.todoRepository.searchForFunsai(ProductKey(pkey), orgKanji?.ifEmpty { null }, orgKana?.ifEmpty { null }, limit, offset, false).map { it.toContentValues(ProductKey(pkey)) } }
                    }

                    Def.PKEYS_PCI.contains(pkey) -> {
                        runBlocking { App.my.todoRepository.searchForPci(ProductKey(pkey), orgKanji?.ifEmpty { null }, orgKana?.ifEmpty { null }, null, null, limit, offset).map { it.toContentValues(ProductKey(pkey)) } }
                    }

                    pkey == "400224"-> {
                        runBlocking { App.my.todoRepository.searchForStedman(ProductKey(pkey), orgKanji, limit, offset).map { it.toContentValues(ProductKey(pkey)) } }
                    }

                    // For rows of type F, text becomes up to 120 characters of the sentence,
                    // starting at the first case-insensitive match. The match is tried as kanji,
                    // then kana, then full-width kanji. A match at index 30 in a 200-character
                    // sentence gives substring(30, 150); in a 100-character sentence it gives
                    // substring(30). Rows without a match get no text here.
                    Common.isReaderContent(pkey) -> {
                        val list = runBlocking { App.my.todoRepository.searchForBook(ProductKey(pkey), orgKanji, orgKana, limit, offset).map { it.toContentValues(ProductKey(pkey)) }}
                        val orgKanjiWide= StringConverter.convertHalfWidthAlphanumericToFullWidth(orgKanji)
                        val orgKanjiWideUpper= orgKanjiWide.uppercase()
                        val orgKanjiUpper = orgKanji.uppercase()
                        val orgKanaUpper = orgKana.uppercase()

                        for (values in list) {
                            if (values.getAsString("type") != "F") continue
                            val str = values.getAsString("sentence")
                            var start= -1
                            if (str!!.isEmpty()) continue
                            val str2 = str.uppercase()
                            // 本文中で検索語が現れる位置から最大120文字をプレビューにする
                            when {
                                str2.contains(orgKanjiUpper) -> start = str2.indexOf(orgKanjiUpper)
                                str2.contains(orgKanaUpper) -> start = str2.indexOf(orgKanaUpper)
                                str2.contains(orgKanjiWideUpper) -> start = str2.indexOf(orgKanjiWideUpper)
                            }
                            if (start == -1) continue
                            val preview = if ((str.length) > (start + 120)) {
                                str.substring(start, start + 120)
                            } else {
                                str.substring(start)
                            }
                            values.put("text", preview)
                        }

                        list
                    }
                    else -> {
                        runBlocking { App.my.todoRepository.indexSearch(ProductKey(pkey), orgKanji?.ifEmpty { null }, orgKana?.ifEmpty { null }, null, null, limit, offset).map { it.toContentValues(ProductKey(pkey)) } }
                    }
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            }
            return listOf()
        }

        @SuppressLint("Recycle")
        override fun onPostExecute(results: List<ContentValues?>) {
            // Results that arrive after the search has ended are dropped.
            if (isFinish) return
            // A more request ends at once and hides the dialog rather than dismissing it, so a
            // later search builds a new one.
            if (isMore) {
                isFinish = true
                progressDialog?.hide()
                acrossSearchInterface?.acrossMoreFinish(position, results)
            } else {
                taskCnt--
                resultsCnt += Math.min(10, results.size)
                progressDialog?.setProgress(resultsCnt)
                val title = contents.getAsString("name")
                Util.Log("$title ${results.size} hit!!")
                if (results.isNotEmpty()) allResults.add(android.util.Pair.create(title, results))
                // For example, ten contents with at least 10 hits each reach 100 after the tenth
                // report; the remaining tasks are then cancelled and their results discarded.
                if (100 <= resultsCnt || taskCnt == 0) {//終了条件
                    finishSearch()
                }
            }
        }
    }
}
