/*
 * Shows the related items of one entry as an HTML list in a WebView and returns whichever one the
 * user taps. onCreate reads the entry's keys from the intent, sets the toolbar and starts
 * GetRelationTask. The task fetches the relations from the repository and builds the page, and
 * onPostExecute loads it under a base URL in the cache icon directory. Relative icons and links
 * then resolve there. RelationWebViewClient catches each link tap, strips that same base, parses
 * pkey, uid and anchor, and hands them back as the activity result.
 */
package app

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.jalvovan.R
import com.jalvovan.databinding.ActivityWebviewBinding
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.wada811.viewbindingktx.viewBinding
import common.util.Util
import ext.domain.data.toContentValues
import java.io.IOException
import kotlinx.coroutines.runBlocking
import main.App

class RelationActivity : AppCompatActivity(R.layout.activity_webview) {
    private val binding by viewBinding(ActivityWebviewBinding::bind)

    // 引数
    private val argContentValues: ContentValues
        get() = requireNotNull(intent.extras?.getParcelable<ContentValues>(KEY_CONTENT_VALUES))

    /**
     * Re-read from the App instance on every access, so the application class must be App.
     */
    internal val todoRepository: TodoRepository
        get() = (applicationContext as App).todoRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding.webview.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        binding.webview.webViewClient = RelationWebViewClient()
        binding.webview.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        // argContentValues re-reads the extras each time it is read, so it is read once here. It
        // throws when the intent was not built by createIntent.
        val contentValues = argContentValues
        val pkey = contentValues.getAsString("pkey")
        // The "name" value is required; the `!!` throws if it is missing.
        val appName = contentValues.getAsString("name")!!
        val uid = contentValues.getAsString("uid")
        // A null or empty title falls back to the "kanji" value.
        val title = if (!TextUtils.isEmpty(contentValues.getAsString("title"))) {
            contentValues.getAsString("title")
        } else {
            contentValues.getAsString("kanji")
        }

        binding.toolbar.setTitleAndSubtitle(this, appName, title)
        // pkey and uid must be present, or the `!!` throws before the task starts.
        GetRelationTask(pkey!!, uid!!).execute()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // A full back-key press (down then up) is sent so that the home arrow acts like the
            // back key.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }

