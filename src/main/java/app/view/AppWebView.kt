package app.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import app.drug.DrugDetailItem
import app.drug.DrugDetailSearchActivity
import app.drug.DrugSearchActivity
import app.util.AppHistory
import app.util.HtmlTask

import com.jalvovan.domain.data.AudioIndex
import com.jalvovan.domain.data.GenericId
import com.jalvovan.domain.data.ImportantWord
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.view.SameEffectDrugForPorphyrizationInformationActivity
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.view.SameEffectDrugActivity

import common.Common
import common.util.MyToolbarProvider
import common.util.Util

import ext.domain.data.toContentValues

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale

import kotlinx.coroutines.runBlocking

import main.App

import reader.pdf.EbookPdfViewerActivity

/**
 * HtmlTask reports back through successExtractHtml or failExtractHtml, because this view is passed
 * to it as the HtmlTaskInterface.
 */
class AppWebView : WebView, HtmlTask.HtmlTaskInterface {
    /**
     * One player is shared by all SoundTask runs. It is created lazily and replaced with a fresh
     * one after each playback completes.
     */
    private var mediaPlayer: MediaPlayer? = null
    var appWebViewInterface: AppWebViewInterface? = null
    /**
     * When this is null or empty, onClickSpan does nothing. Otherwise it is the colour given to a
     * span that has no background yet.
     */
    var markingColor: String? = null
    /**
     * Holds the record of the page now shown. Page-finish handling, link routing, zoom changes and
     * successExtractHtml all read it, so extractHtml must assign it before any of them run, or the
     * lateinit access throws.
     */
    lateinit var now: ContentValues
    /**
     * This flag and isOff are replayed into every page that finishes loading, so a style setting
     * carries over when the page changes.
     */
    var isBlue = false
    var isOff = true

    /**
     * Text zoom as a percentage. It is loaded per product key with a default of 100 and moved in
     * steps of 10 by setZoomIn and setZoomOut.
     */
    private var textZoom = 0
    private var htmlTask: HtmlTask? = null
    /**
     * Comes from the hosting context. isSameDrug reads its title to decide how "drug" links are
     * handled.
     */
    private val toolbar: Toolbar

