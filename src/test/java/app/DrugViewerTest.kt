/*
 * Exercises the drug-search routes of the viewer on book 400300. Links on page G001 are handed to
 * the web view client, and each test checks the intent the viewer starts, then opens it with
 * Program.open to read its result list. tapLinkOfG001 finds a link by its visible label in the
 * built HTML and returns the next started activity. drugSearch builds on it and waits for the
 * search list to fill, while titles reads the title column of each row. Program.until does the
 * waiting throughout, because every list loads asynchronously.
 */
package app

import android.content.ContentValues
import android.widget.ListView
import app.drug.DrugDetailItem
import app.drug.DrugDetailListActivity
import app.drug.DrugDetailSearchActivity
import app.drug.DrugSearchActivity
import com.jalvovan.R
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view.TodayDrugTherapyDrugPriceFrom2013Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Program

/** Drug searches of the viewer on the stand-in's sample drug-therapy book 400300. */
@RunWith(RobolectricTestRunner::class)
class DrugViewerTest {
    /** Opens page G001 of 400300 and taps its link [label], as the renderer hands a tapped link to the viewer's client. */
    private fun tapLinkOfG001(label: String): android.content.Intent {
        // The extra map adds a linenumber value to the content values that Viewer.open starts the
        // activity with.
        val viewer = Viewer.open("400300", uid = "G001", extra = mapOf("linenumber" to "1"))
        // The label must be the whole anchor text, because the pattern needs > right before it and
        // < right after it; the href is what gets captured.
        val link = Regex("href=\"([^\"]+)\">$label<").find(viewer.page("G001"))!!.groupValues[1]
        shadowOf(viewer.web).webViewClient.shouldOverrideUrlLoading(viewer.web, shadowOf(viewer.web).lastLoadDataWithBaseURL.baseUrl + link)
        // Returns whatever the tap started, which is null when the link opened nothing.
        return shadowOf(viewer.activity).nextStartedActivity
    }

    /**
     * Rows that are not ContentValues, or that lack a title, are dropped by mapNotNull.
     */
    private fun titles(list: ListView) =
        (0 until list.adapter.count).mapNotNull { (list.adapter.getItem(it) as? ContentValues)?.getAsString("title") }

    /** The page's drug-search link: DrugSearchActivity for the installed drug book and the link's word. */
    private fun drugSearch(): Pair<DrugSearchActivity, ListView> {
        val started = tapLinkOfG001("製品を検索")
        assertEquals(DrugSearchActivity::class.java.name, started.component!!.className)
        // The intent carries a ContentValues whose drug is the installed book 400300 and whose
        // word is the link's word.
        val values = started.getParcelableExtra<ContentValues>("content_values")!!
        assertEquals(listOf("400300", "サンプロフェン"), listOf(values.getAsString("drug"), values.getAsString("word")))
        val search = Program.open(DrugSearchActivity::class.java, started)
        val list = search.findViewById<ListView>(R.id.listview_list)!!
        // Returns only once at least one row is listed.
        Program.until { list.adapter.count > 0 }
        return search to list
    }

    @Test
    fun drugSearchLinkOfAPageListsTheSampleDrugsOfTheWord() {
        val (_, list) = drugSearch()
        val titles = titles(list)
        // The list must not be empty and every title must start with the searched word; the titles
        // form the failure message.
        assertTrue(titles.toString(), titles.isNotEmpty() && titles.all { it.startsWith("サンプロフェン") })
    }

    @Test
    fun sameEffectLinkOfAPageListsTheDrugsOfItsEffect() {
        // drug-same/<column>/<word>: a detail search of the Detail column (0: 効能・効果) for the word 発熱
        val started = tapLinkOfG001("同効薬")
        assertEquals(DrugDetailSearchActivity::class.java.name, started.component!!.className)
        val results = Program.open(DrugDetailSearchActivity::class.java, started).findViewById<ListView>(R.id.listview_list)!!
        Program.until { results.adapter.count > 0 }
        assertTrue(titles(results).toString(), titles(results).all { it.startsWith("サンプロフェン") })
    }

    @Test
    fun tappingAListedDrugIsRefusedByTheLicenceKeyCheck() {
        val (search, list) = drugSearch()
        val row = list.adapter.getItem(0) as ContentValues
        // performItemClick runs the list's click handler on row 0.
        shadowOf(list).performItemClick(0)
        // License.isValid read the book's stored key and mask into the row; the stand-in's empty key does not
        // match, so the row opens nothing
        assertTrue(row.containsKey("lkey") && row.containsKey("mask"))
        // The search screen started no activity after the click.
        assertNull(shadowOf(search).nextStartedActivity)
    }

    @Test
    fun detailSearchFromTheListFindsTheDrugsOfAGenericName() {
        val viewer = Viewer.open("400300")
        viewer.page("TOC")
        // the menu offers the detail search while the list shows
        viewer.fragment.onQueryTextSubmit("サンプロフェン")
        Program.until { viewer.activity.findViewById<android.view.View>(android.R.id.list)!!.visibility == android.view.View.VISIBLE }
        // the book's index search lists the word's page
        Program.until { Viewer.rows(viewer).any { it.getAsString("uid") == "G001" } }
        viewer.footer(R.id.btn_star, "詳細検索")
        val detail = Program.open(DrugDetailListActivity::class.java, shadowOf(viewer.activity).nextStartedActivity)
        val list = detail.findViewById<ListView>(R.id.listview_list)!!
        (list.adapter.getItem(0) as DrugDetailItem).text = "サンプロフェン"
        shadowOf(detail).clickMenuItem(R.id.menu_search)
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(DrugDetailSearchActivity::class.java.name, started.component!!.className)
        val results = Program.open(DrugDetailSearchActivity::class.java, started).findViewById<ListView>(R.id.listview_list)!!
        Program.until { results.adapter.count > 0 }
        val titles = (0 until results.adapter.count).mapNotNull { (results.adapter.getItem(it) as? ContentValues)?.getAsString("title") }
        assertTrue(titles.toString(), titles.isNotEmpty() && titles.all { it.startsWith("サンプロフェン") })
    }

    @Test
    fun drugPriceOfAPageOpenedWithAProductGroupGetsItsKuid() {
        // kuid K001 comes in with the page, and the drug-price item must forward it unchanged.
        val viewer = Viewer.open("400300", uid = "G001", extra = mapOf("linenumber" to "1", "kuid" to "K001"))
        viewer.page("G001")
        viewer.footer(R.id.btn_star, "薬価")
        val started = shadowOf(viewer.activity).nextStartedActivity
        assertEquals(TodayDrugTherapyDrugPriceFrom2013Activity::class.java.name, started.component!!.className)
        assertEquals("K001", started.getStringExtra("kuid"))
    }

    companion object {
        /**
         * Runs once for the class, before any test starts.
         */
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
