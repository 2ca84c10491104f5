package com.jalvovan.feature.product

import android.app.Activity
import android.content.ContentValues
import android.webkit.WebView
import androidx.core.content.IntentCompat
import app.AppActivity
import app.ApplicationBookAboutActivity
import com.jalvovan.R
import com.jalvovan.domain.data.GenericId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.SpanId
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookAboutItem
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.feature.product.applicationbook.about.viewmodel.ApplicationBookAboutViewModel
import com.jalvovan.feature.product.applicationbook.aboutweb.view.ApplicationBookAboutWebFragment
import com.jalvovan.feature.product.applicationbook.copyright.view.ApplicationBookCopyrightFragment
import com.jalvovan.feature.product.applicationbook.marker.view.ApplicationBookMarkerActivity
import com.jalvovan.feature.product.applicationbook.marker.viewmodel.ApplicationBookMarkerViewModel
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.view.SameEffectDrugForPorphyrizationInformationActivity
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.viewmodel.SameEffectDrugForPorphyrizationInformationViewModel
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.view.SameEffectDrugActivity
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.viewmodel.SameEffectDrugViewModel
import com.jalvovan.feature.product.applicationbook.version.view.ApplicationBookVersionFragment
import com.jalvovan.feature.product.applicationbook.version.viewmodel.ApplicationBookVersionViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Program
import start.nextStarted