        return super.onOptionsItemSelected(item)
    }

    private inner class RelationWebViewClient : WebViewClient() {

        /**
         * Always returns true, so the WebView never navigates by itself; a tap can only end the
         * activity with a result.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val contentValues: ContentValues
            var pkey = ""
            var uid = ""
            var anchor = ""
            var replaceUrl = url

            // Strip the base URL so that only "pkey/uid.html#anchor" remains
            replaceUrl = replaceUrl.replace("file://${App.ctx.cacheDir.absolutePath}/icon/", "")
            // Only a remainder of exactly two segments is handled. For example, "a/5.html#p" gives
            // ["a", "5.html#p"]; other URLs are ignored.
            var str_cut = Regex("/").split(replaceUrl, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (str_cut.size == 2) {
                pkey = str_cut[0]
                uid = str_cut[1]

                // "5.html#p" becomes uid "5.html" and anchor "p". With no '#', anchor stays "".
                str_cut = Regex("#").split(uid, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (str_cut.size == 2) {
                    uid = str_cut[0]
                    anchor = str_cut[1]
                }

                if (!TextUtils.isEmpty(pkey) and !TextUtils.isEmpty(uid)) {

                    contentValues = ContentValues()
                    contentValues.put("pkey", pkey)
                    // The ".html" suffix is dropped, so the caller receives uid "5".
                    contentValues.put("uid", uid.replace(".html", ""))
                    contentValues.put("anchor", anchor)

                    val intent = Intent().apply {
                        putExtras(Util.setCV(contentValues))
                    }

                    // The caller gets RESULT_OK with the extras built by Util.setCV, and this
                    // screen closes.
                    setResult(RESULT_OK, intent)
                    finish()
                }

            }

            return true
        }

    }

    private inner class GetRelationTask(val pkey: String, val uid: String) : AsyncTask<Void, String, String>() {

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void): String {
            val str = StringBuilder()
            var ret: String
            // Starts from the page head and heading; the body and html tags stay open for the rows
            // appended below.
            str.append(reration)
            try {
                // 関連項目取得
                val relations = runBlocking {
                    // runBlocking waits for the suspend call on the task's background thread.
                    val list = todoRepository.getRelations(
                        ProductKey.relation, ProductKey(pkey), uid
                    )
                    list.map { it.toContentValues(ProductKey.relation) }
                }
                for (relation in relations) {
                    val parent = relation.getAsString("parent")
                    val referappid = relation.getAsString("referappid")
                    val referuid = relation.getAsString("referuid")
                    val referpageanchor = relation.getAsString("referpageanchor")
                    val title = relation.getAsString("title")
                    // A parent of "-" marks a top-level item with no "parent＞" prefix. For
                    // referappid "a", referuid "5", anchor "p", the row shows icon "a-0.png" and
                    // links to "a/5.html#p", which the WebViewClient parses back.
                    if (parent == "-") {
                        ret =
                            "\r\n<div class=\"related\"><img src=\"%s-0.png\" class=\"icon\"></img><a href=\"%s/%s.html#%s\">%s</a></div>\r\n".format(
                                referappid, referappid, referuid, referpageanchor, title
                            )
                    } else {
                        ret =
                            "\r\n<div class=\"related\"><img src=\"%s-0.png\" class=\"icon\"></img>%s＞<a href=\"%s/%s.html#%s\">%s</a></div>\r\n".format(
                                referappid, parent, referappid, referuid, referpageanchor, title
                            )
                    }
                    str.append(ret)
                }
                // Two line breaks follow the last row. With no relations, the page holds only the
                // heading.
                str.append("<br><br>\r\n")
                ret = str.toString()
            } catch (e: IOException) {
                e.printStackTrace()
                // On an IOException the WebView gets an empty page.
                ret = ""
            }
            return ret
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(html: String) {
            // This must match the prefix stripped in shouldOverrideUrlLoading, or tapped links
            // will not split into two segments.
            val basePath = "file://${App.ctx.cacheDir.absolutePath}/icon"
            // The trailing slash makes relative icon and link paths resolve inside the icon
            // directory.
            binding.webview.loadDataWithBaseURL("$basePath/", html, "text/html", "utf-8", null)
        }

    }

    private val reration: String
        get() {
            return """<html>
  <head>
    <meta http-equiv="Content-Type" content="text/html; charset=UTF-8">
    <meta name="viewport" content="initial-scale=1,maximum-scale=3">
	<style TYPE="text/css">
	<!--
		div.related
		{
			margin-left: 28px;
			text-indent: -28px;
		}

		div.related img.icon
		{
			height: 24px;
			margin-right: 4px;
			vertical-align: text-bottom;
		}

		:link, :visited, :active
		{
			color: black;
		}

	-->
		body
		{
			font-size: 18px;
		}
	</style>
    <script type="text/javascript">
		function getScrollPosition(appID) {
			var pos = document.body.scrollTop;
    		android.getScrollPosition(pos, appID);
    	}
    	function setScrollPosition(pos){
    			document.body.scrollTop = pos;
    	}
    </script>
  </head>
  <body>
<hr>
関連項目：<br>
"""
        }

    companion object {
        /**
         * createIntent stores the values under this key, and argContentValues reads them from it.
         */
        private const val KEY_CONTENT_VALUES = "content_values"

        /**
         * The values should carry "pkey", "uid", "name", and "title" or "kanji", since onCreate
         * reads all of them.
         */
        fun createIntent(
            context: Context,
            contentValues: ContentValues,
        ) = Intent(context, RelationActivity::class.java).apply {
            val bundle = Bundle().apply {
                putParcelable(KEY_CONTENT_VALUES, contentValues)
            }
            putExtras(bundle)
        }
    }

}
