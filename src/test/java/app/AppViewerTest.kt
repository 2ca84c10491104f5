/*
 * Drives the application-book viewer end to end under Robolectric. Each test opens a sample book
 * through Viewer.open, waits with Program.until for the asynchronous work to finish, and then
 * checks what reached the web view, the list rows, the dialogs, the started activities or the
 * repositories. Viewer.page has to run before any footer press or page-script call, because it
 * waits for the page to be built and then fires the web view client's start and finish callbacks.
 * Stored settings such as incremental search, zoom, bookmarks and markers are read back from
 * Program.app's repositories with runBlocking.
 */
package app

import android.content.DialogInterface
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import app.view.AppWebView
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookAboutItem
import com.jalvovan.feature.product.applicationbook.about.viewmodel.ApplicationBookAboutViewModel
import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ResponseFilter
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.feature.common.data.BookDownloadMode
import kotlinx.coroutines.runBlocking
import reader.Books
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import start.Program

/** The jobs of the application-book viewer on the stand-in's sample book 500001. */
@RunWith(RobolectricTestRunner::class)
class AppViewerTest {
    /**
     * Key under which the repositories hold book 500001's settings, bookmarks and markers; the
     * tests read them back through it, while Viewer.open takes the plain string id.
     */
    private val book = ProductKey("500001")