/**
 * The screens the book viewer opens on the sample application book (500001: About, markers),
 * the sample drug-therapy book (400300: porphyrization information from its pages' links) and the on-call manual
 * (400280: same-effect drugs from its pages' drug links).
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationBookScreensTest {
    /**
     * The sample application book that the About, version and marker tests use.
     */
    private val book = ProductKey("500001")

    /**
     * The drug-therapy book; its About has the categories, incremental-search and reset items used
     * below.
     */
    private val drugBook = ProductKey("400300")

    private fun openAbout(key: ProductKey = book): ActivityController<ApplicationBookAboutActivity> {
        // The book must be installed first, or there is nothing for the About to list.
        ProductJobs.installed(key.value)
        // the viewer's info button opens this intent (built as Program.open builds it, keeping the controller)
        val intent = ApplicationBookAboutActivity.createIntent(Program.app, key)
        // buildActivity is used instead of Program.open so the test keeps the controller and can
        // recreate the activity; setup() takes it through create, start and resume, and idle lets
        // the first loads run.
        return Robolectric.buildActivity(ApplicationBookAboutActivity::class.java, intent).setup().also { Program.idle() }
    }

    private fun ApplicationBookAboutActivity.shown() = supportFragmentManager.findFragmentById(R.id.layout)!!

    /**
     * Waits until the fragment's view model has items, so item() finds them; call it again after
     * each navigation to get the view model of the new fragment.
     */
    private fun ApplicationBookAboutActivity.about(): ApplicationBookAboutViewModel =
        ProductJobs.viewModelOf<ApplicationBookAboutViewModel>(shown()).also { vm -> Program.until { vm.state.value.items.isNotEmpty() } }

    /**
     * single() requires exactly one item of type T, so a missing item and a duplicate both fail
     * the test.
     */
    private inline fun <reified T : ApplicationBookAboutItem> ApplicationBookAboutViewModel.item(): T =
        state.value.items.filterIsInstance<T>().single()

    /** The drug-therapy book's About: a sub-list, the categories toggle and the answer reset. */
    @Test
    fun aboutTreeOpensSubListsAndTheirPagesTogglesCategoriesAndResetsAnswers() {
        val controller = openAbout(drugBook)
        val activity = controller.get()
        val about = activity.about()

        // the categories toggle is stored as the boot-category setting
        val category = about.item<ApplicationBookAboutItem.Category>()
        // Each toggle replaces the item in the list, so the wait ends once the item differs from
        // the one captured before the click.
        about.onClickCategory(category)
        Program.until { about.item<ApplicationBookAboutItem.Category>() != category }
        // The book is in the boot-category set exactly when the toggle was off before the click:
        // if shouldShowCategoriesOnLaunch was false, the click must add the book.
        assertEquals(!category.shouldShowCategoriesOnLaunch, drugBook in runBlocking { Program.app.todoRepository.getBootCategoryApps() })

        // a sub-list opens the next level of the tree under its title, with the items of that level
        about.onClickList(about.item<ApplicationBookAboutItem.List>())
        Program.until { activity.supportActionBar!!.subtitle == "付録" }
        // The sub-list fragment gets about_depth 2 in its arguments, one level under the top list.
        assertEquals(2, activity.shown().requireArguments().getInt("about_depth"))
        // The sub-list has its own fragment and view model, so the About items are read again, not
        // taken from the top level.
        val subList = activity.about()
        val page = subList.item<ApplicationBookAboutItem.Html>()
        assertEquals("凡例", page.title)

        // a page of the book's About files opens in a web page, which comes back after recreation (rotation)
        subList.onClickHtml(page)
        Program.until { activity.shown() is ApplicationBookAboutWebFragment }
        // Looked up through controller.get() on each call, so after recreate it finds the WebView
        // of the new activity, not the old one.
        fun web() = controller.get().shown().requireView().findViewById<WebView>(com.jalvovan.feature.product.applicationbook.R.id.web_view)!!
        Program.until { web().url != null }
        val url = web().url!!
        // The URL is the message when the check fails: a file URL ending in the page's file name.
        assertTrue(url, url.startsWith("file:") && url.endsWith("hanrei.html"))
        assertEquals("凡例", activity.supportActionBar!!.subtitle)
        // a real WebView keeps the page it loaded in its history (the one saveState writes); the shadow only when told
        shadowOf(web()).pushEntryToHistory(url)
        // recreate() saves the instance state, destroys the activity and builds a new one from
        // that state, as a rotation does.
        controller.recreate()
        Program.idle()
        assertEquals(url, web().url)

        // back returns to the sub-list, then to the top list
        val again = controller.get()
        // The first back press pops the web page and shows the sub-list again.
        again.onBackPressedDispatcher.onBackPressed()
        Program.idle()
        again.onBackPressedDispatcher.onBackPressed()
        // getInt falls back to 1, so a top-list fragment without an about_depth argument still
        // ends the wait.
        Program.until { again.shown().requireArguments().getInt("about_depth", 1) == 1 }

        // reset asks first, then tells the user it is done
        val top = again.about()
        // Called only for its check that exactly one reset item is on the top list.
        top.item<ApplicationBookAboutItem.Reset>()
        // ProductJobs.confirm runs the click so that the confirmation it asks for is answered and
        // the reset goes ahead.
        ProductJobs.confirm { top.onClickReset() }
        // The toast is what tells the user the reset finished; it is waited for because the reset
        // runs in the background.
        Program.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(
            Program.app.getString(com.jalvovan.feature.product.applicationbook.R.string.application_book_about_reset_finish),
            ShadowToast.getTextOfLatestToast(),
        )
    }

    /** The incremental-search toggle stores the setting the viewer's search reads (loadIncremental). */
    @Test
    fun aboutIncrementalToggleIsStoredForTheViewerSearch() {
        val about = openAbout(drugBook).get().about()
        val incremental = about.item<ApplicationBookAboutItem.Incremental>()
        // The incremental search starts out enabled for this book, so the click below turns it
        // off.
        assertTrue(incremental.isIncrementalSearchEnabled)
        about.onClickIncremental(incremental)
        Program.until { !about.item<ApplicationBookAboutItem.Incremental>().isIncrementalSearchEnabled }
        // The stored value, not only the screen state, must now read false for the drug book.
        assertEquals(false, runBlocking { Program.app.todoRepository.isIncrementalSearchOn(drugBook) })
        // opened again, the About shows the stored setting
        assertTrue(!openAbout(drugBook).get().about().item<ApplicationBookAboutItem.Incremental>().isIncrementalSearchEnabled)
    }

    /** Recreated (rotation), the About keeps its restored list, and a level down its toolbar titles. */
    @Test
    fun aboutRecreatedKeepsItsListAndToolbar() {
        val controller = openAbout(drugBook)
        val top = controller.get().about()
        controller.recreate()
        Program.idle()
        val about = controller.get().about()
        // Identity (===) shows the view model outlived the recreation, so the list was not loaded
        // again.
        assertTrue(top === about)
        about.onClickList(about.item<ApplicationBookAboutItem.List>())
        Program.until { controller.get().supportActionBar!!.subtitle == "付録" }
        controller.recreate()
        Program.idle()
        // One level down, the subtitle set by the sub-list is restored after recreation, not
        // reset.
        assertEquals("付録", controller.get().supportActionBar?.subtitle)
    }

    @Test
    fun versionShowsTheBookAndACopyrightFileSurvivesRecreation() {
        val controller = openAbout()
        val activity = controller.get()
        val about = activity.about()
        about.onClickVersion(about.state.value.items.filterIsInstance<ApplicationBookAboutItem.Version>().single())
        Program.until { activity.shown() is ApplicationBookVersionFragment }
        val version = ProductJobs.viewModelOf<ApplicationBookVersionViewModel>(activity.shown())
        Program.until { version.state.value.title != null }
        // The version page shows the same product id that the app repository holds.
        assertEquals(runBlocking { Program.app.appRepository.getProductId() }, version.state.value.productId)
        assertTrue(version.state.value.copyright != null && !version.state.value.isCopyrightButtonVisible)
        // Back leaves the version page for the top list, so the next version click starts from the
        // list again.
        activity.onBackPressedDispatcher.onBackPressed()
        Program.idle()

        // a version item naming a file shows it on the copyright page
        activity.about().onClickVersion(ApplicationBookAboutItem.Version(null, "バージョン情報", "notice.html"))
        // isResumed is also awaited, so the view model read next belongs to the new version
        // fragment.
        Program.until { activity.shown() is ApplicationBookVersionFragment && activity.shown().isResumed }
        val withFile = ProductJobs.viewModelOf<ApplicationBookVersionViewModel>(activity.shown())
        Program.until { withFile.state.value.isCopyrightButtonVisible }
        withFile.onClickCopyrightButton()
        Program.until { activity.shown() is ApplicationBookCopyrightFragment }
        // Looked up through the controller on each call so it reaches the WebView of the recreated
        // activity.
        fun page() = controller.get().shown().requireView().findViewById<WebView>(com.jalvovan.feature.product.applicationbook.R.id.web)!!
        Program.until { page().url != null }
        val url = page().url!!
        assertTrue(url, url.startsWith("file:") && url.endsWith("notice.html"))
        // a real WebView keeps the page it loaded in its history (the one saveState writes); the shadow only when told
        shadowOf(page()).pushEntryToHistory(url)

        // after recreation (rotation) the page is restored, not left blank
        controller.recreate()
        Program.idle()
        // Recreation must give a new activity instance, so the URL check below is made on a new
        // WebView.
        assertNotEquals(activity, controller.get())
        assertEquals(url, page().url)
    }

    @Test
    fun markerListDeletesAMarkerAndReturnsOneToTheViewer() {
        ProductJobs.installed(book.value)
        runBlocking {
            // Two markers on different pages, each with its own colour string; the view model
            // groups markers by colour.
            Program.app.todoRepository.updateMarker(book, "A001", SpanId("s1"), "体温と脈拍", "rgb(255, 127, 145)")
            Program.app.todoRepository.updateMarker(book, "A002", SpanId("s2"), "発症の速さ", "rgb(127, 235, 255)")
        }
        val activity = Program.open(ApplicationBookMarkerActivity::class.java, ApplicationBookMarkerActivity.createIntent(Program.app, book))
        val markers = Program.viewModelOf<ApplicationBookMarkerViewModel>(activity)
        // The table is keyed by colour, so size 2 means both markers were loaded under two
        // colours.
        Program.until { markers.state.value.markerTable.size == 2 }
        // The colour strings map to RED and BLUE; getValue fails if the colour key is absent and
        // single() if it holds more than one marker.
        val red = markers.state.value.markerTable.getValue(ApplicationBookMarker.Color.RED).single()
        val blue = markers.state.value.markerTable.getValue(ApplicationBookMarker.Color.BLUE).single()

        ProductJobs.confirm { markers.onLongClickMarker(red) }
        // Deleting the only red marker removes the RED key itself, not just its list entry.
        Program.until { ApplicationBookMarker.Color.RED !in markers.state.value.markerTable }
        // The repository now holds only the blue marker's uid.
        assertEquals(listOf("A002"), runBlocking { Program.app.applicationBookRepository.getMarkers(book) }.map { it.uid })

        // Tapping a marker closes the list with RESULT_OK and gives the viewer the book key, uid
        // and span id in a ContentValues extra.
        markers.onClickMarker(blue)
        Program.until { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val values = IntentCompat.getParcelableExtra(shadowOf(activity).resultIntent, "content_values", ContentValues::class.java)!!
        assertEquals(listOf("500001", "A002", "s2"), listOf("pkey", "uid", "spanid").map { values.getAsString(it) })
    }

    @Test
    fun sameEffectDrugsFromAManualsDrugLinkTickAdoptWriteAMemoAndOpenTheDrugPage() {
        // Installs the drug-therapy book; the drug click at the end opens its page.
        ProductJobs.installed("400300")
        // the on-call manual (a title for which the viewer lists same-effect drugs) links its page to the generic G001
        val viewer = app.Viewer.open("400280", uid = "A001", extra = mapOf("linenumber" to "1"))
        val html = viewer.page("A001")
        // The first drug/ link on the manual's page; find fails the test if the page has none.
        val link = Regex("href=\"(drug/[^\"]+)\"").find(html)!!.groupValues[1]
        // Calling the client's shouldOverrideUrlLoading with the link joined to the page's base
        // URL does what the WebView does when the link is tapped.
        shadowOf(viewer.web).webViewClient.shouldOverrideUrlLoading(viewer.web, shadowOf(viewer.web).lastLoadDataWithBaseURL.baseUrl + link)
        val activity = Program.open(SameEffectDrugActivity::class.java, ProductJobs.started(SameEffectDrugActivity::class.java))
        val drugs = Program.viewModelOf<SameEffectDrugViewModel>(activity)
        // The subtitle comes from the generic's name and loads apart from the items, so both are
        // awaited.
        Program.until { drugs.state.value.items.isNotEmpty() && drugs.state.value.subtitle != null }
        assertEquals("サンプロフェン", drugs.state.value.subtitle)
        val brand = drugs.state.value.items.first { it.name == "サンプロフェン錠100mg" }

        drugs.onClickCheckbox(brand.receiptElectronicProcessingCode)
        // The tick is stored in the background, so the wait ends when the item shows as adopted.
        Program.until { drugs.state.value.items.first { it.name == brand.name }.isAdoptDrug }

        drugs.onClickMemo(brand.receiptElectronicProcessingCode)
        // The memo editor's intent, which ProductJobs uses to write and save a memo.
        val memo = nextStarted()
        assertEquals(ProductKey.adoptDrugMemo, ProductJobs.memoKey(memo))
        ProductJobs.writeMemo(memo, "院内採用")
        // onResume reloads the list, which is how the memo just written reaches the screen.
        drugs.onResume()
        Program.until { drugs.state.value.items.first { it.name == brand.name }.hasAdoptDrugMemo }

        // the drug's page in the latest drug-therapy book
        drugs.onClickItem(brand.receiptElectronicProcessingCode)
        val page = ProductJobs.started(AppActivity::class.java)
        val values = IntentCompat.getParcelableExtra(page, "content_values", ContentValues::class.java)!!
        assertEquals(listOf("400300", "G001"), listOf(values.getAsString("pkey"), values.getAsString("uid")))
    }

    @Test
    fun aSecondTapOnTheAdoptBoxBeforeTheFirstIsStoredShowsWhatWasStored() {
        ProductJobs.installed("400280", "400300")
        val intent = SameEffectDrugActivity.createIntent(Program.app, ProductKey("400280"), GenericId("G001"), 1)
        val drugs = Program.viewModelOf<SameEffectDrugViewModel>(Program.open(SameEffectDrugActivity::class.java, intent))
        Program.until { drugs.state.value.items.isNotEmpty() }
        val code = drugs.state.value.items.first().receiptElectronicProcessingCode

        // Both taps are started before either finishes; onClickCheckbox returns a job that tells
        // when its write is done.
        val taps = listOf(drugs.onClickCheckbox(code), drugs.onClickCheckbox(code))
        Program.until { taps.all { it.isCompleted } }
        val shown = drugs.state.value.items.first().isAdoptDrug
        // A reload reads the stored adopt marks again, so the shown value must equal what is
        // stored after both taps.
        val reload = drugs.onResume()
        Program.until { reload.isCompleted }
        assertEquals(shown, drugs.state.value.items.first().isAdoptDrug)
    }

    @Test
    fun porphyrizationListFromADrugPageTickAdoptWriteAMemoAndOpenAnEntry() {
        val viewer = app.Viewer.open("400300", uid = "G001", extra = mapOf("linenumber" to "1"))
        val html = viewer.page("G001")
        // the page's powdering link, as the renderer hands a tapped link to the viewer's client
        val link = Regex("href=\"(piDrug/[^\"]+)\"").find(html)!!.groupValues[1]
        // The link is handed to the viewer's client as a tap would be, so the viewer starts the
        // porphyrization list.
        shadowOf(viewer.web).webViewClient.shouldOverrideUrlLoading(viewer.web, shadowOf(viewer.web).lastLoadDataWithBaseURL.baseUrl + link)
        val activity = Program.open(
            SameEffectDrugForPorphyrizationInformationActivity::class.java,
            ProductJobs.started(SameEffectDrugForPorphyrizationInformationActivity::class.java),
        )
        val list = Program.viewModelOf<SameEffectDrugForPorphyrizationInformationViewModel>(activity)
        Program.until { list.state.value.items.isNotEmpty() && list.state.value.title != null }
        assertEquals("サンプロフェン", list.state.value.subtitle)
        // Both products of the generic are listed, in this order.
        assertEquals(listOf("サンプロフェン錠100mg", "サンプロフェン錠100mg「見本」"), list.state.value.items.map { it.name })
        val generic = list.state.value.items.last()

        list.onClickCheckbox(generic.receiptElectronicProcessingCode)
        Program.until { list.state.value.items.last().isAdoptDrug }
        list.onClickMemo(generic.receiptElectronicProcessingCode)
        val memo = nextStarted()
        assertEquals(ProductKey.adoptDrugMemo, ProductJobs.memoKey(memo))
        ProductJobs.writeMemo(memo, "粉砕不可")
        list.onResume()
        Program.until { list.state.value.items.last().hasAdoptDrugMemo }
        // The reload after the memo keeps the adopt tick as well.
        assertTrue(list.state.value.items.last().isAdoptDrug)

        list.onClickItem(generic.receiptElectronicProcessingCode)
        // An item opens the drug-therapy book's page for the generic G001.
        val page = IntentCompat.getParcelableExtra(ProductJobs.started(AppActivity::class.java), "content_values", ContentValues::class.java)!!
        assertEquals(listOf("400300", "G001"), listOf(page.getAsString("pkey"), page.getAsString("uid")))
    }

    /** Drugs without a receipt code are each listed, in the same-effect and the porphyrization lists. */
    @Test
    fun drugsWithoutAReceiptCodeAreEachListed() {
        ProductJobs.installed("400280", "400300")
        // Program.bookDatabase opens the installed book's database, and use() closes it after the
        // update.
        fun withoutCodes(file: String, table: String) = Program.bookDatabase(file).use { it.execSQL("UPDATE $table SET rCode = NULL") }
        withoutCodes("400280Drug.db", "DrugList")
        // Setting rCode to NULL on every row leaves both drugs without a receipt code in both
        // books.
        withoutCodes("400300.db", "DisplayIndexFull")
        val names = listOf("サンプロフェン錠100mg", "サンプロフェン錠100mg「見本」")

        val same = Robolectric.buildActivity(SameEffectDrugActivity::class.java,
            SameEffectDrugActivity.createIntent(Program.app, ProductKey("400280"), GenericId("G001"), 1)).setup()
        // Two items are needed: with every code NULL, a count of one would mean the two drugs had
        // been merged.
        Program.until { Program.viewModelOf<SameEffectDrugViewModel>(same.get()).state.value.items.size == 2 }
        // The texts from ProductJobs.textsAfterTurn must include both drug names; the message
        // prints what was found.
        ProductJobs.textsAfterTurn(same).let { assertTrue("$it", it.containsAll(names)) }

        val powder = Robolectric.buildActivity(SameEffectDrugForPorphyrizationInformationActivity::class.java,
            SameEffectDrugForPorphyrizationInformationActivity.createIntent(Program.app, drugBook, 1, "サンプロフェン")).setup()
        Program.until { Program.viewModelOf<SameEffectDrugForPorphyrizationInformationViewModel>(powder.get()).state.value.items.size == 2 }
        ProductJobs.textsAfterTurn(powder).let { assertTrue("$it", it.containsAll(names)) }
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
