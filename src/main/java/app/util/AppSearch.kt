/*
 * Runs searches against one product's data on a background task and passes the results to a
 * listener. Each entry point (search, incremental, more) fills query parameters into the caller's
 * ContentValues through setParam, cancels any running SearchTask and starts a new one. search also
 * updates the toolbar. SearchTask chooses a search routine from the "pkey" value, the isAdopt and
 * isIncremental flags and whether a follow-up page was asked for, then tags the outcome with a
 * SearchResultType. onPostExecute uses that type to pick which AppSearchInterface callback
 * receives the lists.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.AsyncTask
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.jalvovan.domain.data.ProductKey
import common.util.Def
import common.util.Def.SearchResultType
import common.util.MyToolbarProvider
import common.util.StringUtil
import common.util.Util
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.runBlocking

/**
 * アプリ共通検索クラス
 */
class AppSearch(
    private val context: Context,
    private val appSearchInterface: AppSearchInterface?,
    pkey: String
) {
    /**
     * Reset to false by initSetting. When true, the toolbar subtitle gets an extra leading label,
     * and the new-drug path calls newDrugSearchContentValues and reports NEW_DRUG_ADOPT.
     */
    var isAdopt = false
    /**
     * Gates incremental(). loadIncremental receives this instance at construction, and every
     * doInBackground run overwrites the flag from the background thread, so its value can change
     * between calls.
     */
    var isIncremental = false

    /**
     * The cast runs at construction, so a context that does not implement MyToolbarProvider fails
     * with ClassCastException.
     */
    private val toolbar: Toolbar = (context as MyToolbarProvider).getMyToolbar()
    /**
     * Holds only the most recent task, so clearTask can cancel it before a new one replaces it.
     */
    private var searchTask: SearchTask? = null

    init {
        initSetting(pkey)
    }

    /**
     * The history is saved after search returns, so appHistory receives cv already filled by
     * setParam with orgKanji, orgKana, limit and offset.
     */
    fun search(cv: ContentValues, word: String, limit: Int, appHistory: AppHistory) {
        search(cv, word, limit)
        appHistory.saveSearchHistory(cv)
    }

    /**
     * setParam changes and returns the same object, so the caller's _cv sees the new keys. The
     * task runs with no argument, so isMore stays false and this is always a first page at offset
     * 0.
     */
    fun search(_cv: ContentValues, word: String, limit: Int) {
        val cv = setParam(_cv, word, limit, 0)
        setActionBar(cv)
        clearTask()
        searchTask = SearchTask(cv)
        searchTask?.execute()
    }

    /**
     * Same query as search but leaves the toolbar alone, and does nothing at all while
     * isIncremental is false.
     */
    fun incremental(_cv: ContentValues, word: String, limit: Int) {
        if (isIncremental) {
            val cv = setParam(_cv, word, limit, 0)
            clearTask()
            searchTask = SearchTask(cv)
            searchTask?.execute()
        }
    }

    /**
     * Passing isFullText makes the argument list non-empty, so the task treats the run as a
     * follow-up page; isFullText then picks full-text-only paging over index-only paging.
     */
    fun more(cv: ContentValues, word: String, limit: Int, offset: Int, isFullText: Boolean) {
        clearTask()
        searchTask = SearchTask(setParam(cv, word, limit, offset))
        searchTask?.execute(isFullText)
    }

    /**
     * cancel(true) makes isCancelled true, so the old task's doInBackground returns false and
     * AsyncTask skips its onPostExecute, keeping stale results from reaching the listener.
     */
    private fun clearTask() {
        if (searchTask != null) {
            searchTask?.cancel(true)
        }
    }

    /**
     * The keys written here are the ones doInBackground and setActionBar read back, and setNow
     * sees the filled values before any task starts.
     */
    private fun setParam(cv: ContentValues, word: String, limit: Int, offset: Int): ContentValues {
        cv.put("orgKanji", word)
        cv.put("orgKana", StringUtil.toKana(word))
        // Missing big or mid categories become "", so later reads never get null from setParam's
        // output.
        cv.put("big", cv.getAsString("big") ?: "")
        cv.put("mid", cv.getAsString("mid") ?: "")
        // Stores one more than requested: a limit of 20 is stored as 21, and each search routine
        // receives that 21.
        cv.put("limit", limit + 1)
        cv.put("offset", offset)
        appSearchInterface?.setNow(cv)
        return cv
    }

    /**
     * Title comes from "name" ("" if absent). The subtitle joins with ":" up to three parts: the
     * adoption label, mid (or big if mid is empty), and the word. For example, with isAdopt false,
     * big "A", mid "" and word "abc", the subtitle is "A:abc". The toolbar is only changed when
     * context is an AppCompatActivity.
     */
    private fun setActionBar(cv: ContentValues) {
        val str = cv.getAsString("name") ?: ""
        val arr = mutableListOf<String?>()
        val big = cv.getAsString("big")
        val mid = cv.getAsString("mid")
        val word = cv.getAsString("orgKanji")
        if (isAdopt) {
            arr.add("採用薬絞込")
        }
        // Only one category is shown, and mid wins over big.
        if (!TextUtils.isEmpty(mid)) {
            arr.add(mid)
        } else if (!TextUtils.isEmpty(big)) {
            arr.add(big)
        }
        if (!TextUtils.isEmpty(word)) {
            arr.add(word)
        }
        if (context is AppCompatActivity) {
            toolbar.title = str
            toolbar.subtitle = arr.joinToString(":")
        }
    }

    private fun initSetting(pkey: String) {
        isAdopt = false
        setIncremental(pkey)
    }

    /**
     * runBlocking holds the calling thread until loadIncremental finishes; because init calls
     * this, the constructor also waits for it.
     */
    fun setIncremental(pkey: String) {
        runBlocking {
            loadIncremental(pkey, this@AppSearch)
        }
    }

    /**
     * An inner class, so it reads and writes the outer isAdopt, isIncremental and
     * appSearchInterface. The optional Boolean argument is passed only by more(). A true result
     * means onPostExecute should deliver.
     */
    inner class SearchTask(private val cv: ContentValues) : AsyncTask<Boolean?, Void?, Boolean?>() {
        var isMore = false
        var isMoreFullText = false
        /**
         * Assigned INDEX before any branch runs; branches that return a different shape of result
         * overwrite it.
         */
        lateinit var resultType: SearchResultType
        /**
         * Both lists start empty and stay empty unless a branch assigns them or a helper that
         * receives this task fills them, so callbacks may get empty lists.
         */
        var indexList = listOf<ContentValues>()
        var fullList = listOf<ContentValues>()

        override fun doInBackground(vararg args: Boolean?): Boolean? {
            val lock: Lock = ReentrantLock()
            lock.lock()
            try {
                // A task cancelled before it starts returns false at once, so nothing is
                // delivered.
                if (isCancelled) return false
                isMore = args.isNotEmpty()
                if (isMore) {
                    // A null argument counts as false, meaning an index-only follow-up page.
                    isMoreFullText = args[0] ?: false
                }
                // pkey is not written by setParam, so the caller must put it in cv; if it is
                // missing, !! throws NullPointerException.
                val pkey = cv.getAsString("pkey")!!
                val p = ProductKey(pkey)
                // These three capability checks each block this background thread. Their results
                // feed isIncrementalSearchEnabled and the searchResultsForKey branch.
                val isPkeyRegDateEnabled: Boolean = runBlocking {
                    canIncrementalSearch(p)
                }
                val isPkeyUGRAM: Boolean = runBlocking {
                    canUgramSearch(p)
                }
                val isPkeyNGRAM: Boolean = runBlocking {
                    canNgramSearch(p)
                }
                // Overwrites the outer flag on every run, which changes how later incremental()
                // calls and the branches below behave.
                isIncremental = runBlocking {
                    isIncrementalSearchEnabled(
                        pkey,
                        isPkeyRegDateEnabled,
                        isPkeyUGRAM,
                        isPkeyNGRAM
                    )
                }
                try {
                    val word = cv.getAsString("orgKanji")
                    val kana = cv.getAsString("orgKana")
                    // Builds a wildcard pattern: the word "abc" gives "abc%", or "%abc%" when
                    // partial matching is on. An empty word leaves "", which the branches below
                    // treat as "no keyword".
                    var wordStar = ""
                    if (!TextUtils.isEmpty(word)) {
                        if (runBlocking { isPartialMatchSearchOn(pkey) }) {
                            wordStar += "%"
                        }
                        wordStar += "$word%"
                    }
                    val big = cv.getAsString("big")
                    val mid = cv.getAsString("mid")
                    val limit = cv.getAsInteger("limit")
                    val offset = cv.getAsInteger("offset")
                    resultType = SearchResultType.INDEX
                    // Three specific keys are handled first and return straight away, skipping the
                    // general chain below; each keeps resultType INDEX.
                    when (pkey) {
                        "400139" -> {
                            runBlocking {
                                geniusSearch(
                                    this@SearchTask,
                                    pkey,
                                    kana,
                                    offset,
                                    limit
                                )
                            }
                            return !isCancelled
                        }
                        "400143" -> {
                            // wordStar is only tested for emptiness here and kana is what gets
                            // searched. With no keyword, an empty INDEX result is still delivered.
                            if (!TextUtils.isEmpty(wordStar)) {
                                indexList =
                                    runBlocking {
                                        koujienSearch(
                                            pkey,
                                            kana,
                                            offset,
                                            limit
                                        )
                                    }
                            }
                            return !isCancelled
                        }
                        "400106" -> {
                            runBlocking {
                                genericcoSearch(
                                    this@SearchTask,
                                    pkey,
                                    word,
                                    kana,
                                    limit,
                                    offset,
                                    this@AppSearch
                                )
                            }
                            return !isCancelled
                        }
                    }
                    // The first matching condition wins, in this order: funsai key list, PCI key
                    // list, a single key, new drug, drug with no keyword, incremental mode, then
                    // the default index/full-text split.
                    if (Def.PKEYS_FUNSAI_HAND.contains(pkey)) {
                        runBlocking {
                            searchFunsaiTask(
                                this@SearchTask,
                                wordStar,
                                p,
                                word,
                                kana,
                                limit,
                                offset,
                                pkey
                            )
                        }
                    } else if (Def.PKEYS_PCI.contains(pkey)) {// PCI
                        runBlocking {
                            searchPciTask(
                                this@SearchTask,
                                p,
                                word,
                                kana,
                                big,
                                mid,
                                limit,
                                offset
                            )
                        }
                    } else if (pkey == "400224") {
                        if (!TextUtils.isEmpty(word)) {
                            indexList =
                                runBlocking {
                                    searchStedmanTask(
                                        p,
                                        word,
                                        limit,
                                        offset
                                    )
                                }
                        }
                    } else if (Util.isNewDrug(cv)) {// 新医薬品検索
                        // Adoption mode ignores isForceSearch and whether a keyword is present.
                        if (this@AppSearch.isAdopt) {
                            indexList = runBlocking {
                                newDrugSearchContentValues(
                                    p,
                                    word,
                                    kana,
                                    big,
                                    mid,
                                    limit,
                                    offset,
                                    this@AppSearch
                                )
                            }
                            resultType = SearchResultType.NEW_DRUG_ADOPT
                        } else {
                            // isForceSearch lets a search run without a keyword; without it and
                            // without a keyword, category lists are returned instead.
                            val isForceSearch =
                                cv.getAsBoolean("isForceSearch") ?: false
                            if (isForceSearch || !TextUtils.isEmpty(wordStar)) {
                                // Index only when there is no keyword, in incremental mode, or on
                                // an index follow-up page. For example, more(..., isFullText =
                                // false) gives isMore true and isMoreFullText false, so this
                                // branch runs.
                                if (TextUtils.isEmpty(wordStar) || this@AppSearch.isIncremental || (isMore && !isMoreFullText)) {// インクリメンタルサーチの場合は1段階のみ.２段階目を要求された場合はフル検索のみ
                                    indexList = runBlocking {
                                        searchNewDrug(
                                            p,
                                            word,
                                            kana,
                                            big,
                                            mid,
                                            limit,
                                            offset,
                                            this@AppSearch
                                        )
                                    }
                                } else {
                                    // A follow-up page that asked for full text fills only
                                    // fullList.
                                    if (isMore && isMoreFullText) {// フル検索のみ
                                        resultType = SearchResultType.FULL
                                        fullList = runBlocking {
                                            searchFullText(
                                                pkey,
                                                word,
                                                kana,
                                                limit,
                                                offset
                                            )
                                        }
                                    } else {
                                        // The first page with a keyword outside incremental mode
                                        // fills both lists and reports them together.
                                        resultType = SearchResultType.INDEX_FULL
                                        indexList = runBlocking {
                                            searchNewDrugTask(
                                                p,
                                                word,
                                                kana,
                                                big,
                                                mid,
                                                limit,
                                                offset,
                                                this@AppSearch
                                            )
                                        }
                                        fullList = runBlocking {
                                            fullTextSearchContentValues(
                                                pkey,
                                                word,
                                                kana,
                                                limit,
                                                offset
                                            )
                                        }
                                    }
                                }
                            } else {
                                // big is "" rather than null when setParam filled cv. An empty big
                                // lists the top categories; otherwise the middle categories under
                                // big are listed.
                                if (big.isNullOrEmpty()) {
                                    resultType = SearchResultType.NEW_DRUG_BIG
                                    indexList = runBlocking {
                                        bigCategoryValues(
                                            pkey
                                        )
                                    }
                                } else {
                                    resultType = SearchResultType.NEW_DRUG_MID
                                    indexList = runBlocking {
                                        middleCategoryValues(
                                            pkey,
                                            big
                                        )
                                    }
                                }
                            }
                        }
                    } else if (Util.isDrug(cv) && TextUtils.isEmpty(wordStar)) {// 医薬品検索
                        // Drug key with no keyword: browsing by category. resultType stays INDEX.
                        runBlocking {
                            this@SearchTask.loadDrugSearchIndex(
                                pkey,
                                big,
                                mid,
                                limit,
                                offset
                            )
                        }
                    } else if (this@AppSearch.isIncremental) {
                        indexList = runBlocking {
                            searchResultsForKey(
                                pkey,
                                isPkeyRegDateEnabled,
                                word,
                                kana,
                                big,
                                mid,
                                limit,
                                offset,
                                isPkeyUGRAM,
                                isPkeyNGRAM
                            )
                        }
                    } else {
                        // The same index/full split as the new-drug path, without the incremental
                        // test, because that case was already handled above.
                        if (TextUtils.isEmpty(wordStar) || (isMore && !isMoreFullText)) {// インクリメンタルサーチの場合は1段階のみ.２段階目を要求された場合はフル検索のみ
                            indexList = runBlocking {
                                searchIndex(
                                    p,
                                    word,
                                    kana,
                                    big,
                                    mid,
                                    limit,
                                    offset
                                )
                            }
                        } else {
                            if (isMore && isMoreFullText) {// フル検索のみ
                                resultType = SearchResultType.FULL
                                fullList = runBlocking {
                                    fullTextSearchContentValuesAgain(
                                        pkey,
                                        word,
                                        kana,
                                        limit,
                                        offset
                                    )
                                }
                            } else {
                                resultType = SearchResultType.INDEX_FULL
                                indexList = runBlocking {
                                    indexSearchValues(
                                        p,
                                        word,
                                        kana,
                                        big,
                                        mid,
                                        limit,
                                        offset
                                    )
                                }
                                fullList = runBlocking {
                                    fullTextSearch(
                                        pkey,
                                        word,
                                        kana,
                                        limit,
                                        offset
                                    )
                                }
                            }
                        }
                    }
                } catch (e: SQLiteException) {
                    // searchError is called on the background thread. Returning true means
                    // onPostExecute still passes on whatever resultType and lists were set before
                    // the failure.
                    appSearchInterface?.searchError("データベース操作に問題が発生しました。")
                    e.printStackTrace()
                    return true
                }
                // Cancellation during any search suppresses delivery, even though the lists may
                // already be filled.
                return !isCancelled
            } finally {
                lock.unlock()
            }
        }

        /**
         * Runs on the main thread after a run that was not cancelled. Nothing is delivered on a
         * false result or when no listener was given.
         */
        override fun onPostExecute(ret: Boolean?) {
            val listener = appSearchInterface
            if (ret == true && listener != null) {
                // The else branch covers INDEX_FULL and any other SearchResultType. Only the paged
                // callbacks receive isMore.
                when (resultType) {
                    SearchResultType.INDEX ->
                        listener.indexResult(cv, indexList, isMore)
                    SearchResultType.FULL ->
                        listener.fullResult(cv, fullList, isMore)
                    SearchResultType.NEW_DRUG_BIG ->
                        listener.newDrugBig(cv, indexList)
                    SearchResultType.NEW_DRUG_MID ->
                        listener.newDrugMid(cv, indexList)
                    SearchResultType.NEW_DRUG_ADOPT ->
                        listener.newDrugAdopt(cv, indexList, isMore)
                    else -> listener.indexFullResult(
                        cv,
                        indexList,
                        fullList
                    )
                }
            }
        }
    }

    /**
     * setNow is called synchronously from setParam on the caller's thread before each task starts.
     * searchError can come from the background thread. The result callbacks come from
     * onPostExecute.
     */
    interface AppSearchInterface {
        fun indexFullResult(cv: ContentValues, indexResults: List<ContentValues>, fullResults: List<ContentValues>)
        fun indexResult(cv: ContentValues, results: List<ContentValues>, isMore: Boolean)
        fun fullResult(cv: ContentValues, results: List<ContentValues>, isMore: Boolean)
        fun newDrugBig(cv: ContentValues, results: List<ContentValues>)
        fun newDrugMid(cv: ContentValues, results: List<ContentValues>)
        fun newDrugAdopt(cv: ContentValues, results: List<ContentValues>, isMore: Boolean)
        fun setNow(now: ContentValues)
        fun searchError(msg: String)
    }

}
