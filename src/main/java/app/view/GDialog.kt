/*
 * Shows an item's HTML in a WebView dialog. The constructor blocks to fetch the item's display
 * index, or builds ContentValues holding only pkey and uid, then hands them to HtmlTask. HtmlTask
 * reports back through successExtractHtml or failExtractHtml. Only success shows the dialog.
 */
package app.view

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.webkit.WebView
import app.util.HtmlTask
import com.jalvovan.domain.data.ProductKey
import ext.domain.data.toContentValues
import kotlinx.coroutines.runBlocking
import main.App

class GDialog(activity: Activity, private val pkey: String, uid: String) : HtmlTask.HtmlTaskInterface {

    private val webView: WebView = WebView(activity)
    private val builder: AlertDialog.Builder = AlertDialog.Builder(activity)

    init {
        val cv = runBlocking {
            (
                App.my.todoRepository.getDisplayIndex(ProductKey(pkey), false, uid, null)?.let {
                    it.toContentValues(ProductKey(pkey))
                } ?: ContentValues().also {
                    it.put("pkey", pkey)
                    it.put("uid", uid)
                }
        ) }
        HtmlTask(this, cv).execute()
    }

    override fun successExtractHtml(html: String) {
        // The base URL is the product's cache directory, so relative references in the HTML
        // resolve to files there.
        webView.loadDataWithBaseURL(
            "file://${runBlocking { App.my.appRepository.createCacheDirectory(ProductKey(pkey)) }.absolutePath}/",
            html,
            "text/html",
            "utf-8",
            null
        )
        builder.setView(webView)
        builder.show()
    }

    /**
     * On failure no dialog is shown.
     */
    override fun failExtractHtml() {
        /* ignore */
    }

}
