/*
 * Builds one HTML page for a product key and uid on an AsyncTask worker thread, then hands it to a
 * callback when done. doInBackground reads "pkey" and "uid" from the ContentValues and takes the
 * page from htmlMap, or from createHtml on a miss. It then pulls gaiji image names out of the
 * page, expands those images into a cache directory, and runs the package-level doInBackground for
 * the key. createHtml picks a text source by product key and wraps the text in HEADER.DAT when
 * that file exists. It then inserts one of two script blocks before "</head>" and, through
 * replaceOnLoad, makes every body tag call onLoadHTML(). onPostExecute passes the resulting string
 * to HtmlTaskInterface unless the task was cancelled.
 */
package app.util

import android.content.ContentValues
import android.os.AsyncTask
import android.text.TextUtils
import android.util.Pair
import com.jalvovan.domain.data.ProductKey
import common.util.Util
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.regex.Pattern
import kotlin.text.Charsets
import kotlinx.coroutines.runBlocking
import main.App
import timber.log.Timber

/**
 * The ContentValues must hold "pkey" and "uid", and key 400143 also reads "linenumber". A null
 * htmlTaskInterface is accepted: the page is still built and its images expanded, but no one is
 * told the outcome. An AsyncTask instance can be executed only once, so each page request needs a
 * new HtmlTask.
 */