    @Test
    fun opensAtTheTableOfContentsAndRendersThePageFromTheBookFiles() {
        // With no uid the viewer starts at the table of contents; page("TOC") waits until the
        // fragment's current uid is TOC and returns the loaded HTML, which must link page A001 and
        // carry its title.
        val viewer = Viewer.open("500001")
        val html = viewer.page("TOC")
        assertTrue(html.contains("A001.html"))
        assertTrue(html.contains("発熱の診かた"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command draws it: the listed rows decode the book icon by file
    fun incrementalSearchFindsATitleWordOrItsKanaAndFullTextSearchAWordOfThePage() {
        val viewer = Viewer.open("500001")
        viewer.page("TOC")
        // The search item lives in the toolbar's menu, and expanding its action view yields the
        // SearchView whose query drives the fragment's list.
        val search = viewer.activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.menu_search)
        search.expandActionView()
        val field = search.actionView as androidx.appcompat.widget.SearchView
        // Passing false for submit only types the word, so just the incremental search runs on the
        // change.
        field.setQuery("発熱", false)
        // the typed word reads on the toolbar: the search view writes it white
        val toolbarColour = (viewer.activity.findViewById<android.view.View>(R.id.toolbar)!!.background as? android.graphics.drawable.ColorDrawable)?.color
        // The typed text's colour must differ from the toolbar's own solid colour.
        assertNotEquals(field.findViewById<android.widget.TextView>(androidx.appcompat.R.id.search_src_text)!!.currentTextColor, toolbarColour ?: android.graphics.Color.WHITE)
        // Rows are the adapter's ContentValues keyed by uid, and the loop keeps polling until A001
        // is among them.
        Program.until { Viewer.rows(viewer).any { it.getAsString("uid") == "A001" } }
        // typed kana: the viewer matches its katakana form
        viewer.fragment.onQueryTextChange("ずつう")
        // The kana query must narrow the list to exactly A002, not merely include it.
        Program.until { Viewer.rows(viewer).map { it.getAsString("uid") } == listOf("A002") }
        // the search setting turns incremental search off: a submitted word is looked up in the full text
        viewer.footer(R.id.btn_star, "検索設定")
        viewer.choose("インクリメンタル")
        Program.until { runBlocking { Program.app.todoRepository.isIncrementalSearchOn(book) } == false }
        // Passing true submits the word, and with the flag off this runs the full-text lookup.
        field.setQuery("脈拍", true)
        // The matching row must carry a fulltext column that contains the submitted word.
        Program.until { Viewer.rows(viewer).any { it.getAsString("uid") == "A001" && it.getAsString("fulltext")?.contains("脈拍") == true } }
        // the submitted word closes the search view
        assertFalse(search.isActionViewExpanded)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy graphics decode any path, fetched or not
    @Config(shadows = [ReadOnlyOpen::class])
    fun listedPagesShowTheBookIconFetchedFromTheImageHost() {
        val viewer = Viewer.open("500001")
        viewer.page("TOC")
        viewer.fragment.onQueryTextChange("発熱")
        Program.until { Viewer.rows(viewer).isNotEmpty() }
        val list = viewer.activity.findViewById<android.widget.ListView>(android.R.id.list)!!
        // Calling getView builds row 0 straight from the adapter, so the test holds the very
        // ImageView that the row binds its icon into.
        val icon = list.adapter.getView(0, null, list).findViewById<android.widget.ImageView>(R.id.list_normal_icon)!!
        // The icon loads asynchronously, so the test polls until a bitmap has been set on the
        // view.
        Program.until { (icon.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap != null }
    }

    @Test
    fun glossaryLinkOfAPageShowsTheWordsPageInAPopup() {
        val viewer = Viewer.open("500001", uid = "A001")
        // Takes the first link in the page whose target begins with g-.
        val link = Regex("href=\"(g-[^\"]+)\"").find(viewer.page("A001"))!!.groupValues[1]
        // The reset makes sure getLatestAlertDialog can only return the popup that this tap opens.
        ShadowAlertDialog.reset()
        // The relative link is joined to the page's base URL, as the renderer would resolve it,
        // and handed to the viewer's client as a tapped link.
        shadowOf(viewer.web).webViewClient.shouldOverrideUrlLoading(viewer.web, shadowOf(viewer.web).lastLoadDataWithBaseURL.baseUrl + link)
        Program.until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The popup's custom view is a WebView, and its loaded data must hold the glossary word's
        // page text.
        val popup = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as android.webkit.WebView
        assertTrue(shadowOf(popup).lastLoadDataWithBaseURL.data.contains("体温・脈拍・呼吸・血圧のこと"))
    }

    @Test
    fun bookmarkIsAddedAndRemovedFromTheEditButton() {
        val viewer = Viewer.open("500001", uid = "A002")
        viewer.page("A002")
        // The first press of this footer item stores a bookmark for A002, which the test checks
        // through getBookmarks.
        viewer.footer(R.id.btn_edit, "ブックマーク")
        Program.until { runBlocking { Program.app.todoRepository.getBookmarks(book, "A002") }.isNotEmpty() }
        // A second press of the same item toggles the bookmark off again.
        viewer.footer(R.id.btn_edit, "ブックマーク")
        Program.until { runBlocking { Program.app.todoRepository.getBookmarks(book, "A002") }.isEmpty() }
    }

    @Test
    fun zoomInIsStoredAndApplied() {
        val viewer = Viewer.open("500001", uid = "A001")
        viewer.page("A001")
        // One press of the zoom-in item sets the web view's textZoom to 110, and the same value is
        // stored for the book as its zoom ratio.
        viewer.footer(R.id.btn_star, "拡大")
        Program.until { viewer.web.settings.textZoom == 110 }
        assertEquals(110, runBlocking { Program.app.todoRepository.getAppBookZoomRatio(book) })
    }

    @Test
    fun markerColourPickedMarksASpanAndDeletesIt() {
        val viewer = Viewer.open("500001", uid = "A001")
        viewer.page("A001")
        // Picking the colour item from the marker footer sets the colour that the next span tap
        // applies.
        viewer.footer(R.id.btn_mark, "赤")
        // what the page script does when the user taps span m1, then sets its colour
        val page = shadowOf(viewer.web).getJavascriptInterface("Android") as AppWebView.Javascript
        page.onClickSpan("m1", "")
        // Program.idle lets the posted work run before the loaded URL is read.
        Program.idle()
        // The picked colour reaches the script in hex: #FF7F91 is the same colour as rgb(255, 127,
        // 145), the form the script hands back in setMarking.
        assertTrue(shadowOf(viewer.web).lastLoadedUrl.startsWith("javascript:setMarking('m1', '#FF7F91')"))
        page.setMarking("m1", "体温と脈拍", "rgb(255, 127, 145)")
        // Markers are stored per book, and the marker just set must belong to page A001.
        assertEquals(listOf("A001"), runBlocking { Program.app.applicationBookRepository.getMarkers(book) }.map { it.uid })
        page.deleteMarking("m1")
        // deleteMarking removes the marker, which leaves the book with no markers at all.
        assertTrue(runBlocking { Program.app.applicationBookRepository.getMarkers(book) }.isEmpty())
    }

    @Test
    fun questionFilterOfThePageScriptIsStoredAsTrueOrFalse() {
        val viewer = Viewer.open("500001", uid = "A001")
        viewer.page("A001")
        // what a question page's script hands over when only "correct" is ticked
        val questions = shadowOf(viewer.web).getJavascriptInterface("yearNoteQC") as AppWebView.ResponseAppInterface
        // The script passes the question ids and a JSON object of the ticked filters; here only
        // correct is set.
        questions.filter("q1,q2", "{\"correct\":true}")
        val stored = runBlocking { Program.app.todoRepository.getResponseFilter(book) }
        // All values are stored as strings: the second of the six flags is "true", the other five
        // are "false", and the id list comes last as given.
        assertEquals(ResponseFilter("false", "true", "false", "false", "false", "false", "q1,q2"), stored)
    }

    @Test
    fun memoOfThePageOpensTheMemoEditorForIt() {
        val viewer = Viewer.open("500001", uid = "A003")
        viewer.page("A003")
        viewer.footer(R.id.btn_edit, "メモ")
        // The editor may be started from either the application or the activity, so the test
        // checks both shadows.
        val started = shadowOf(Program.app).nextStartedActivity ?: shadowOf(viewer.activity).nextStartedActivity
        assertEquals(com.jalvovan.feature.memo.edit.view.MemoEditActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun infoButtonOpensTheAboutTreeOfTheBook() {
        val viewer = Viewer.open("500001", uid = "A001")
        viewer.page("A001")
        viewer.activity.findViewById<android.view.View>(R.id.btn_info)!!.performClick()
        val started = shadowOf(viewer.activity).nextStartedActivity
        assertEquals(ApplicationBookAboutActivity::class.java.name, started.component!!.className)
        // Program.open launches the captured intent as the about screen, whose action bar must
        // then show the book's title from the sample data.
        val about = Program.open(ApplicationBookAboutActivity::class.java, started)
        Program.until { about.supportActionBar?.title == "サンプル診療マニュアル（サンプルデータ）" }
    }

    @Test
    fun categorySwitchListsThePagesOfTheChosenCategory() {
        val viewer = Viewer.open("500001")
        viewer.page("TOC")
        // the star menu offers the switch while the list shows
        viewer.fragment.onQueryTextChange("発熱")
        Program.until { Viewer.rows(viewer).isNotEmpty() }
        // Picking a category sets the toolbar subtitle and limits the list to that category's
        // pages, which is A004 alone for "治療".
        viewer.footer(R.id.btn_star, "分類切り替え")
        viewer.choose("治療")
        Program.until { Viewer.rows(viewer).map { it.getAsString("uid") } == listOf("A004") }
        assertEquals("治療", viewer.activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.subtitle)
        // with incremental search off the category is looked up by the index search, its conditions joined into valid SQL
        viewer.footer(R.id.btn_star, "検索設定")
        viewer.choose("インクリメンタル")
        Program.until { runBlocking { Program.app.todoRepository.isIncrementalSearchOn(book) } == false }
        // Clearing earlier toasts means the final check sees only a toast raised by the index
        // searches below.
        ShadowToast.reset()
        viewer.footer(R.id.btn_star, "分類切り替え")
        viewer.choose("症候")
        // Switching to "症候" must list some rows and none from "治療" before the test switches back.
        Program.until { Viewer.rows(viewer).isNotEmpty() && Viewer.rows(viewer).none { it.getAsString("uid") == "A004" } }
        viewer.footer(R.id.btn_star, "分類切り替え")
        viewer.choose("治療")
        Program.until { Viewer.rows(viewer).map { it.getAsString("uid") } == listOf("A004") }
        // Neither index search may have raised a toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun relationLinkOpensTheRelationScreenAndAPickedEntryGoesBackToTheViewer() {
        // the relations of every book are read from the relation data 900001 (ProductKey.relation), installed like a book
        Program.signIn()
        // The relation data is installed under its own key, and the wait reads it back through
        // ProductKey.relation before the viewer opens, so the page can build its relation link.
        Program.install("900001")
        Program.until { runBlocking { Program.app.todoRepository.getContent(ProductKey.relation) } != null }
        val viewer = Viewer.open("500001", uid = "A001")
        val page = viewer.page("A001")
        assertTrue(page.contains("<a href=\"app-relation-A001.html\">関連項目：</a>"))
        val base = shadowOf(viewer.web).lastLoadDataWithBaseURL.baseUrl
        // Tapping the relation link starts RelationActivity instead of loading another page in the
        // viewer.
        shadowOf(viewer.web).webViewClient.shouldOverrideUrlLoading(viewer.web, base + "app-relation-A001.html")
        val started = shadowOf(viewer.activity).nextStartedActivity
        assertEquals(RelationActivity::class.java.name, started.component!!.className)
        val relation = Program.open(RelationActivity::class.java, started)
        val web = relation.findViewById<android.webkit.WebView>(R.id.webview)!!
        // The relation screen builds its list HTML asynchronously, so the wait ends once the
        // "脱水の補液" entry appears.
        Program.until { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("脱水の補液") == true }
        val list = shadowOf(web).lastLoadDataWithBaseURL.data
        assertTrue(list.contains("<a href=\"500001/A003.html#0\">咳の診かた</a>"))
        // Each entry links as <pkey>/<uid>.html#<position>, with a category prefix where the list
        // shows one.
        assertTrue(list.contains("治療＞<a href=\"500001/A004.html#0\">脱水の補液</a>"))
        // the tapped entry, resolved against the screen's base URL
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, shadowOf(web).lastLoadDataWithBaseURL.baseUrl + "500001/A003.html#0")
        // Tapping an entry finishes the relation screen with RESULT_OK instead of navigating
        // inside it.
        assertTrue(relation.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(relation).resultCode)
        // back in the viewer, the entry goes to the page script, which hands it with its scroll position to appLink
        shadowOf(viewer.activity).receiveResult(started, shadowOf(relation).resultCode, shadowOf(relation).resultIntent)
        Program.idle()
        // The returned entry 500001/A003.html#0 arrives as the book, page and position arguments
        // of getScrollPosition.
        assertEquals("javascript:getScrollPosition('500001','A003','0');", shadowOf(viewer.web).lastLoadedUrl)
    }

    @Test
    fun importFromTheOlderEditionCarriesItsBookmarkAndMemoOver() {
        Program.signIn()
        // The older edition 500001 is installed and given a bookmark and a memo on A002 before the
        // newer edition 500002 opens.
        Program.install("500001")
        runBlocking {
            Program.app.todoRepository.updateBookmark(book, "A002", null, "頭痛の診かた")
            Program.app.todoRepository.addMemo(book, "A002", "頭痛の診かた", "旧版のメモ")
        }
        val viewer = Viewer.open("500002", uid = "B001")
        viewer.page("B001")
        viewer.activity.findViewById<android.view.View>(R.id.btn_info)!!.performClick()
        val about = Program.open(ApplicationBookAboutActivity::class.java, shadowOf(viewer.activity).nextStartedActivity)
        val tree = about.supportFragmentManager.findFragmentById(R.id.layout)!!
        // The view model is fetched from the about-tree fragment's own store, so it is the same
        // instance that the screen uses.
        val model = ViewModelProvider(tree)[ApplicationBookAboutViewModel::class.java]
        Program.until { model.state.value.items.any { it is ApplicationBookAboutItem.Import } }
        model.onClickImport(model.state.value.items.filterIsInstance<ApplicationBookAboutItem.Import>().first())
        // onClickImport replaces the fragment in R.id.layout with ImportFragment.
        Program.until { about.supportFragmentManager.findFragmentById(R.id.layout) is ImportFragment }
        val import = about.supportFragmentManager.findFragmentById(R.id.layout)!!.requireView()
        import.findViewWithTag<CheckBox>("book").isChecked = true
        import.findViewWithTag<CheckBox>("memo").isChecked = true
        import.findViewWithTag<android.view.View>("import_add").performClick()
        // The add button asks for confirmation first, and the positive button then starts the
        // import.
        Program.until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the pages of the second edition are B00n: UIDExchange maps A002 to B002
        val second = ProductKey("500002")
        // The carried-over items are looked up under the second edition's key and the mapped uid
        // B002, not the old A002.
        Program.until { runBlocking { Program.app.todoRepository.getMemos(second, "B002") }.any { it.text == "旧版のメモ" } }
        assertTrue(runBlocking { Program.app.todoRepository.getBookmarks(second, "B002") }.isNotEmpty())
    }

    @Test
    fun aTrialRefusesAPageItDoesNotHoldAndTheWholeBookOnceExpired() {
        val trial = AppBookId("500010")
        Program.signIn()
        // Books.install in Trial mode writes the trial rows the viewer checks, so the later
        // Viewer.open calls pass install = false to skip installing again.
        Books.install(trial, BookDownloadMode.Trial)

        // A004 is listed in the trial's invalidUID: its page is refused with the trial's own text
        val page = Viewer.open("500010", uid = "A004", install = false).activity
        // A refused page finishes the activity at once and shows a toast with the trial's own
        // wording.
        assertTrue(page.isFinishing)
        assertEquals("体験版です（サンプルデータ）。「脱水の補液」は製品版でお読みください。", ShadowToast.getTextOfLatestToast())

        // the stored expiry passed yesterday (the row the trial download wrote, dated back)
        Books.expireTrial(trial)
        // After expiry even the table of contents, opened with no uid, is refused.
        assertTrue(Viewer.open("500010", install = false).activity.isFinishing)
        assertEquals("体験版の有効期限が切れています。", ShadowToast.getTextOfLatestToast())
    }

    companion object {
        /**
         * Runs once for the whole class, before any test starts.
         */
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn(); start.decodeImagesOnMain() }
    }
}
