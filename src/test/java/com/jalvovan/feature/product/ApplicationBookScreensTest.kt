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
 * The screens the book viewer opens on the sample application book (500001: About, markers) and
 * the sample drug-therapy book (400300: same-effect drugs from its pages' links).
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationBookScreensTest {
    private val book = ProductKey("500001")

    private fun openAbout(): ActivityController<ApplicationBookAboutActivity> {
        ProductJobs.installed(book.value)
        // the viewer's info button opens this intent (built as Program.open builds it, keeping the controller)
        val intent = ApplicationBookAboutActivity.createIntent(Program.app, book)
        return Robolectric.buildActivity(ApplicationBookAboutActivity::class.java, intent).setup().also { Program.idle() }
    }

    private fun ApplicationBookAboutActivity.shown() = supportFragmentManager.findFragmentById(R.id.layout)!!

    private fun ApplicationBookAboutActivity.about(): ApplicationBookAboutViewModel =
        ProductJobs.viewModelOf<ApplicationBookAboutViewModel>(shown()).also { vm -> Program.until { vm.state.value.items.isNotEmpty() } }

    @Test
    fun aboutTreeOpensPagesAndSubListsTogglesCategoriesAndResetsAnswers() {
        val activity = openAbout().get()
        val about = activity.about()
        assertEquals("凡例", about.state.value.items.filterIsInstance<ApplicationBookAboutItem.Html>().first().title)

        // the categories toggle is stored as the boot-category setting
        val category = about.state.value.items.filterIsInstance<ApplicationBookAboutItem.Category>().single()
        about.onClickCategory(category)
        Program.until { about.state.value.items.filterIsInstance<ApplicationBookAboutItem.Category>().single() != category }
        assertEquals(!category.shouldShowCategoriesOnLaunch, book in runBlocking { Program.app.todoRepository.getBootCategoryApps() })

        // a page of the book's About files opens in a web page, and back returns to the list
        about.onClickHtml(about.state.value.items.filterIsInstance<ApplicationBookAboutItem.Html>().first())
        Program.until { activity.shown() is ApplicationBookAboutWebFragment }
        val web = activity.shown().requireView().findViewById<WebView>(com.jalvovan.feature.product.applicationbook.R.id.web_view)
        Program.until { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("hanrei.html"))
        assertEquals("凡例", activity.supportActionBar!!.subtitle)
        activity.onBackPressedDispatcher.onBackPressed()
        Program.idle()

        // a sub-list opens the next level of the tree under its title
        val list = activity.about()
        list.onClickList(ApplicationBookAboutItem.List(null, "付録"))
        Program.until { activity.supportActionBar!!.subtitle == "付録" }
        assertEquals(2, activity.shown().requireArguments().getInt("about_depth"))
        activity.onBackPressedDispatcher.onBackPressed()
        Program.idle()

        // reset asks first, then tells the user it is done
        ProductJobs.confirm { activity.about().onClickReset() }
        Program.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(
            Program.app.getString(com.jalvovan.feature.product.applicationbook.R.string.application_book_about_reset_finish),
            ShadowToast.getTextOfLatestToast(),
        )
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
        assertEquals(runBlocking { Program.app.appRepository.getProductId() }, version.state.value.productId)
        assertTrue(version.state.value.copyright != null && !version.state.value.isCopyrightButtonVisible)
        activity.onBackPressedDispatcher.onBackPressed()
        Program.idle()

        // a version item naming a file shows it on the copyright page
        activity.about().onClickVersion(ApplicationBookAboutItem.Version(null, "バージョン情報", "notice.html"))
        Program.until { activity.shown() is ApplicationBookVersionFragment && activity.shown().isResumed }
        val withFile = ProductJobs.viewModelOf<ApplicationBookVersionViewModel>(activity.shown())
        Program.until { withFile.state.value.isCopyrightButtonVisible }
        withFile.onClickCopyrightButton()
        Program.until { activity.shown() is ApplicationBookCopyrightFragment }
        fun page() = controller.get().shown().requireView().findViewById<WebView>(com.jalvovan.feature.product.applicationbook.R.id.web)!!
        Program.until { page().url != null }
        val url = page().url!!
        assertTrue(url, url.startsWith("file:") && url.endsWith("notice.html"))
        // a real WebView keeps the page it loaded in its history (the one saveState writes); the shadow only when told
        shadowOf(page()).pushEntryToHistory(url)

        // after recreation (rotation) the page is restored, not left blank
        controller.recreate()
        Program.idle()
        assertNotEquals(activity, controller.get())
        assertEquals(url, page().url)
    }

    @Test
    fun markerListDeletesAMarkerAndReturnsOneToTheViewer() {
        ProductJobs.installed(book.value)
        runBlocking {
            Program.app.todoRepository.updateMarker(book, "A001", SpanId("s1"), "体温と脈拍", "rgb(255, 127, 145)")
            Program.app.todoRepository.updateMarker(book, "A002", SpanId("s2"), "発症の速さ", "rgb(127, 235, 255)")
        }
        val activity = Program.open(ApplicationBookMarkerActivity::class.java, ApplicationBookMarkerActivity.createIntent(Program.app, book))
        val markers = Program.viewModelOf<ApplicationBookMarkerViewModel>(activity)
        Program.until { markers.state.value.markerTable.size == 2 }
        val red = markers.state.value.markerTable.getValue(ApplicationBookMarker.Color.RED).single()
        val blue = markers.state.value.markerTable.getValue(ApplicationBookMarker.Color.BLUE).single()

        ProductJobs.confirm { markers.onLongClickMarker(red) }
        Program.until { ApplicationBookMarker.Color.RED !in markers.state.value.markerTable }
        assertEquals(listOf("A002"), runBlocking { Program.app.applicationBookRepository.getMarkers(book) }.map { it.uid })

        markers.onClickMarker(blue)
        Program.until { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val values = IntentCompat.getParcelableExtra(shadowOf(activity).resultIntent, "content_values", ContentValues::class.java)!!
        assertEquals(listOf("500001", "A002", "s2"), listOf("pkey", "uid", "spanid").map { values.getAsString(it) })
    }

    @Test
    fun sameEffectDrugsTickAdoptWriteAMemoAndOpenTheDrugPage() {
        ProductJobs.installed("400300")
        // a same-effect link of a drug page opens this intent
        val activity = Program.open(
            SameEffectDrugActivity::class.java,
            SameEffectDrugActivity.createIntent(Program.app, ProductKey("400300"), GenericId("G001"), 1),
        )
        val drugs = Program.viewModelOf<SameEffectDrugViewModel>(activity)
        Program.until { drugs.state.value.items.isNotEmpty() && drugs.state.value.subtitle != null }
        assertEquals("サンプロフェン", drugs.state.value.subtitle)
        val brand = drugs.state.value.items.first { it.name == "サンプロフェン錠100mg" }

        drugs.onClickCheckbox(brand.receiptElectronicProcessingCode)
        Program.until { drugs.state.value.items.first { it.name == brand.name }.isAdoptDrug }

        drugs.onClickMemo(brand.receiptElectronicProcessingCode)
        val memo = nextStarted()
        assertEquals(ProductKey.adoptDrugMemo, ProductJobs.memoKey(memo))
        ProductJobs.writeMemo(memo, "院内採用")
        drugs.onResume()
        Program.until { drugs.state.value.items.first { it.name == brand.name }.hasAdoptDrugMemo }

        drugs.onClickItem(brand.receiptElectronicProcessingCode)
        val page = ProductJobs.started(AppActivity::class.java)
        val values = IntentCompat.getParcelableExtra(page, "content_values", ContentValues::class.java)!!
        assertEquals("400300", values.getAsString("pkey"))
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