class HtmlTask(
    private val htmlTaskInterface: HtmlTaskInterface?,
    private val cv: ContentValues
) : AsyncTask<Void?, Void?, String>() {
    /**
     * Page cache keyed by "pkey_uid". It is an instance field, so its entries last only as long as
     * this task object.
     */
    private val htmlMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * Script block for pages whose assembled text mentions rwdImageMaps. It is set once in init
     * and read in createHtml.
     */
    private lateinit var detailJsStr: String
    /**
     * Script block for every other page that has a "</head>". createHtml adds a newline after it
     * when inserting.
     */
    private lateinit var detailJs2Str: String

    /**
     * Both scripts are built here once per task, before doInBackground runs. createHtml then
     * inserts the stored strings instead of rebuilding the long literals on each call.
     */
    init {
        try {
            this.detailJsStr = this.detailJs
            this.detailJs2Str = this.detailJs2
        } catch (e: IOException) {
            e.printStackTrace()
            Util.Log(e.toString())
        }
    }

    /**
     * Runs on the worker thread. cv must carry non-null "pkey" and "uid", because the !! operators
     * below throw NullPointerException otherwise and nothing here catches it. Every return in this
     * method is a non-null string, so onPostExecute gets either the page or "". Exceptions that
     * escape createHtml, such as a NumberFormatException from a non-numeric uid, end the task
     * instead.
     */
    override fun doInBackground(vararg param: Void?): String? {
        val pkey = this.cv.getAsString("pkey")
        val uid = this.cv.getAsString("uid")

        // Map<>を使用してメモリーキャッシュ化
        val mapKey = "${pkey}_$uid"
        // The cache is checked first, so a repeated key skips createHtml. On a miss the built page
        // is stored before use, even when it is empty. Example: pkey "400139" and uid "12" give
        // the key "400139_12". runBlocking keeps the worker thread waiting until the suspend
        // function finishes, which is how this plain AsyncTask method can call it.
        val html = runBlocking { this@HtmlTask.htmlMap[mapKey] ?: this@HtmlTask.createHtml(pkey!!, uid!!).also { this@HtmlTask.htmlMap[mapKey] = it } }
        // HTMLが無ければこれで終了
        if (TextUtils.isEmpty(html)) {
            // Empty HTML skips image extraction and the gaiji copy. It is still a non-null
            // string, so onPostExecute reports it through successExtractHtml.
            return html
        }
        // HTML文書中のimgタグからファイル名を抜き出す
        val numberNamePairs = this.getNumberNamePairs(pkey!!, uid!!, html)
        // HTML文書中のImage圧縮ファイル展開
        runBlocking { this@HtmlTask.unCompressImages(pkey, numberNamePairs) }
        // Called last, after the images for this page have been handled. Because of the early
        // return above, it is reached only for non-empty pages.
        runBlocking { app.util.doInBackground(pkey) }
        // The page text is returned as built: image extraction and expansion write files but do
        // not change the HTML string.
        return html
    }

    /**
     * AsyncTask runs this on the main thread after doInBackground. If the task was cancelled,
     * neither callback fires. A non-null result goes to successExtractHtml, including "" for an
     * entry with no body text, so callers must treat an empty string as a valid outcome.
     */
    override fun onPostExecute(result: String?) {
        if (!this.isCancelled) {
            if (result != null && this.htmlTaskInterface != null) {
                this.htmlTaskInterface.successExtractHtml(result)
            } else {
                // Reached when the result is null or the interface is null. In the second case the
                // safe call does nothing.
                this.htmlTaskInterface?.failExtractHtml()
            }
        }
    }

    /**
     * Assembles the page in one StringBuilder in this order: body text from the product-specific
     * source, header prepended, script inserted before "</head>", related-items link and trailing
     * breaks appended, and finally the closing tags. Returns "" when cancelled on entry or when no
     * body text was found, so callers can read emptiness as "no content".
     */
    private suspend fun createHtml(pkey: String, uid: String): String {
        // Cancellation is checked only here. Once past this point, the page is built in full even
        // if the task is cancelled meanwhile.
        if (this.isCancelled) return ""

        // 結果文字列
        var html: String? = null

        // Every branch below writes the body text into this builder. Whether it is still empty
        // afterwards decides if the page is assembled at all.
        val builder = StringBuilder()

        // アイテムを取得
        if (pkey == "400139") {
            // Key 400139 looks the text up with ProductKey.genius and the uid directly. A null
            // result is replaced by "", which leads to the empty-page return below.
            builder.append(App.my.todoRepository.getFullText(ProductKey.genius, uid) ?: "")
        } else if (pkey == "400143") {
            // Key 400143 looks the text up by the "linenumber" value from cv rather than by uid.
            // Any exception is logged through Timber and leaves the builder empty, so the method
            // returns "".
            try {
                val html2 = App.my.todoRepository.getFullTextForKoujien(ProductKey.koujien, cv.getAsString("linenumber"))
                builder.append(html2)
            } catch (e: java.lang.Exception) {
                Timber.e(e)
            }

        } else {
            // For every other key a line number is derived first, and body text is read only when
            // one is found.
            var lineNumber: String? = null

            // 目次以外はuidをそのまま行番号として使う
            if (ProductKey(pkey) == ProductKey.migiudeKunVol3) {
                // For ProductKey.migiudeKunVol3 the uid itself is the line number. A uid of "TOC"
                // leaves lineNumber null, so no text is read and the page comes back empty.
                if (uid != "TOC") {
                    lineNumber = uid
                }
            }

            // 目次以外はuidの1つ前を行番号として使う
            if (ProductKey(pkey) == ProductKey.igakuEiwaDaijiten && uid != "TOC") {
                // For ProductKey.igakuEiwaDaijiten the line number is the uid minus one, so uid
                // "25" gives "24". A non-numeric uid other than "TOC" makes toInt throw
                // NumberFormatException here, outside any try block, so it leaves both createHtml
                // and doInBackground.
                lineNumber = (uid.toInt() - 1).toString()
            }

            // Only keys outside the two special cases above ask createHtmlLineNumber. This
            // condition keeps the two special keys from having their values overwritten.
            // runBlocking waits on the worker thread for the result.
            if (ProductKey(pkey) != ProductKey.igakuEiwaDaijiten && ProductKey(pkey) != ProductKey.migiudeKunVol3) {
                lineNumber = runBlocking { createHtmlLineNumber(ProductKey(pkey), uid) }
            }
            // A null line number skips reading entirely and leaves the builder empty.
            if (lineNumber != null) {
                // ★★★HTMLのbodyタグ内をセット
                try {
                    // Copied into a val so the runBlocking lambda below captures a non-null
                    // String. A captured var such as lineNumber cannot be smart-cast inside the
                    // lambda.
                    val line: String = lineNumber
                    // The data arrives as bytes and is decoded as UTF-8, so the stored text must
                    // be UTF-8. Malformed bytes become replacement characters rather than
                    // throwing. Any exception from the lookup is logged and swallowed, leaving the
                    // builder empty.
                    val bytes = runBlocking { createHtmlData(ProductKey(pkey), line) }
                    builder.append(String(bytes, Charsets.UTF_8))
                } catch (e: java.lang.Exception) {
                    // エラーは握り潰す
                    Util.Log(e.toString())
                }
            }
        }
        // This is the body text alone. The variable is reused below to test the header plus body
        // for "</head>" and "rwdImageMaps".
        html = builder.toString()
        // bodyタグ内テキストが無ければこれで終了
        if (TextUtils.isEmpty(html)) {
            // An empty body text ends here, before HEADER.DAT is read, so an empty entry never
            // gets a header, scripts or relation link.
            return ""
        }
        // createHtmlPath is joined directly to "HEADER.DAT", so it must end with a path separator. An
        // IOException while reading the header is logged and skips every step below, leaving the
        // body text alone to go through replaceOnLoad.
        try {
            // サブディレクトリ名の取得
            val path = runBlocking { createHtmlPath(pkey) }
            // HEADERファイルから文字列取得
            val headerFile = File("${path}HEADER.DAT")
            // HEADERファイルを挿入
            if (headerFile.exists()) {
                // Inserting at index 0 puts the header ahead of the body text, so the header's
                // markup opens the document. File.readText decodes with UTF-8 by default.
                builder.insert(0, headerFile.readText())
            }
            // Snapshot of header plus body used by the two contains checks. The inserts below
            // change only the builder, not this string.
            html = builder.toString()
            // js挿入
            if (html!!.contains("</head>")) {
                // RWD対応の場合は詳細画面用JSを挿入
                if (html.contains("rwdImageMaps")) {
                    // The index is taken from a fresh builder string, so it points at the first
                    // "</head>" in the current text and the script lands just inside the head. If
                    // several "</head>" occur, only the first gets the script. Without HEADER.DAT,
                    // a script is inserted only when the body text itself contains "</head>".
                    builder.insert(builder.toString().indexOf("</head>"), this.detailJsStr)
                } else {
                    // Pages without rwdImageMaps get the lighter script, followed by a newline.
                    builder.insert(builder.toString().indexOf("</head>"), "${this.detailJs2Str}\n")
                }
            }
            // 関連項目が存在すればリンクを追加
            if (runBlocking { createHtmlIsRelation(pkey, uid) }) {
                // Example: uid "12" appends a link to "app-relation-12.html", placed below a
                // float-clearing div and a rule. The link always uses uid, including for key
                // 400143, whose text came from "linenumber".
                builder.append("\r\n<div style=\"clear: both;\"></div>\r\n<hr style=\"margin: 8px 0px;\">\r\n<div class=\"related\"><a href=\"app-relation-" + uid + ".html\">関連項目：</a></div>")
            }
            // テキストがあれば改行して余白を設定
            if (!TextUtils.isEmpty(builder.toString())) {
                // The builder cannot be empty here, because empty body text already returned
                // earlier. So every page that gets this far ends with two line breaks.
                builder.append("\r\n<br><br>\r\n")
            }
            // HEADERファイルが存在すればbody閉じる
            if (headerFile.exists()) {
                // The closing body and html tags are added only when HEADER.DAT was prepended,
                // pairing them with the header. Without a header, the body text is returned with
                // no wrapper.
                builder.append("\r\n</body></html>\r\n")
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Util.Log(e.toString())
        }

        // onLoad時処理追加
        return this.replaceOnLoad(builder.toString())
    }

    /**
     * Makes every body tag call onLoadHTML() on page load while keeping any double-quoted onload
     * the tag already has. For example, "<body class=\"x\">" becomes "<body class=\"x\"
     * onload=\"onLoadHTML()\">", and "<body onload=\"init()\">" becomes "<body
     * onload=\"init();onLoadHTML()\">". HTML without a body tag is returned unchanged.
     */
    private fun replaceOnLoad(_html: String): String {
        // The parameter is shadowed by a var so that each rewrite builds on the previous result.
        var _html = _html
        // 正規表現により対象:BODYタグText取得
        val p = Pattern.compile("<body.*?>", Pattern.CASE_INSENSITIVE)
        // The matcher walks the input as it was on entry. Rewrites go into the new _html string,
        // so they do not shift the remaining matches. Matching ignores case, so "<BODY>" is found
        // too, and the lazy ".*?" stops at the first ">", so each match is exactly one tag.
        val m = p.matcher(_html)
        // Nothing checks for an existing onLoadHTML(), so text passed through this method twice
        // gets the call added twice.
        while (m.find()) {
            var value = m.group()
            // This lowercased copy is used only for the onload test, so "ONLOAD" or "onLoad" are
            // detected while value keeps its original case for the rewrite.
            val value2 = value.lowercase(Locale.ROOT)
            // 既存のonload中に記述
            if (value2.contains("onload")) {
                // Takes the first double-quoted onload value. A single-quoted or unquoted onload
                // does not match, so that tag is left without an onLoadHTML() call.
                val p2 = Pattern.compile("onload=\"(.+?)\"", Pattern.CASE_INSENSITIVE)
                val m2 = p2.matcher(value)
                if (m2.find()) {
                    // group(1) is the text between the quotes, for example init() in
                    // onload="init()".
                    val g = m2.group(1)
                    // String.replace changes every occurrence of the handler text inside the tag,
                    // not only the one inside the onload value.
                    value = value.replace(g!!, "$g;onLoadHTML()")
                    // Replacing across the whole document rewrites every identical body tag at
                    // once. A later match with the same text then finds nothing left to replace.
                    _html = _html.replace(m.group(), value)
                }
            } else {
                // Replacing ">" in the tag touches only its closing bracket, since the lazy match
                // holds no other ">". For example, "<BODY>" becomes "<BODY
                // onload=\"onLoadHTML()\">".
                _html = _html.replace(m.group(), value.replace(">", " onload=\"onLoadHTML()\">"))
            }
        }

        return _html
    }

    /**
     * HTML文書中のImage圧縮ファイル展開
     *
     * @param pkey             プロダクトキー
     */
    private suspend fun unCompressImages(pkey: String, numberNamePairs: List<Pair<String, String>>) {
        // In each pair, first is an image number string passed to saveImageFile, and second is the
        // file name it is written to inside the cache directory.
        for (num in numberNamePairs) {
            // Cancellation is checked before each image, so a cancelled task stops between files
            // and keeps the ones already written.
            if (isCancelled) return

            // The cache directory is requested from appRepository for the product key on every
            // pass of the loop.
            val cacheDir = App.my.appRepository.createImageCacheDirectory(ProductKey(pkey))

            // The name is resolved inside the cache directory. A file that already exists counts
            // as expanded and is not written again.
            val expandedImage = File(cacheDir, num.second)
            // 既に展開済みならOK
            if (!expandedImage.exists()) {
                // A number that is not an integer, or a failed write, only prints a stack trace.
                // The loop continues with the next pair, and the page is still returned.
                try {
                    // 画像圧縮ファイルから特定のファイルを展開
                    App.my.todoRepository.saveImageFile(ProductKey(pkey), num.first.toInt(), expandedImage)

                } catch (nfe: NumberFormatException) {
                    nfe.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Blocks the worker thread on the package-level helper, which receives this task as its first
     * argument. The returned pairs drive unCompressImages.
     */
    private fun getNumberNamePairs(pkey: String, uid: String, html: String): List<Pair<String, String>> = runBlocking {
        // imgタグの画像名に対応する画像番号を取得
        app.util.getNumberNamePairs(this@HtmlTask, pkey, uid, html)
    }

    /***
     * HTML文書中のimg画像名を抽出
     */
    internal fun getImages(pkey: String, html: String): Array<String> {
        // 正規表現により対象:imgタグを取得
        val p = Pattern.compile("<img.+?>")
        // Collects the distinct file names of gaiji img tags in html. The tag pattern is
        // case-sensitive and its "." does not cross line breaks, so "<IMG" tags and tags split
        // across lines are skipped.
        val m = p.matcher(html)
        // 重複が無いようSetで作成
        val nameList = HashSet<String>()
        // Cancellation ends the scan early and returns the names found so far.
        while (m.find()) {
            if (this.isCancelled) break
            // The whole tag text, from "<img" to its first ">".
            val tag = m.group()
            if (tag.contains("img")) {
                // imgファイル名に.svgも加える
                val p2 = Pattern.compile("[a-z0-9-_]*.(png|gif|svg)", Pattern.CASE_INSENSITIVE)
                // The file pattern's "." is unescaped, so it accepts any character before png, gif
                // or svg, and case is ignored. Only the first match in the tag is used. For
                // example, in <img class="gaiji" src="g/ab12.png"> the match is "ab12.png": the
                // directory is dropped because "/" is not in the name class.
                val m2 = p2.matcher(tag)
                var file: String
                if (m2.find()) {
                    file = m2.group()
                } else {
                    // When the tag has no matching name, the name is "", and a gaiji tag then adds
                    // "" to the set.
                    file = ""
                }
                // Only tags containing "gaiji" anywhere are kept, whether it appears in a class, a
                // path or other attribute text. All other images are ignored.
                if (tag.contains("gaiji")) {
                    nameList.add(file)
                    // 高解像度の外字画像も使う作品を指定
                    if (file.endsWith(".png") && pkey == "400177") {
                        // Key 400177 also adds the "-big" variant of each png name, so "ab12.png"
                        // adds "ab12-big.png". replace swaps every ".png" in the name, not only
                        // the last.
                        nameList.add(file.replace(".png", "-big.png"))
                    }
                }

            }
        }
        // The names come from a HashSet, so duplicates are removed and their order is not fixed.
        return nameList.toTypedArray()
    }

    /**
     * Inserted into pages that mention rwdImageMaps. onLoadHTML wires span clicks to the global
     * Android object once, rescales clickable maps once and records touch positions for popups.
     * replaceNodes fits image Map<n> to 95% of the window width and scales the coords of Area<n>:
     * a width of 400 with a 760x500 image and coords "76,50,152,100" gives 380x250 and
     * "38,25,76,50". The scan stops at the first missing Area id or after 999. setZoom(n) runs |n|
     * steps of 4px on px font sizes and img.gaiji heights, so 16px with setZoom(-2) becomes 8px.
     */
    private val detailJs: String
        /***
         * HTML表示用JavaScript
         */
        get() = "<script type=\"text/javascript\">\n" +
                "\n" +
                "// OnLoadで呼ばれる\n" +
                "var cntSetSpanClick = 0;\n" +
                "function setSpanClick(){\n" +
                "\tif(cntSetSpanClick == 0){\n" +
                "\t\tvar spans = document.getElementsByTagName(\"span\");\n" +
                "\t\tfor (var i = 0; i < spans.length; i++) {\n" +
                "\t\t\tspans[i].addEventListener(\"click\", function(event){ onClickSpan(event.target.id); }, false);\n" +
                "\t\t}\n" +
                "\t\tcntSetSpanClick = 1;\n" +
                "\t}\n" +
                "}\n" +
                "// OnLoadで設定されたspanのクリックイベント\n" +
                "function onClickSpan(id) {\n" +
                "\tvar element = document.getElementById(id);\n" +
                "\t//delBlueSingle(element);\n" +
                "\t//var color = document.defaultView.getComputedStyle(element, null).getPropertyValue(\"color\");\n" +
                "\t// Androidへ\n" +
                "\tAndroid.onClickSpan(id, element.style.backgroundColor);\n" +
                "}\n" +
                "// マーキングのセット(Androidから呼び出し)\n" +
                "function setMarking(id, color) {\n" +
                "\tvar element = document.getElementById(id);\n" +
                "\telement.style.backgroundColor = color;\n" +
                "\tif(color == \"\"){\n" +
                "\t\t// マーキング削除\n" +
                "\t\tAndroid.deleteMarking(id);\n" +
                "\t} else {\n" +
                "\t\t// マーキング\n" +
                "\t\tAndroid.setMarking(id, element.innerHTML, element.style.backgroundColor);\n" +
                "\t}\n" +
                "}\n" +
                "// 背景色のセット(Androidから呼び出し)\n" +
                "function setBG(id, color) {\n" +
                "\tvar element = document.getElementById(id);\n" +
                "\telement.style.backgroundColor = color;\n" +
                "}\n" +
                "// 全てのblueに背景色を設定(Androidから呼び出し)\n" +
                "function setAllBlueBG(str){\n" +
                "\tvar spans = document.getElementsByTagName(\"span\");\n" +
                "\tfor (var i = 0; i < spans.length; i++){\n" +
                "\t\tvar element = spans[i];\n" +
                "\t\tif(element.className.toLowerCase().match(new RegExp(\"^blue\"))){\n" +
                "\t\t\tvar fontColor = document.defaultView.getComputedStyle(element, '').color;\n" +
                "\t\t\telement.style.backgroundColor = \"\";\n" +
                "\t\t\tif(str == \"blue\") {\n" +
                "\t\t\t\telement.style.backgroundColor = fontColor;\n" +
                "\t\t\t}\n" +
                "\t\t}\n" +
                "\t}\n" +
                "\t// イベント\n" +
                "\tif(str == \"blue\") {\n" +
                "\t\t// 無地→青ならクリックイベントあり\n" +
                "\t\tsetBlueEvent(true);\n" +
                "\t} else {\n" +
                "\t\t// 青→無地ならクリックイベントなし\n" +
                "\t\tsetBlueEvent(false);\n" +
                "\t}\n" +
                "}\n" +
                "// Blueへのイベントの登録、または解除\n" +
                "function setBlueEvent(isSet){\n" +
                "\tvar spans = document.getElementsByTagName(\"span\");\n" +
                "\tfor (var i = 0; i < spans.length; i++){\n" +
                "\t\tvar element = spans[i];\n" +
                "\t\tif(element.className.match(new RegExp(\"^blue\"))){\n" +
                "\t\t\tif(isSet){\n" +
                "\t\t\t\telement.addEventListener(\"click\", blueClickHandler, false);\n" +
                "\t\t\t} else {\n" +
                "\t\t\t\telement.removeEventListener(\"click\", blueClickHandler, false);\n" +
                "\t\t\t}\n" +
                "\t\t}\n" +
                "\t}\n" +
                "}\n" +
                "// Blue用のハンドラ\n" +
                "function blueClickHandler(event){\n" +
                "\tclearBlueBG(event.target);\n" +
                "}\n" +
                "// Blue用の背景色クリアー\n" +
                "function clearBlueBG(element) {\n" +
                "\t// 子要素からの呼び出しなら親を対象に設定\n" +
                "\tif(element.className != \"blue\"){\n" +
                "\t\telement = element.parentNode;\n" +
                "\t}\n" +
                "\tif(element.className == \"blue\"){\n" +
                "\t\telement.style.backgroundColor = \"\";\n" +
                "\t\telement.removeEventListener(\"click\", blueClickHandler, false);\n" +
                "\t}\n" +
                "}\n" +
                "// WebViewの縦位置をセット(Androidから呼び出し)\n" +
                "function setScrollPosition(pos){\n" +
                "\tdocument.body.scrollTop = pos;\n" +
                "}\n" +
                "// WebViewの縦位置取得\n" +
                "function getScrollPosition(pkey, uid, anchor) {\n" +
                "\tAndroid.getScrollPosition(pkey, uid, anchor, document.body.scrollTop);\n" +
                "}\n" +
                "// アンカージャンプ(Androidから呼び出し)\n" +
                "function jumpAnchor(aName){\n" +
                "\tfor (var i = 0; i < document.anchors.length; i++) {\n" +
                "\t\tif(aName == document.anchors[i].name) {\n" +
                "\t\t\tscrollTo(0, document.anchors[i].offsetTop);\n" +
                "\t\t\tbreak;\n" +
                "\t\t}\n" +
                "\t}\n" +
                "}\n" +
                "// 正常画像のOFFボタン\n" +
                "function toggle_off(toggleVal) {\n" +
                "\tif( toggleVal == 1 ) {\n" +
                "\t\tdocument.getElementById(\"left-on\").style.display = \"block\";\n" +
                "\t\tdocument.getElementById(\"left-off\").style.display = \"none\";\n" +
                "\t\tdocument.getElementById(\"right-on\").style.display = \"block\";\n" +
                "\t\tdocument.getElementById(\"right-off\").style.display = \"none\";\n" +
                "\t} else if( toggleVal == 0 ){\n" +
                "\t\tdocument.getElementById(\"left-on\").style.display = \"none\";\n" +
                "\t\tdocument.getElementById(\"left-off\").style.display = \"block\";\n" +
                "\t\tdocument.getElementById(\"right-on\").style.display = \"none\";\n" +
                "\t\tdocument.getElementById(\"right-off\").style.display = \"block\";\n" +
                "\t}\n" +
                "}\n" +
                "\n" +
                "<!-- div内のinnerHTMLを取得 がん疼痛のポップアップ用 -->\n" +
                "function getDivHTML(id)\n" +
                "{\n" +
                "\tvar div = document.getElementById(id);\n" +
                "\tAndroid.getDivHTML(div.innerHTML);\n" +
                "}\n" +
                "\n" +
                "var searchResultCount = 0;\n" +
                "\n" +
                "function setHighlight(str, bgColor, textColor) {\n" +
                "\tremoveAllHighlights();\n" +
                "\tvar words = str.split(\"|\");\n" +
                "\tfor(var i=0; i < words.length; i++) {\n" +
                "\t\tif(words[i] != \"\") setHighlightForElement(document.body, words[i].toLowerCase(), bgColor, textColor);\n" +
                "\t}\n" +
                "}\n" +
                "function setHighlightForElement(element,keyword,bgColor,textColor) {\n" +
                "\tif (!element) return;\n" +
                "\tif (element.nodeType == 3) {        // Text node\n" +
                "\t\twhile (true) {\n" +
                "\t\t\tvar value = element.nodeValue;  // Search for keyword in text node\n" +
                "\t\t\tvar idx = value.toLowerCase().indexOf(keyword);\n" +
                "\t\t\tif (idx < 0) break;             // not found, abort\n" +
                "\t\t\tvar span = document.createElement(\"span\");\n" +
                "\t\t\tvar text = document.createTextNode(value.substr(idx,keyword.length));\n" +
                "\t\t\tspan.appendChild(text);\n" +
                "\t\t\tspan.setAttribute(\"class\",\"jsHighlight\");\n" +
                "\t\t\tspan.style.backgroundColor=bgColor;\n" +
                "\t\t\tspan.style.color=textColor;\n" +
                "\t\t\ttext = document.createTextNode(value.substr(idx+keyword.length));\n" +
                "\t\t\telement.deleteData(idx, value.length - idx);\n" +
                "\t\t\tvar next = element.nextSibling;\n" +
                "\t\t\telement.parentNode.insertBefore(span, next);\n" +
                "\t\t\telement.parentNode.insertBefore(text, next);\n" +
                "\t\t\telement = text;\n" +
                "\t\t\tsearchResultCount++;\t// update the counter\n" +
                "\t\t}\n" +
                "\t} else if (element.nodeType == 1) { // Element node\n" +
                "\t\tif (element.style.display != \"none\" && element.nodeName.toLowerCase() != 'select') {\n" +
                "\t\t\tfor (var i=element.childNodes.length-1; i>=0; i--) {\n" +
                "\t\t\t\tsetHighlightForElement(element.childNodes[i],keyword,bgColor,textColor);\n" +
                "\t\t\t}\n" +
                "\t\t}\n" +
                "\t}\n" +
                "}\n" +
                "function removeAllHighlights() {\n" +
                "\tsearchResultCount = 0;\n" +
                "\tremoveAllHighlightsForElement(document.body);\n" +
                "}\n" +
                "function removeAllHighlightsForElement(element) {\n" +
                "\tif (!element) return false;\n" +
                "\tif (element.nodeType == 1) {\n" +
                "\t\tif (element.getAttribute(\"class\") == \"jsHighlight\") {\n" +
                "\t\t\tvar text = element.removeChild(element.firstChild);\n" +
                "\t\t\telement.parentNode.insertBefore(text,element);\n" +
                "\t\t\telement.parentNode.removeChild(element);\n" +
                "\t\t\treturn true;\n" +
                "\t\t} else {\n" +
                "\t\t\tvar normalize = false;\n" +
                "\t\t\tfor (var i=element.childNodes.length-1; i>=0; i--) {\n" +
                "\t\t\t\tif (removeAllHighlightsForElement(element.childNodes[i])) normalize = true;\n" +
                "\t\t\t}\n" +
                "\t\t\tif (normalize) element.normalize();\n" +
                "\t\t}\n" +
                "\t}\n" +
                "\treturn false;\n" +
                "}\n" +
                "\n" +
                "// クリッカブルマップの座標置換JavaScript\n" +
                "// HTML文中のクリッカブルマップ指定の箇所に対してidの置換と座標の再計算を行う\n" +
                "\n" +
                "// OnLoadで呼ばれる\n" +
                "// ページ内のクリッカブルマップを全部置換\n" +
                "var cntReplaceAllMaps = 0;\n" +
                "function replaceAllMaps(){\n" +
                "\tif(cntReplaceAllMaps == 0){\n" +
                "\t\t// Mapの全要素を走査して置換\n" +
                "\t\tvar map_index = 0;\n" +
                "\t\tvar padding_index = \"\";\t// AreaのID\n" +
                "\t\t// \"Map####\"のidが見つからなくなった時点で抜ける\n" +
                "\t\tfor(map_index=1 ; map_index < 1000 ; map_index++){\n" +
                "\t\t\tpadding_area_id = \"Area\" + map_index;\n" +
                "\t\t\t//alert(\"getElementById:\" + padding_area_id);\n" +
                "\t\t\tvar target_area = document.getElementById(padding_area_id);\n" +
                "\t\t\t// Mapが見つからなくなるまで繰り返す\n" +
                "\t\t\tif( target_area != null ){\n" +
                "\t\t\t\ttarget_image_id = \"Map\" + map_index;\n" +
                "\t\t\t\t//alert(\"Replace imageID:\" + target_image_id + \" areaID:\" + padding_area_id);\n" +
                "\t\t\t\treplaceNodes(target_image_id, padding_area_id);\n" +
                "\t\t\t}else{\n" +
                "\t\t\t\t//alert(padding_area_id + \":これ以上Mapがありません\");\n" +
                "\t\t\t\tbreak;\n" +
                "\t\t\t}\n" +
                "\t\t}\n" +
                "\t\tcntReplaceAllMaps = 1;\n" +
                "\t}\n" +
                "}\n" +
                "\n" +
                "// 指定idのクリッカブルマップの置換\n" +
                "function replaceNodes(imageID,areaID){\n" +
                "\t//alert(\"imageID:\" + imageID + \"/\" + \"areaID:\" + areaID);\n" +
                "\tvar image = document.getElementById(imageID);\n" +
                "\tvar area = document.getElementById(areaID);\n" +
                "    if( image == null || area == null ){\n" +
                "\t\t//alert(\"クリッカブルマップのIDが不正です\");\n" +
                "        return;\n" +
                "    }\n" +
                "\n" +
                "\t// 元画像のサイズを保存\n" +
                "\tvar original_width = document.images[imageID].width;\n" +
                "\tvar original_height = document.images[imageID].height;\n" +
                "\tvar width_zoom = 0.95;\n" +
                "\n" +
                "\t// 画面幅に併せて設定\n" +
                "\tvar scale_width = Math.floor(window.innerWidth * width_zoom);\n" +
                "\n" +
                "\t// 画面幅の倍率に併せて高さを設定\n" +
                "\tvar scale_height = Math.floor((scale_width / original_width) * original_height);\n" +
                "\tvar height_zoom =  scale_height / original_height;\n" +
                "\t//alert(\"scale height:\" + scale_height + \" height zoom:\" + height_zoom);\n" +
                "\n" +
                "\tvar map = document.getElementById(imageID);\n" +
                "\tmap.setAttribute(\"width\", scale_width);\n" +
                "\tmap.setAttribute(\"height\", scale_height);\n" +
                "\n" +
                "\t// マップの親を取得して位置を差し替える\n" +
                "\tvar target = document.getElementById(areaID);\n" +
                "\tvar tmplog = \"\";\n" +
                "\tvar coords_str = \"\";\n" +
                "\tvar scale_sx = 0;\n" +
                "\tvar scale_sy = 0;\n" +
                "\tvar scale_ex = 0;\n" +
                "\tvar scale_ey = 0;\n" +
                "\n" +
                "\tfor(var i=0; i<target.childNodes.length ; i++){\n" +
                "\t\tvar node = target.childNodes[i];\n" +
                "\t\ttmplog = node.nodeName+\",\" + node.nodeValue+\",\" + node.nodeType+\"\\n\";\n" +
                "        //alert(\"NODE:\" + target.childNodes[i].nodeName + i);\n" +
                "\n" +
                "\t\tif( target.childNodes[i].nodeName == \"AREA\" ){\n" +
                "\t\t\t//alert(\"BEFORE:\" + node.getAttribute(\"id\") + \":\" + node.getAttribute(\"coords\"));\n" +
                "\t\t\tcoords_str = node.getAttribute(\"coords\")\n" +
                "\t\t\tcoords_array = coords_str.split(\",\");\n" +
                "\t\t\tscale_sx = coords_array[0] / original_width;\n" +
                "\t\t\tscale_sy = coords_array[1] / original_height;\n" +
                "\t\t\tscale_ex = coords_array[2] / original_width;\n" +
                "\t\t\tscale_ey = coords_array[3] / original_height;\n" +
                "\n" +
                "\t\t\tvar new_coords = Math.floor(scale_sx * scale_width)  +\",\" + Math.floor(scale_sy * scale_height) + \",\" + Math.floor(scale_ex * scale_width) + \",\" + Math.floor(scale_ey * scale_height);\n" +
                "\t\t\tnode.setAttribute(\"coords\", new_coords);\n" +
                "\t\t\t//alert(\"AFTER:\" + node.getAttribute(\"id\") + \":\" + node.getAttribute(\"coords\"));\n" +
                "\t\t\t//alert(tmplog);\n" +
                "\t\t}\n" +
                "\t}\n" +
                "}\n" +
                "\n" +
                "// 本体からの呼び出し先\n" +
                "function setZoom(times) {\n" +
                "\t// 増減した結果を引数としてもらう.\n" +
                "\tfor( i = 0; i < Math.abs(times); i++ ){\n" +
                "\t\t// 増減回数分繰り返す.\n" +
                "\t\tif( times > 0 ) {\n" +
                "\t\t\tsetZoomImpl(1);\n" +
                "\t\t} else {\n" +
                "\t\t\tsetZoomImpl(-1);\n" +
                "\t\t}\n" +
                "\t}\n" +
                "}\n" +
                "\n" +
                "// 文字と外字の拡縮(実装部)\n" +
                "function setZoomImpl(step){\n" +
                "\n" +
                "\tvar styleSheets = document.styleSheets;\n" +
                "\n" +
                "\tfor (var i = 0; i < styleSheets.length; i++) {\n" +
                "\t\tvar styleSheet = styleSheets[i];\n" +
                "\t\tvar rules = styleSheet.rules || styleSheet.cssRules;\n" +
                "\n" +
                "\t\t// font-size Npx指定あるものを対象.\n" +
                "\t\tfor (var j = 0; j < rules.length; j++) {\n" +
                "\t\t\tif(rules[j].cssText.indexOf('font-size') == -1) { continue; }\n" +
                "\t\t\tif(!rules[j].style.getPropertyValue('font-size').match(/px/i)) { continue; }\n" +
                "\n" +
                "\t\t\tvar check = checkFontRule(rules, rules[j].selectorText);\n" +
                "\t\t\tif(check > 0) styleSheet.deleteRule(check);\n" +
                "\t\t\tvar pos = (check > 0) ? check : styleSheet.cssRules.length;\n" +
                "\n" +
                "\t\t\tvar size = parseInt(rules[j].style.getPropertyValue('font-size').replace('px','')) + step * 4;\n" +
                "\t\t\tstyleSheet.insertRule(rules[j].selectorText+'{font-size: ' + size + 'px;}', pos);\n" +
                "\t\t}\n" +
                "\n" +
                "\t\t// img.gaijiのheight.\n" +
                "\t\tfor (var j = 0; j < rules.length; j++) {\n" +
                "\t\t\tif(!rules[j].selectorText.match(/img\\.gaiji/i)) { continue; }\n" +
                "\n" +
                "\t\t\tvar check = checkGaijiRule(rules, rules[j].selectorText);\n" +
                "\t\t\tif(check > 0) styleSheet.deleteRule(check);\n" +
                "\t\t\tvar pos = (check > 0) ? check : styleSheet.cssRules.length;\n" +
                "\n" +
                "\t\t\tvar size = parseInt(rules[j].style.getPropertyValue('height').replace('px','')) + step * 4;\n" +
                "\t\t\tstyleSheet.insertRule(rules[j].selectorText+'{height: ' + size + 'px; max-height: ' + size + 'px;}', pos);\n" +
                "\t\t}\n" +
                "\n" +
                "\t}\n" +
                "}\n" +
                "\n" +
                "// font-sizeを持つCSS Selectorが二重以上の定義になっているか.\n" +
                "function checkFontRule(rules, selector) {\n" +
                "    var count = 0;\n" +
                "    var idx = 0;\n" +
                "    for ( var i = 0; i < rules.length; i++ ) {\n" +
                "        if(rules[i].cssText.indexOf('font-size') == -1) { continue; }\n" +
                "        if(!rules[i].style.getPropertyValue('font-size').match(/px/i)) { continue; }\n" +
                "        if(selector == rules[i].selectorText) {\n" +
                "            count++;\n" +
                "            idx = i;\n" +
                "        }\n" +
                "    }\n" +
                "    if(count > 1) return idx;\n" +
                "    return 0;\n" +
                "}\n" +
                "\n" +
                "// img.gaijiを持つCSS Selectorが二重以上の定義になっているか.\n" +
                "function checkGaijiRule(rules, selector) {\n" +
                "    var count = 0;\n" +
                "    var idx = 0;\n" +
                "    for ( var i = 0; i < rules.length; i++ ) {\n" +
                "        if(selector == rules[i].selectorText) {\n" +
                "            count++;\n" +
                "            idx = i;\n" +
                "        }\n" +
                "    }\n" +
                "    if(count > 1) return idx;\n" +
                "    return 0;\n" +
                "}\n" +
                "\n" +
                "// コンテンツに含まれているpopup.jsのメソッドを上書き\n" +
                "function openPopup(tipText) {\n" +
                "\tlayerX = touchX;\n" +
                "\tlayerY = touchY;\n" +
                "\n" +
                "\t// 表示中のポップアップを閉じる。\n" +
                "\tclosePopup();\n" +
                "\n" +
                "\ttipLength = tipText.length * 20; // 実機のフォントの大きさで要調整\n" +
                "\n" +
                "\t// 表示位置を調整する。\n" +
                "\tbase_h = layerX - tipLength/20;\n" +
                "\tbase_v = layerY - 40;\n" +
                "\tbase_h = layerX < screen.width/2 ? layerX + 10 : layerX - tipLength - 10;\n" +
                "\n" +
                "\t// 追加要素の親を用意する。\n" +
                "\tbody = document.getElementsByTagName(\"body\").item(0);\n" +
                "\n" +
                "\tpopup = document.createElement(\"div\");\n" +
                "\tpopup.id = \"popup\";\n" +
                "\tpopup.style.top = base_v+\"px\";\n" +
                "\tpopup.style.left = base_h+\"px\";\n" +
                "\tpopup.style.width = tipLength+\"px\";\n" +
                "\tpopup.setAttribute(\"onClick\", \"closePopup();\");\n" +
                "\tbody.appendChild(popup);\n" +
                "\n" +
                "\t// テキストを表示する。\n" +
                "\tdescription = document.createElement(\"div\");\n" +
                "\tdescription.id = \"description\";\n" +
                "\tdescription.style.top = base_v+5+\"px\";\n" +
                "\tdescription.style.left = base_h+\"px\";\n" +
                "\tdescription.style.width = tipLength+\"px\";\n" +
                "\tdescription.innerHTML = tipText;\n" +
                "\tdescription.setAttribute(\"onClick\", \"closePopup();\");\n" +
                "\tbody.appendChild(description);\n" +
                "}\n" +
                "// 表示中のポップアップを閉じる。\n" +
                "function closePopup() {\n" +
                "\t// ポップアップ表示があれば消す。\n" +
                "\tpopup = document.getElementById(\"popup\");\n" +
                "\tif( popup != null ){\n" +
                "\t\tpopup.parentNode.removeChild(popup);\n" +
                "\t\t// 説明文を消す。\n" +
                "\t\tdescription = document.getElementById(\"description\");\n" +
                "\t\tdescription.parentNode.removeChild(description);\n" +
                "\t}\n" +
                "}\n" +
                "\n" +
                "var touchX = 0;\n" +
                "var touchY = 0;\n" +
                "function touchHandler(event) {\n" +
                "\ttouchX = event.touches[0].pageX;\n" +
                "\ttouchY = event.touches[0].pageY;\n" +
                "}\n" +
                "\n" +
                "// ページ内の指定ID属性のタグまでジャンプ\n" +
                "function jumpID(objID) {\n" +
                "\tif(document.getElementById(objID)){\n" +
                "\t\t// 目的の要素までのY座標距離を取得\n" +
                "\t\tvar objBounds = document.getElementById(objID).getBoundingClientRect();\n" +
                "\t\tscrollBy(0, objBounds.top);\n" +
                "\t}\n" +
                "}\n" +
                "\n" +
                "// onLoad時の処理\n" +
                "function onLoadHTML(){\n" +
                "\tsetSpanClick();\n" +
                "\treplaceAllMaps();\n" +
                "\tdocument.addEventListener(\"touchstart\", touchHandler, false);\n" +
                "}\n" +
                "\n" +
                "</script>"

    /**
     * Inserted into every other page that has a head. It repeats the span, marking, blue
     * background, scroll, anchor, highlight, zoom and jumpID functions of detailJs, but has no
     * clickable-map rescaling, popup override or touch tracking. Its onLoadHTML is empty, so the
     * onload call added by replaceOnLoad does nothing on these pages, and spans are wired to
     * Android only if some other script calls setSpanClick.
     */
    private val detailJs2: String
        /***
         * rwdImageMapsを含まないHTML用JavaScript
         */
        get() = "<script type=\"text/javascript\">\n" +
                "\n" +
                "// OnLoadで呼ばれる\n" +
                "var cntSetSpanClick = 0;\n" +
                "function setSpanClick(){\n" +
                "\tif(cntSetSpanClick == 0){\n" +
                "\t\tvar spans = document.getElementsByTagName(\"span\");\n" +
                "\t\tfor (var i = 0; i < spans.length; i++) {\n" +
                "\t\t\tspans[i].addEventListener(\"click\", function(event){ onClickSpan(event.target.id); }, false);\n" +
                "\t\t}\n" +
                "\t\tcntSetSpanClick = 1;\n" +
                "\t}\n" +
                "}\n" +
                "// OnLoadで設定されたspanのクリックイベント\n" +
                "function onClickSpan(id) {\n" +
                "\tvar element = document.getElementById(id);\n" +
                "\t//delBlueSingle(element);\n" +
                "\t//var color = document.defaultView.getComputedStyle(element, null).getPropertyValue(\"color\");\n" +
                "\t// Androidへ\n" +
                "\tAndroid.onClickSpan(id, element.style.backgroundColor);\n" +
                "}\n" +
                "// マーキングのセット(Androidから呼び出し)\n" +
                "function setMarking(id, color) {\n" +
                "\tvar element = document.getElementById(id);\n" +
                "\telement.style.backgroundColor = color;\n" +
                "\tif(color == \"\"){\n" +
                "\t\t// マーキング削除\n" +
                "\t\tAndroid.deleteMarking(id);\n" +
                "\t} else {\n" +
                "\t\t// マーキング\n" +
                "\t\tAndroid.setMarking(id, element.innerHTML, element.style.backgroundColor);\n" +
                "\t}\n" +
                "}\n" +
                "// 背景色のセット(Androidから呼び出し)\n" +
                "function setBG(id, color) {\n" +
                "\tvar element = document.getElementById(id);\n" +
                "\telement.style.backgroundColor = color;\n" +
                "}\n" +
                "// 全てのblueに背景色を設定(Androidから呼び出し)\n" +
                "function setAllBlueBG(str){\n" +
                "\tvar spans = document.getElementsByTagName(\"span\");\n" +
                "\tfor (var i = 0; i < spans.length; i++){\n" +
                "\t\tvar element = spans[i];\n" +
                "\t\tif(element.className.toLowerCase().match(new RegExp(\"^blue\"))){\n" +
                "\t\t\tvar fontColor = document.defaultView.getComputedStyle(element, '').color;\n" +
                "\t\t\telement.style.backgroundColor = \"\";\n" +
                "\t\t\tif(str == \"blue\") {\n" +
                "\t\t\t\telement.style.backgroundColor = fontColor;\n" +
                "\t\t\t}\n" +
                "\t\t}\n" +
                "\t}\n" +
                "\t// イベント\n" +
                "\tif(str == \"blue\") {\n" +
                "\t\t// 無地→青ならクリックイベントあり\n" +
                "\t\tsetBlueEvent(true);\n" +
                "\t} else {\n" +
                "\t\t// 青→無地ならクリックイベントなし\n" +
                "\t\tsetBlueEvent(false);\n" +
                "\t}\n" +
                "}\n" +
                "// Blueへのイベントの登録、または解除\n" +
                "function setBlueEvent(isSet){\n" +
                "\tvar spans = document.getElementsByTagName(\"span\");\n" +
                "\tfor (var i = 0; i < spans.length; i++){\n" +
                "\t\tvar element = spans[i];\n" +
                "\t\tif(element.className.match(new RegExp(\"^blue\"))){\n" +
                "\t\t\tif(isSet){\n" +
                "\t\t\t\telement.addEventListener(\"click\", blueClickHandler, false);\n" +
                "\t\t\t} else {\n" +
                "\t\t\t\telement.removeEventListener(\"click\", blueClickHandler, false);\n" +
                "\t\t\t}\n" +
                "\t\t}\n" +
                "\t}\n" +
                "}\n" +
                "// Blue用のハンドラ\n" +
                "function blueClickHandler(event){\n" +
                "\tclearBlueBG(event.target);\n" +
                "}\n" +
                "// Blue用の背景色クリアー\n" +
                "function clearBlueBG(element) {\n" +
                "\t// 子要素からの呼び出しなら親を対象に設定\n" +
                "\tif(element.className != \"blue\"){\n" +
                "\t\telement = element.parentNode;\n" +
                "\t}\n" +
                "\tif(element.className == \"blue\"){\n" +
                "\t\telement.style.backgroundColor = \"\";\n" +
                "\t\telement.removeEventListener(\"click\", blueClickHandler, false);\n" +
                "\t}\n" +
                "}\n" +
                "// WebViewの縦位置をセット(Androidから呼び出し)\n" +
                "function setScrollPosition(pos){\n" +
                "\tdocument.body.scrollTop = pos;\n" +
                "}\n" +
                "// WebViewの縦位置取得\n" +
                "function getScrollPosition(pkey, uid, anchor) {\n" +
                "\tAndroid.getScrollPosition(pkey, uid, anchor, document.body.scrollTop);\n" +
                "}\n" +
                "// アンカージャンプ(Androidから呼び出し)\n" +
                "function jumpAnchor(aName){\n" +
                "\tfor (var i = 0; i < document.anchors.length; i++) {\n" +
                "\t\tif(aName == document.anchors[i].name) {\n" +
                "\t\t\tscrollTo(0, document.anchors[i].offsetTop);\n" +
                "\t\t\tbreak;\n" +
                "\t\t}\n" +
                "\t}\n" +
                "}\n" +
                "// 正常画像のOFFボタン\n" +
                "function toggle_off(toggleVal) {\n" +
                "\tif( toggleVal == 1 ) {\n" +
                "\t\tdocument.getElementById(\"left-on\").style.display = \"block\";\n" +
                "\t\tdocument.getElementById(\"left-off\").style.display = \"none\";\n" +
                "\t\tdocument.getElementById(\"right-on\").style.display = \"block\";\n" +
                "\t\tdocument.getElementById(\"right-off\").style.display = \"none\";\n" +
                "\t} else if( toggleVal == 0 ){\n" +
                "\t\tdocument.getElementById(\"left-on\").style.display = \"none\";\n" +
                "\t\tdocument.getElementById(\"left-off\").style.display = \"block\";\n" +
                "\t\tdocument.getElementById(\"right-on\").style.display = \"none\";\n" +
                "\t\tdocument.getElementById(\"right-off\").style.display = \"block\";\n" +
                "\t}\n" +
                "}\n" +
                "\n" +
                "<!-- div内のinnerHTMLを取得 がん疼痛のポップアップ用 -->\n" +
                "function getDivHTML(id)\n" +
                "{\n" +
                "\tvar div = document.getElementById(id);\n" +
                "\tAndroid.getDivHTML(div.innerHTML);\n" +
                "}\n" +
                "\n" +
                "var searchResultCount = 0;\n" +
                "\n" +
                "function setHighlight(str, bgColor, textColor) {\n" +
                "\tremoveAllHighlights();\n" +
                "\tvar words = str.split(\"|\");\n" +
                "\tfor(var i=0; i < words.length; i++) {\n" +
                "\t\tif(words[i] != \"\") setHighlightForElement(document.body, words[i].toLowerCase(), bgColor, textColor);\n" +
                "\t}\n" +
                "}\n" +
                "function setHighlightForElement(element,keyword,bgColor,textColor) {\n" +
                "\tif (!element) return;\n" +
                "\tif (element.nodeType == 3) {        // Text node\n" +
                "\t\twhile (true) {\n" +
                "\t\t\tvar value = element.nodeValue;  // Search for keyword in text node\n" +
                "\t\t\tvar idx = value.toLowerCase().indexOf(keyword);\n" +
                "\t\t\tif (idx < 0) break;             // not found, abort\n" +
                "\t\t\tvar span = document.createElement(\"span\");\n" +
                "\t\t\tvar text = document.createTextNode(value.substr(idx,keyword.length));\n" +
                "\t\t\tspan.appendChild(text);\n" +
                "\t\t\tspan.setAttribute(\"class\",\"jsHighlight\");\n" +
                "\t\t\tspan.style.backgroundColor=bgColor;\n" +
                "\t\t\tspan.style.color=textColor;\n" +
                "\t\t\ttext = document.createTextNode(value.substr(idx+keyword.length));\n" +
                "\t\t\telement.deleteData(idx, value.length - idx);\n" +
                "\t\t\tvar next = element.nextSibling;\n" +
                "\t\t\telement.parentNode.insertBefore(span, next);\n" +
                "\t\t\telement.parentNode.insertBefore(text, next);\n" +
                "\t\t\telement = text;\n" +
                "\t\t\tsearchResultCount++;\t// update the counter\n" +
                "\t\t}\n" +
                "\t} else if (element.nodeType == 1) { // Element node\n" +
                "\t\tif (element.style.display != \"none\" && element.nodeName.toLowerCase() != 'select') {\n" +
                "\t\t\tfor (var i=element.childNodes.length-1; i>=0; i--) {\n" +
                "\t\t\t\tsetHighlightForElement(element.childNodes[i],keyword,bgColor,textColor);\n" +
                "\t\t\t}\n" +
                "\t\t}\n" +
                "\t}\n" +
                "}\n" +
                "function removeAllHighlights() {\n" +
                "\tsearchResultCount = 0;\n" +
                "\tremoveAllHighlightsForElement(document.body);\n" +
                "}\n" +
                "function removeAllHighlightsForElement(element) {\n" +
                "\tif (!element) return false;\n" +
                "\tif (element.nodeType == 1) {\n" +
                "\t\tif (element.getAttribute(\"class\") == \"jsHighlight\") {\n" +
                "\t\t\tvar text = element.removeChild(element.firstChild);\n" +
                "\t\t\telement.parentNode.insertBefore(text,element);\n" +
                "\t\t\telement.parentNode.removeChild(element);\n" +
                "\t\t\treturn true;\n" +
                "\t\t} else {\n" +
                "\t\t\tvar normalize = false;\n" +
                "\t\t\tfor (var i=element.childNodes.length-1; i>=0; i--) {\n" +
                "\t\t\t\tif (removeAllHighlightsForElement(element.childNodes[i])) normalize = true;\n" +
                "\t\t\t}\n" +
                "\t\t\tif (normalize) element.normalize();\n" +
                "\t\t}\n" +
                "\t}\n" +
                "\treturn false;\n" +
                "}\n" +
                "\n" +
                "// 本体からの呼び出し先\n" +
                "function setZoom(times) {\n" +
                "\t// 増減した結果を引数としてもらう.\n" +
                "\tfor( i = 0; i < Math.abs(times); i++ ){\n" +
                "\t\t// 増減回数分繰り返す.\n" +
                "\t\tif( times > 0 ) {\n" +
                "\t\t\tsetZoomImpl(1);\n" +
                "\t\t} else {\n" +
                "\t\t\tsetZoomImpl(-1);\n" +
                "\t\t}\n" +
                "\t}\n" +
                "}\n" +
                "\n" +
                "// 文字と外字の拡縮(実装部)\n" +
                "function setZoomImpl(step){\n" +
                "\n" +
                "\tvar styleSheets = document.styleSheets;\n" +
                "\n" +
                "\tfor (var i = 0; i < styleSheets.length; i++) {\n" +
                "\t\tvar styleSheet = styleSheets[i];\n" +
                "\t\tvar rules = styleSheet.rules || styleSheet.cssRules;\n" +
                "\n" +
                "\t\t// font-size Npx指定あるものを対象.\n" +
                "\t\tfor (var j = 0; j < rules.length; j++) {\n" +
                "\t\t\tif(rules[j].cssText.indexOf('font-size') == -1) { continue; }\n" +
                "\t\t\tif(!rules[j].style.getPropertyValue('font-size').match(/px/i)) { continue; }\n" +
                "\n" +
                "\t\t\tvar check = checkFontRule(rules, rules[j].selectorText);\n" +
                "\t\t\tif(check > 0) styleSheet.deleteRule(check);\n" +
                "\t\t\tvar pos = (check > 0) ? check : styleSheet.cssRules.length;\n" +
                "\n" +
                "\t\t\tvar size = parseInt(rules[j].style.getPropertyValue('font-size').replace('px','')) + step * 4;\n" +
                "\t\t\tstyleSheet.insertRule(rules[j].selectorText+'{font-size: ' + size + 'px;}', pos);\n" +
                "\t\t}\n" +
                "\n" +
                "\t\t// img.gaijiのheight.\n" +
                "\t\tfor (var j = 0; j < rules.length; j++) {\n" +
                "\t\t\tif(!rules[j].selectorText.match(/img\\.gaiji/i)) { continue; }\n" +
                "\n" +
                "\t\t\tvar check = checkGaijiRule(rules, rules[j].selectorText);\n" +
                "\t\t\tif(check > 0) styleSheet.deleteRule(check);\n" +
                "\t\t\tvar pos = (check > 0) ? check : styleSheet.cssRules.length;\n" +
                "\n" +
                "\t\t\tvar size = parseInt(rules[j].style.getPropertyValue('height').replace('px','')) + step * 4;\n" +
                "\t\t\tstyleSheet.insertRule(rules[j].selectorText+'{height: ' + size + 'px; max-height: ' + size + 'px;}', pos);\n" +
                "\t\t}\n" +
                "\n" +
                "\t}\n" +
                "}\n" +
                "\n" +
                "// font-sizeを持つCSS Selectorが二重以上の定義になっているか.\n" +
                "function checkFontRule(rules, selector) {\n" +
                "    var count = 0;\n" +
                "    var idx = 0;\n" +
                "    for ( var i = 0; i < rules.length; i++ ) {\n" +
                "        if(rules[i].cssText.indexOf('font-size') == -1) { continue; }\n" +
                "        if(!rules[i].style.getPropertyValue('font-size').match(/px/i)) { continue; }\n" +
                "        if(selector == rules[i].selectorText) {\n" +
                "            count++;\n" +
                "            idx = i;\n" +
                "        }\n" +
                "    }\n" +
                "    if(count > 1) return idx;\n" +
                "    return 0;\n" +
                "}\n" +
                "\n" +
                "// img.gaijiを持つCSS Selectorが二重以上の定義になっているか.\n" +
                "function checkGaijiRule(rules, selector) {\n" +
                "    var count = 0;\n" +
                "    var idx = 0;\n" +
                "    for ( var i = 0; i < rules.length; i++ ) {\n" +
                "        if(selector == rules[i].selectorText) {\n" +
                "            count++;\n" +
                "            idx = i;\n" +
                "        }\n" +
                "    }\n" +
                "    if(count > 1) return idx;\n" +
                "    return 0;\n" +
                "}\n" +
                "\n" +
                "// ページ内の指定ID属性のタグまでジャンプ\n" +
                "function jumpID(objID) {\n" +
                "\tif(document.getElementById(objID)){\n" +
                "\t\t// 目的の要素までのY座標距離を取得\n" +
                "\t\tvar objBounds = document.getElementById(objID).getBoundingClientRect();\n" +
                "\t\tscrollBy(0, objBounds.top);\n" +
                "\t}\n" +
                "}\n" +
                "\n" +
                "// onLoad時の処理\n" +
                "function onLoadHTML(){\n" +
                "}\n" +
                "\n" +
                "</script>"

    /**
     * Both callbacks are invoked from onPostExecute, which AsyncTask runs on the main thread.
     */
    interface HtmlTaskInterface {
        /**
         * Receives the finished page, which may be "" when the entry had no body text.
         */
        fun successExtractHtml(html: String)
        /**
         * Called when a non-cancelled task ends with a null result.
         */
        fun failExtractHtml()
    }

}
