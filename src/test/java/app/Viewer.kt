package app

import android.app.AlertDialog
import android.content.ContentValues
import android.os.Environment
import android.webkit.WebView
import com.jalvovan.domain.data.ProductKey
import ext.domain.data.toContentValues
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import start.Program

/**
 * The application-book viewer as the bookshelf opens it: a sample book installed from the stand-in,
 * then AppActivity started with the book's content values (ApplicationBookNavigatorImpl's intent).
 */
class Viewer(val activity: AppActivity) {
    val fragment get() = activity.supportFragmentManager.findFragmentByTag("app") as AppFragment
    val web: WebView get() = activity.window.decorView.findViewWithTag("webview")

    /** The HTML last handed to the web view, once a page [uid] has been built. */
    fun page(uid: String): String {
        Program.until { runCatching { fragment.now.getAsString("uid") == uid }.getOrDefault(false) && shadowOf(web).lastLoadDataWithBaseURL != null }
        // the renderer's callbacks of a finished load (no browser engine runs here)
        val url = shadowOf(web).lastLoadDataWithBaseURL.baseUrl
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        shadowOf(web).webViewClient.onPageFinished(web, url)
        Program.idle()
        return shadowOf(web).lastLoadDataWithBaseURL.data
    }

    /** Presses footer button [id] and picks the item labelled [label] of the menu it shows. */
    fun footer(id: Int, label: String) {
        ShadowAlertDialog.reset()
        activity.findViewById<android.view.View>(id)!!.performClick()
        choose(label)
    }

    /** Picks the item of the showing dialog whose text starts with [label]. */
    fun choose(label: String) {
        Program.until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val adapter = dialog.listView.adapter
        val items = (0 until adapter.count).map { adapter.getItem(it).toString() }
        val index = items.indexOfFirst { it.startsWith(label) || it.contains("title=$label") }
        check(index >= 0) { "$label not in $items" }
        shadowOf(dialog).clickOnItem(index)
        Program.idle()
    }

    companion object {
        /** Installs [pkey], writes the state its licence checks read (activated, checked today) and opens it. */
        fun open(pkey: String, uid: String? = null, install: Boolean = true, extra: Map<String, String> = emptyMap()): Viewer {
            // a device with its storage mounted
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            if (install) {
                Program.signIn()
                Program.install(pkey)
                Program.until { runBlocking { Program.app.todoRepository.getContent(ProductKey(pkey)) } != null }
            }
            val values = runBlocking {
                Program.app.todoRepository.updateContentsValid(ProductKey(pkey), true)
                Program.app.todoRepository.getContent(ProductKey(pkey))!!.toContentValues()
            }
            uid?.let { values.put("uid", it) }
            extra.forEach { (key, value) -> values.put(key, value) }
            return Viewer(Program.open(AppActivity::class.java, AppActivity.createIntent(Program.app, values)))
        }

        fun rows(viewer: Viewer): List<ContentValues> =
            (0 until viewer.fragment.adapter.count).mapNotNull { viewer.fragment.adapter.getItem(it) as? ContentValues }
    }
}
