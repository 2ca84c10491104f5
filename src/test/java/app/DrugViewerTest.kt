package app

import android.content.ContentValues
import app.drug.DrugSearchActivity
import com.jalvovan.R
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view.TodayDrugTherapyDrugPriceFrom2013Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Program

/** Issue 9: drug searches of the viewer on the stand-in's sample drug-therapy book 400300. */
@RunWith(RobolectricTestRunner::class)
class DrugViewerTest {
    @Test
    fun drugSearchFromAPageListsTheSampleDrugsOfTheWord() {
        val viewer = Viewer.open("400300")
        viewer.page("TOC")
        // what a page's drug-search link starts: the page's values, the drug book and the word
        val values = ContentValues(viewer.fragment.now).apply { put("drug", "400300"); put("word", "サンプロフェン") }
        val search = Program.open(DrugSearchActivity::class.java, DrugSearchActivity.createIntent(Program.app, values))
        val list = search.findViewById<android.widget.ListView>(R.id.listview_list)!!
        Program.until { list.adapter.count > 0 }
        val titles = (0 until list.adapter.count).mapNotNull { (list.adapter.getItem(it) as? ContentValues)?.getAsString("title") }
        assertTrue(titles.toString(), titles.isNotEmpty() && titles.all { it.startsWith("サンプロフェン") })
    }

    @Test
    fun drugSearchLinkOfAPageOpensTheDrugSearchOfTheInstalledDrugBook() {
        val viewer = Viewer.open("400300")
        viewer.page("TOC")
        // a page's <a href="drug-search/サンプロフェン.html">, resolved against the page's base URL
        val base = shadowOf(viewer.web).lastLoadDataWithBaseURL.baseUrl
        shadowOf(viewer.web).webViewClient.shouldOverrideUrlLoading(viewer.web, base + "drug-search/サンプロフェン.html")
        val started = shadowOf(viewer.activity).nextStartedActivity
        assertEquals(DrugSearchActivity::class.java.name, started.component!!.className)
        val values = started.getParcelableExtra<ContentValues>("content_values")!!
        assertEquals("400300", values.getAsString("drug"))
        assertEquals("サンプロフェン", values.getAsString("word"))
    }

    @Test
    fun drugPriceOfAPageOpenedWithAProductGroupGetsItsKuid() {
        val viewer = Viewer.open("400300", uid = "G001", extra = mapOf("linenumber" to "1", "kuid" to "K001"))
        viewer.page("G001")
        viewer.footer(R.id.btn_star, "薬価")
        val started = shadowOf(viewer.activity).nextStartedActivity
        assertEquals(TodayDrugTherapyDrugPriceFrom2013Activity::class.java.name, started.component!!.className)
        assertEquals("K001", started.getStringExtra("kuid"))
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