    /**
     * Every page script depends on JavaScript being enabled and on the "Android" bridge. The
     * context must implement MyToolbarProvider, or the cast at the end throws ClassCastException.
     */
    @SuppressLint("SetJavaScriptEnabled")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY)
        // The listener returns true, which consumes every long press, so the WebView's default
        // long-press handling never starts.
        setOnLongClickListener { true }
        setWebViewClient(AppWebViewClient())
        // Page scripts call the Javascript methods under the name "Android", for example to report
        // a scroll position or a span click.
        addJavascriptInterface(Javascript(), "Android")
        setWebChromeClient(MyChromeClient())

        settings.let {
            it.javaScriptEnabled = true
            it.loadWithOverviewMode = true
            it.useWideViewPort = true
            it.setSupportZoom(true)
            it.builtInZoomControls = true
            // The suffix stays in the user agent string of every request the page makes, so
            // content can tell it runs inside the app.
            it.userAgentString = it.userAgentString + " Android-App"
            it.allowFileAccess = true

            // displayZoomControls is set only when Util.isMethod finds the setter on this settings
            // object.
            if (Util.isMethod(it, "setDisplayZoomControls")) {
                it.displayZoomControls = false
            }

            // Uses reflection to write false into the settings object's private
            // mBuiltInZoomControls field. If the field is missing, the exception is logged and
            // construction continues.
            try {
                val declaredField =
                    it::class.java.getDeclaredField("mBuiltInZoomControls")
                declaredField.isAccessible = true
                declaredField[it] = false
            } catch (throwable: Exception) {
                Util.Log(throwable.toString())
            }
        }

        toolbar = (context as MyToolbarProvider).getMyToolbar()
    }

    // アンカーを含むURLの場合、ページ遷移せずJavaScriptでanchorタグのidにスクロール
    inner class AppWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            appWebViewInterface?.onPageStarted()
        }

        override fun onPageFinished(view: WebView, url: String) {
            Util.Log(url)
            val split = url.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // about:blank gets no script injection and no onPageFinished callback.
            if (url != "about:blank") {
                // Returning here also skips the scroll restore, styling, quiz state and the
                // onPageFinished callback.
                if (split.size > 1) { //記事リンクなどで#jumpidを含む場合優先で処理する
                    view.loadUrl("javascript:jumpAnchor('" + split[1] + "');")
                    return
                }
                val position = now.getAsString("position")
                val anchor = now.getAsString("pageanchor")
                val span = now.getAsString("spanid")
                if (!TextUtils.isEmpty(position)) {
                    view.loadUrl("javascript:setScrollPosition($position);")
                } else if (!TextUtils.isEmpty(span)) {
                    // The span id is removed before the jump, so loading the same record again
                    // does not jump a second time.
                    now.remove("spanid")
                    view.loadUrl("javascript:jumpID('$span');")
                } else if (!TextUtils.isEmpty(anchor) && url.startsWith("file:///")) {
                    view.loadUrl("javascript:jumpAnchor('$anchor');")
                }
                if (isBlue) {
                    view.loadUrl("javascript:setAllBlueBG('blue')")
                }
                if (!isOff) {
                    view.loadUrl("javascript:toggle_off('0')")
                }
                // The highlight is applied once and then removed from the record.
                if (now.containsKey("highlight")) {
                    view.loadUrl(
                        "javascript:setHighlight('" +
                                now.getAsString("highlight") +
                                "','Yellow','Black')"
                    )
                    now.remove("highlight")
                }
                // Blocks the calling thread until setMarkerBackgrounds finishes, so the marker
                // scripts are queued before the quiz-state scripts below.
                runBlocking { setMarkerBackgrounds() }

                //Response
                val pkey = now.getAsString("pkey")
                // For each stored answer, only the fields that are non-null are pushed. A review
                // value sends two separate calls.
                runBlocking { fetchResponseAnswers(pkey) }.let { list ->
                    list.forEach { answer ->
                        val success = answer.textIsSuccess
                        val review = answer.textIsReview
                        val question_id = answer.questionId.value
                        if (success != null) {
                            view.loadUrl("javascript:setQuestionListStatus($success,'$question_id');")
                        }
                        if (review != null) {
                            view.loadUrl("javascript:setIsReview($review,'$question_id');")
                            view.loadUrl("javascript:setReviewStatus($review,'$question_id');")
                        }
                    }
                }

                // When no filter is stored, nothing is sent. Otherwise six values go to
                // setFilterStatus in this fixed order, and the question ids are passed as one
                // quoted text.
                runBlocking { fetchResponseFilter(pkey) }?.let { filter ->
                    val incomplete = filter.incomplete
                    val correct = filter.correct
                    val incorrect = filter.incorrect
                    val review = filter.review
                    val examination = filter.examination
                    val predict = filter.predict
                    val question_ids = filter.questionIds
                    view.loadUrl(
                        "javascript:setFilterStatus(" + incomplete + ", " +
                                correct + ", " +
                                incorrect + ", " +
                                review + ", " +
                                examination + ", " +
                                predict + ");",
                    )
                    view.loadUrl("javascript:setQuestionNav('$question_ids');")
                }

                // Called only after every restore script above has been queued.
                appWebViewInterface?.onPageFinished()
            }
        }

        /**
         * Every branch returns true, so the WebView itself never follows a link. http and https
         * links leave the app through an ACTION_VIEW intent.
         */
        override fun shouldOverrideUrlLoading(view: WebView, nextUrl: String): Boolean {
            Util.Log(nextUrl)
            val pkey = now.getAsString("pkey")
            val scheme = nextUrl.split("://".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (nextUrl.startsWith("http")) {
                val uri: Uri = Uri.parse(nextUrl)
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                return true
            } else if (nextUrl.startsWith("link:")) {
                val uid = nextUrl.replace("link:", "").replace(".html", "")
                appLink(pkey!!, uid, "")
                return true
            } else if (scheme.size == 2) {
                val appCachePath: String = runBlocking { shouldOverrideUrlLoadingAppCachePath(pkey) }
                val path: String = scheme[1].replace(appCachePath, "")
                var params = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // For this key the first two segments are joined into one uid, so ["a", "b.html"]
                // becomes ["a_b.html"] and follows the one-segment route.
                if (pkey == "400143") {
                    params = arrayOf(params[0] + "_" + params[1])
                }
                // The segment count picks the route: one segment is a page in the current product,
                // two are action/uid, and three are handled per the first segment.
                when (params.size) {
                    1 -> {
                        val uid = params[0]
                        // The "app-relation" and "g-" branches do not return here. They reach the
                        // unknown-URL log at the end, which still returns true.
                        if (uid.startsWith("app-relation")) {
                            appWebViewInterface?.relationJump()
                        } else if (uid.startsWith("g-")) {
                            val term = uid.replace(".html", "")
                            GDialog(context as Activity, pkey!!, term)
                        } else {
                            val uid_params: Array<String> = uid.replace(".html", "")
                                .split("#".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            // For this key the uid is zero-padded to six digits, so "42" becomes
                            // "000042". A non-numeric uid throws NumberFormatException.
                            val uuuid = if (pkey == "400120") {
                                String.format("%06d", uid_params[0].toInt())
                            } else {
                                uid_params[0]
                            }
                            val anchor = if (uid_params.size > 1) uid_params[1] else null
                            appLink(pkey!!, uuuid, anchor)
                            return true
                        }
                    }
                    2 -> {
                        parseAction(pkey!!, params)
                        return true
                    }
                    3 -> {
                        when (params[0]) {
                            "drug-same" -> {
                                // Stores the item's text on `now` as actionbarTitle before the
                                // whole record is passed to the search screen.
                                val item = DrugDetailItem(params[1], params[2])
                                now.put("actionbarTitle", item.text)
                                context.startActivity(
                                    DrugDetailSearchActivity.createIntent(
                                        context,
                                        now,
                                        item.CV
                                    )
                                )
                            }
                            "category" -> {
                                // Both segments are URL-decoded as UTF-8, so "a%20b" becomes "a
                                // b".
                                val big =
                                    URLDecoder.decode(params[1], "UTF-8")
                                val mid =
                                    URLDecoder.decode(params[2], "UTF-8")
                                appWebViewInterface?.pciCategory(big, mid)
                            }
                            else -> {
                                // Other three-segment links act only for this key, but all
                                // three-segment links are consumed.
                                if (pkey == "400139") {
                                    runBlocking {
                                        shouldOverrideUrlLoading2(
                                            this@AppWebViewClient, scheme, appCachePath, params
                                        )
                                    }
                                }
                            }
                        }
                        return true
                    }
                }
            }
            // Any URL no branch handled is logged and still consumed.
            Util.Log("unknown!! url:$nextUrl")
            return true
        }

        // action/uid#anchor 形式のリンクをアクションごとに処理する
        private fun parseAction(pkey: String, params: Array<String>) {
            // "k12.html#x" gives h1 "k12" and h2 "x". Without '#', h2 is null. The branches are
            // tested in order, so reader-content actions take precedence over the all-digit check.
            val action = params[0]
            val strings = params[1].replace(".html", "").split("#".toRegex())
            val arg = strings.dropLastWhile { it.isEmpty() }.toTypedArray()
            val h1: String = arg[0]
            val h2 = if (arg.size > 1) arg[1] else null
            when {
                Common.isReaderContent(action) -> {
                    // The PDF viewer opens the product named by the action and receives h1 as its
                    // last argument.
                    val i = EbookPdfViewerActivity.createIntent(
                        context,
                        ProductKey(action),
                        null,
                        null,
                        h1
                    )
                    context.startActivity(i)
                }
                // An all-digit action is taken as a product key, so "123/45.html" calls
                // appLink("123", "45", null).
                Regex("^[0-9]+$").matches(action) -> {
                    appLink(action, h1, h2)
                }
                action == "drug-search" -> {
                    // Only when a product key is found are "drug" and "word" written into the
                    // current record and passed to the search screen.
                    val drugPkey: String? = runBlocking { fetchDrugPkey() }
                    if (drugPkey != null) {
                        now.put("drug", drugPkey)
                        now.put("word", h1)
                        val intent = DrugSearchActivity.createIntent(context, now)
                        context.startActivity(intent)
                    } else {
                        Toast.makeText(context, "コンテンツがインストールされていません。", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                // This action ignores the link's uid and navigates from the current record.
                // drug-same-yakka below differs only by first writing h1 into kuid.
                action == "drug-yakka" -> {
                    App.my.todayDrugTherapyDrugPriceFrom2013Navigator.navigate(
                        context,
                        productKey = ProductKey(now.getAsString("pkey")!!),
                        lineNumber = now.getAsInteger("linenumber"),
                        uid = now.getAsString("uid")!!,
                        kuid = now.getAsString("kuid")
                    )
                }
                action == "drug-same-yakka" -> {
                    now.put("kuid", h1)
                    App.my.todayDrugTherapyDrugPriceFrom2013Navigator.navigate(
                        context,
                        productKey = ProductKey(now.getAsString("pkey")!!),
                        lineNumber = now.getAsInteger("linenumber"),
                        uid = now.getAsString("uid")!!,
                        kuid = now.getAsString("kuid")
                    )
                }
                action == "category" -> {
                    // arg[0] holds the same text as h1. The decoded term goes through as the big
                    // category with an empty middle one.
                    val term = URLDecoder.decode(arg[0], "UTF-8")
                    appWebViewInterface?.pciCategory(term, "")
                }
                action == "word" -> {
                    // When no word is found, no dialog appears.
                    val importantWord: ImportantWord? = runBlocking { fetchImportantWord(pkey, h1) }
                    if (importantWord == null) { return }
                    AlertDialog.Builder(context).setTitle(importantWord.title)
                        .setMessage(importantWord.description).setPositiveButton(
                            com.jalvovan.R.string.STRING_OK, null
                        ).show()
                }
                action == "audio" -> {
                    // The audio data file name is the product key plus "AUDIO.DAT". Playback
                    // starts only when the path from parseActionPath exists.
                    val path: String = pkey + "AUDIO.DAT"
                    val existsCache: String = runBlocking { parseActionPath(pkey, path) }
                    if (File(existsCache).exists()) {
                        val offset = arg[0]
                        SoundTask().execute(pkey, h1, offset, path)
                    } else {
                        Toast.makeText(context, "音声データがありません。", Toast.LENGTH_SHORT).show()
                    }
                }
                // An UnsupportedEncodingException from decoding is only printed, and no screen
                // opens.
                action == "piDrug" -> {
                    try {
                        val names =
                            URLDecoder.decode(arg[0], "UTF-8")
                        val contentPkey = ProductKey(now.getAsString("pkey")!!)
                        val intent = SameEffectDrugForPorphyrizationInformationActivity.createIntent(
                            context,
                            contentPkey,
                            now.getAsInteger("linenumber"),
                            names
                        )
                        context.startActivity(intent)
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                }
                // This check comes after the named actions, so only leftover actions reach it.
                // Inside the branch, pkey is re-read from the current record.
                isSameDrug(pkey, action) -> {
                    val pkey = now.getAsString("pkey")!!
                    val intent = SameEffectDrugActivity.createIntent(
                        context, ProductKey(pkey), GenericId(h1),
                        now.getAsInteger("linenumber")
                    )
                    context.startActivity(intent)
                }
                action == "nmd" -> {
                    // The key is kept only when getPkey maps the action and isContents confirms
                    // the content is installed.
                    val nextPkey: String? = runBlocking {
                        getPkey(App.my.todoRepository, action)?.takeIf { isContents(it) }
                    }
                    if (nextPkey == null || appWebViewInterface == null) {
                        Toast.makeText(context, "コンテンツがインストールされていません。", Toast.LENGTH_SHORT)
                            .show()
                    } else if (nextPkey == "400317") {
                        // For this key the uid is translated first. A missing result or "-" means
                        // the entry is absent, and the toast then names that content.
                        var nextUid: String? = runBlocking { fetchNextUid(nextPkey, h1) }
                        if (nextUid == null || nextUid == "-") {
                            nextUid = null
                        }
                        if (nextUid != null) {
                            appLink(nextPkey, nextUid, null)
                        } else {
                            val message =
                                runBlocking { fetchContentValues(nextPkey) }?.getAsString("name")
                            Toast.makeText(
                                context,
                                "${message}には収載されていません。",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        appLink(nextPkey, h1, null)
                    }
                }
                action == "totyoku" -> {
                    // Each key in the list is tried with fetchExchangeTuid. A null or empty list,
                    // or no interface, shows the not-installed toast.
                    val list: List<String>? = runBlocking { parseActionPkeys() }
                    if (list.isNullOrEmpty() || appWebViewInterface == null) {
                        Toast.makeText(context, "コンテンツがインストールされていません。", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        // The keys are tried in order and the first usable uid wins. Empty, "-"
                        // and "ー" count as no entry. If nothing matches, nextUid stays empty.
                        var nextUid: String = ""
                        for (nextPkey in list) {
                            val uid = runBlocking { fetchExchangeTuid(nextPkey, h1) }
                            if (!uid.isNullOrEmpty() && uid != "-" && uid != "ー") {
                                appLink(nextPkey, uid, null)
                                nextUid = uid
                                break
                            }
                        }
                        if (nextUid == "-" || nextUid.isEmpty() || nextUid == "ー") {
                            Toast.makeText(context, "コンテンツがインストールされていません。", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
                else -> {
                    // Any other action is mapped through getPkey and opened at h1 with anchor h2
                    // when the key resolves and an interface is set.
                    val nextPkey: String? = runBlocking {
                        getPkey(App.my.todoRepository, action)?.takeIf { isContents(it) }
                    }
                    if (nextPkey != null && appWebViewInterface != null) {
                        appLink(nextPkey, h1, h2)
                    } else {
                        Toast.makeText(context, "コンテンツがインストールされていません。", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        private fun isSameDrug(pkey: String, action: String): Boolean {
            // Only the "drug" action can return true. The toolbar title and numeric key thresholds
            // decide, so under the first title rule 400273 passes and 400274 fails. pkey.toInt()
            // throws on a non-numeric key.
            when (action) {
                "drug" -> {
                    val title = toolbar.title.toString()
                    val pkeyInt = pkey.toInt()
                    return when {
                        title.contains("外来医マニュアル") && pkeyInt < 400274 -> true
                        title.contains("当直医マニュアル") && pkeyInt < 400285 -> true
                        title.contains("MGH内科診療マニュアル") -> true
                        title.contains("マイナーエマージェンシー") && pkeyInt == 400181 -> true
                        else -> false
                    }
                }
            }
            return false
        }

        // get next pkey
        suspend fun getPkey(todoRepository: TodoRepository, nextAction: String): String? {
            // Some actions map to fixed keys, and others take the latest content found by a title
            // text through the repository. An unknown action gives null.
            return when (nextAction) {
                "drug" -> todoRepository.getLatestContent("今日の治療薬")?.productKey?.value
                "rbm" -> todoRepository.getLatestContent("レビューブック・マイナー")?.productKey?.value
                "pst" -> "400187"
                "cpm" -> "400175"
                "nmd" -> todoRepository.getLatestContent("南山堂医学大辞典")?.productKey?.value
                "gscp" -> "400207"
                "rscp" -> "400208"
                "asa-naika" -> todoRepository.getLatestContent("内科学第")?.productKey?.value
                "naka-naika" -> todoRepository.getLatestContent("内科学書")?.productKey?.value
                "yn" -> todoRepository.getLatestContent("イヤーノート")?.productKey?.value
                else -> null
            }
        }

        suspend fun isContents(pkey: String): Boolean {
            // Returns false when no content record exists or its "pkey" is empty. Otherwise the
            // answer is whether the key stored in that record is installed.
            val cv = App.my.todoRepository.getContent(ProductKey(pkey))?.toContentValues() ?: return false
            val nextPkey = cv.getAsString("pkey")
            if (nextPkey.isNullOrEmpty()) { return false }

            val isInstalled = App.my.todoRepository.isInstalled(ProductKey(nextPkey))
            if (isInstalled) {
                val nextCv = App.my.todoRepository.getContent(ProductKey(nextPkey))?.toContentValues() ?: return false
                cv.putAll(nextCv)
            }
            return App.my.todoRepository.isInstalled(ProductKey(nextPkey))
        }
    }

    /**
     * The record must hold "pkey", or the !! throws. The bridge is bound to that key and exposed
     * to pages as "yearNoteQC".
     */
    fun addResponseInterface(cv: ContentValues) {
        val pkey = cv.getAsString("pkey")!!
        addJavascriptInterface(ResponseAppInterface(pkey), "yearNoteQC")
    }

    suspend fun extractHtml(cv: ContentValues, appHistory: AppHistory, todoRepository: TodoRepository) {
        // History is saved only when the load actually started, and by then `now` equals cv.
        if (!extractHtml(cv, todoRepository)) { return }
        appHistory.saveWebHistory(now)
    }

    /**
     * A result of true blocks the load. Trial fields are merged in when "trialperiod" is missing,
     * and the !! throws if none come back. A non-trial app is never blocked. An expired trial, or
     * a uid excluded from the trial, shows a toast.
     */
    @SuppressLint("Recycle")
    private suspend fun isTrialCheck(cv: ContentValues): Boolean {
        val pkey: String? = cv.getAsString("pkey")
        if (!cv.containsKey("trialperiod")) {
            val isTrialContentCv: ContentValues = runBlocking { trialContentValues(pkey) }!!
            cv.putAll(isTrialContentCv)
        }
        val isTrialApp: Boolean = runBlocking { isTrialApp(pkey) }
        if (!isTrialApp) { return false }

        if (Util.isTrialExpired(cv)) {
            Toast.makeText(App.ctx, "体験版の有効期限が切れています。", Toast.LENGTH_SHORT).show()
            return true
        }

        if (App.my.todoRepository.isTrialUid(ProductKey(pkey!!), cv.getAsString("uid")!!)) {
            val text: String = App.my.todoRepository.getTrialText(ProductKey(pkey)) ?: "体験版未収載のデータです。"
            Toast.makeText(App.ctx, text, Toast.LENGTH_SHORT).show()
            return true
        }

        return false
    }

    /**
     * Anything other than exactly "YES", including a missing value, counts as invalid.
     */
    private fun isInvalidCheck(cv: ContentValues): Boolean {
        if (cv.getAsString("valid") != "YES") {
            Toast.makeText(App.ctx, "コンテンツが無効化されています。", Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }

    suspend fun extractHtml(cv: ContentValues, todoRepository: TodoRepository): Boolean {
        // The checks run before `now` is replaced, so a blocked load leaves the previous page
        // state untouched.
        if (isTrialCheck(cv) || isInvalidCheck(cv)) { return false }
        // This must run before the assignment below, because changeContents compares the incoming
        // key with the previous `now`.
        changeContents(cv, todoRepository)
        now = cv
        Util.Log("pkey:" + now.getAsString("pkey") + " uid:" + now.getAsString("uid") + " anchor:" + now.getAsString("pageanchor"))
        setActionBar()

        // Only one HtmlTask is kept, and any earlier one is cancelled before a new task is
        // started.
        htmlTask?.cancel(true)
        htmlTask = HtmlTask(this, now)
        htmlTask!!.execute()
        return true
    }

    //contents ズーム変更
    private suspend fun changeContents(cv: ContentValues, todoRepository: TodoRepository) {
        // The zoom is reloaded only on the first load or when the product key changes. Within the
        // same product the current zoom stays.
        if (::now.isInitialized) {
            if (now.getAsString("pkey") == cv.getAsString("pkey")) {
                return
            }
        }
        val cPkey = ProductKey(cv.getAsString("pkey")!!)
        textZoom = (todoRepository.getAppBookZoomRatio(cPkey) ?: 100)
        settings.textZoom = textZoom
    }

    private fun setActionBar() {
        appWebViewInterface?.setNow(now)
        // The title is always the product name. The subtitle is the page title, or kanji when the
        // title is empty, shown only if it contains both "toc" and "contents" in any case, such as
        // "TOC_contents". Otherwise the subtitle is cleared.
        val name = now.getAsString("name") ?: ""
        val uid: String? = if (TextUtils.isEmpty(now.getAsString("title"))) {
            now.getAsString("kanji")
        } else {
            now.getAsString("title")
        }

        val lowUid = now.getAsString("uid")?.lowercase(Locale.ROOT)
        if (context is AppCompatActivity) {
            if (uid != null && lowUid != null &&
                uid.lowercase(Locale.ROOT).contains("toc") &&
                uid.lowercase(Locale.ROOT).contains("contents")
            ) {
                toolbar.title = name
                toolbar.subtitle = uid
            } else {
                toolbar.title = name
                toolbar.subtitle = ""
            }
        }
    }

    override fun successExtractHtml(html: String) {
        runBlocking {
            val pkey = now.getAsString("pkey")!!
            val file: File = App.my.appRepository.createCacheDirectory(ProductKey(pkey))
            val baseUrl = "file://" + file.absolutePath + "/"
            loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null)
        }
    }

    /**
     * The cast requires the context to be an Activity.
     */
    override fun failExtractHtml() {
        Toast.makeText(context as Activity, "データの展開に失敗しました。", Toast.LENGTH_SHORT).show()
    }

    /**
     * Does not navigate directly. The page script reads its scroll position and calls back
     * Javascript.getScrollPosition, which hands a new record to the interface. A null anchor is
     * sent as an empty text.
     */
    fun appLink(pkey: String, uid: String, anchor: String?) {
        loadUrl("javascript:getScrollPosition('$pkey','$uid','${anchor ?: ""}');")
    }

    /**
     * Moves the zoom up by 10, so 100 becomes 110. The value is saved for the current product, and
     * no limit is applied here.
     */
    suspend fun setZoomIn(todoRepository: TodoRepository) {
        textZoom += 10
        changeZoom(todoRepository)
    }


    suspend fun setZoomOut(todoRepository: TodoRepository) {
        textZoom -= 10
        changeZoom(todoRepository)
    }

    /**
     * Needs `now`, because the ratio is stored under the current product key.
     */
    private suspend fun changeZoom(todoRepository: TodoRepository) {
        val pkey = ProductKey(now.getAsString("pkey")!!)
        todoRepository.setAppBookZoomRatio(pkey, textZoom)
        settings.textZoom = textZoom
    }

    /**
     * The arguments are, in order, the product key, the uid, the offset and the data file path.
     * The background step returns a playable mp3 path or null, and onPostExecute plays it.
     */
    inner class SoundTask : AsyncTask<String, Void, String>() {
        override fun onPreExecute() {
            // Runs on the UI thread, so the player exists before any playback is attempted.
            if (mediaPlayer == null) {
                createMediaPlayer()
            }
        }

        private fun createMediaPlayer() {
            mediaPlayer = MediaPlayer()
            // After each playback the finished player is released and replaced, so mediaPlayer
            // always points to an unreleased instance.
            mediaPlayer!!.setOnCompletionListener { mp ->
                mp.release()
                createMediaPlayer()
            }
        }

        override fun doInBackground(vararg args: String): String? {
            val pkey = args[0]
            val uid = args[1]
            val offset = args[2]
            val dat = args[3]
            val mp3Path: String = runBlocking { soundFilePath(pkey, offset) }
            // An mp3 already present is reused. Otherwise it is cut from the data file using the
            // index entry, and a null address or length becomes 0.
            if (File(mp3Path).exists()) {
                return mp3Path
            } else {
                val audioName: AudioIndex? = runBlocking { loadAudioIndex(pkey, uid) }
                if (audioName != null) {
                    try {
                        val startAddress: Long = if (audioName.startAddress == null) 0
                        else audioName.startAddress!!.toLong()
                        val endAddress: Long = if (audioName.endAddress == null) 0
                        else audioName.endAddress!!.toLong()
                        val length: Long = if (audioName.length == null) 0
                        else audioName.length!!.toLong()
                        runBlocking { saveSoundFile(pkey, dat, mp3Path, startAddress, endAddress, length) }
                        return mp3Path
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // Reached when there is no index entry or writing fails. onPostExecute then does
                // nothing.
                return null
            }
        }

        override fun onPostExecute(s: String?) {
            if (s != null) {
                // Stop and reset happen only while the player is playing. An idle player is either
                // new or was recreated by the completion listener.
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                    // 停止状態からは setDataSource できないため初期状態に戻す
                    mediaPlayer!!.reset()
                }
                try {
                    // The stream closes once setDataSource has taken the descriptor. prepare runs
                    // synchronously on the UI thread before start.
                    FileInputStream(s).use { mediaPlayer?.setDataSource(it.fd) }
                    mediaPlayer?.prepare()
                    mediaPlayer?.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * No methods are overridden, so the default WebChromeClient behaviour applies.
     */
    inner class MyChromeClient : WebChromeClient()

    /**
     * This is implemented by the host. setWebPosition always receives the current scroll position
     * just before appLink receives the next page record.
     */
    interface AppWebViewInterface {
        fun appLink(nextCV: ContentValues)
        fun setWebPosition(pos: String)
        fun setNow(now: ContentValues)
        fun pciCategory(big: String, mid: String)
        fun relationJump()
        fun onPageStarted()
        fun onPageFinished()
    }

    inner class Javascript {
        /**
         * JavaScript bridge methods run off the UI thread, so appLink is posted with
         * runOnUiThread. The new record has only pkey, uid and pageanchor, and without an
         * interface the call is ignored.
         */
        @JavascriptInterface
        fun getScrollPosition(pkey: String, uid: String, anchor: String, position: Int) {
            val webViewInterface = appWebViewInterface
            if (webViewInterface != null) {
                webViewInterface.setWebPosition(position.toString())
                val nextCV = ContentValues()
                nextCV.put("pkey", pkey)
                nextCV.put("uid", uid)
                nextCV.put("pageanchor", anchor)
                (context as Activity).runOnUiThread {
                    webViewInterface.appLink(nextCV)
                }
            }
        }

        //マーキング
        @JavascriptInterface
        fun onClickSpan(id: String, backColor: String) {
            // Toggles a mark. A span with no background gets markingColor, and one that already
            // has a colour gets "" to clear it.
            if (!TextUtils.isEmpty(markingColor)) {
                val rgb = if (TextUtils.isEmpty(backColor)) markingColor else ""
                (context as Activity).runOnUiThread {
                    this@AppWebView.loadUrl("javascript:setMarking('" + id + "', '" + rgb + "')")
                }
            }
        }

        /**
         * Blocks the bridge thread until the marking is stored.
         */
        @JavascriptInterface
        fun setMarking(id: String, innerHtml: String, backColor: String) {
            runBlocking {
                javascriptSetMarking(id, innerHtml, backColor)
            }
        }

        @JavascriptInterface
        fun deleteMarking(id: String) {
            runBlocking {
                javascriptDeleteMarking(id)
            }
        }

        // がん疼痛のポップアップ: getDivHTML(id) が渡す div の内容をダイアログに表示する
        @JavascriptInterface
        fun getDivHTML(html: String) {
            (context as Activity).runOnUiThread {
                val popup = WebView(context)
                popup.loadDataWithBaseURL(this@AppWebView.url, html, "text/html", "utf-8", null)
                AlertDialog.Builder(context).setView(popup)
                    .setPositiveButton(com.jalvovan.R.string.STRING_OK, null).show()
            }
        }
    }

    /**
     * Bound to one product key at creation. Each method blocks the bridge thread while it stores a
     * quiz answer, a review flag or filter state, and filter passes the condition before the ids.
     */
    inner class ResponseAppInterface(val pkey: String) {
        @JavascriptInterface
        fun answer(arg: String) {
            runBlocking {
                updateResponseAnswer(arg, pkey)
            }
        }

        @JavascriptInterface
        fun review(arg: String) {
            runBlocking {
                updateResponseReview(arg, pkey)
            }
        }

        @JavascriptInterface
        fun filter(questionIds: String, filterCondition: String) {
            runBlocking {
                updateResponseFilter(filterCondition, pkey, questionIds)
            }
        }
    }
}
