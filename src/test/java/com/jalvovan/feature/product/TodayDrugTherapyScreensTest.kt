/*
 * Drives the drug-therapy screens under Robolectric. Each test calls one of the app's navigators
 * from a bare caller activity, or taps the viewer's footer, and takes the intent that started. It
 * opens that activity through Program and steers its ViewModel directly rather than its views.
 * Every step that starts asynchronous work is followed by a Program.until on the ViewModel's
 * state, so asserts only read settled values. Book 400300 is installed afresh before each test,
 * and Program.pointAtStandIn runs once for the class.
 */
package com.jalvovan.feature.product

import android.content.ContentValues
import androidx.core.content.IntentCompat
import app.AppActivity
import com.jalvovan.domain.data.GenericId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.memo.edit.view.MemoEditActivity
import com.jalvovan.feature.product.todaydrugtherapy.bookmark.view.TodayDrugTherapyBookmarkActivity
import com.jalvovan.feature.product.todaydrugtherapy.bookmark.viewmodel.TodayDrugTherapyBookmarkViewModel
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.view.TodayDrugTherapyDrugPriceFrom2010Activity
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.viewmodel.TodayDrugTherapyDrugPriceFrom2010ViewModel
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view.TodayDrugTherapyDrugPriceFrom2013Activity
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel.ListType
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel.ProductGroupType
import com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.view.IdentificationCodeSearchActivity
import com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.viewmodel.IdentificationCodeSearchViewModel
import com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.viewmodel.IdentificationCodeSearchViewModel.ContentType
import com.jalvovan.feature.product.todaydrugtherapy.memo.view.TodayDrugTherapyMemoActivity
import com.jalvovan.feature.product.todaydrugtherapy.memo.viewmodel.TodayDrugTherapyMemoViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Program

/**
 * The drug-therapy screens the viewer opens on a page of the sample drug-therapy book (400300):
 * page G001 (line 1), the brand and the generic product of product group K001.
 */
@RunWith(RobolectricTestRunner::class)
class TodayDrugTherapyScreensTest {
    /**
     * Its value is the pkey that install hands to ProductJobs.installed, and every navigator call
     * below receives this key.
     */
    private val book = ProductKey("400300")
    /**
     * The filter checks compare whole name lists against these exact strings, with brand listed
     * before generic.
     */
    private val brand = "サンプロフェン錠100mg"
    private val generic = "サンプロフェン錠100mg「見本」"

    /**
     * This runs before each test. ProductJobs.installed drains the activities the install started,
     * so the first ProductJobs.started in a test sees the intent its own navigator call produced.
     */
    @Before
    fun install() = ProductJobs.installed(book.value)

    @Test
    fun bookmarkListTogglesAPageBookmark() {
        Program.app.todayDrugTherapyBookmarkNavigator.navigate(ProductJobs.caller(), book, 1, "G001")
        // This helper consumes the next started intent, so each call must follow exactly one
        // navigate. It returns only once item is non-null, which lets callers use item!!.
        fun open() = Program.viewModelOf<TodayDrugTherapyBookmarkViewModel>(
            Program.open(TodayDrugTherapyBookmarkActivity::class.java, ProductJobs.started(TodayDrugTherapyBookmarkActivity::class.java)),
        ).also { vm -> Program.until { vm.state.value.item != null } }
        val bookmarks = open()
        // The first row's mark is kept from before the click, so the wait can look for a flip
        // whatever its starting value was.
        val first = bookmarks.state.value.item!!.listItems.first()
        bookmarks.onClickBookmark(first.uid)
        // onClickBookmark toggles the mark, so the wait is for a change and not for a fixed value.
        Program.until { bookmarks.state.value.item!!.listItems.first().hasBookmark != first.hasBookmark }

        // stored: the list opened again shows the new mark
        Program.app.todayDrugTherapyBookmarkNavigator.navigate(ProductJobs.caller(), book, 1, "G001")
        // A second navigate and open build a new activity and ViewModel that read the mark back.
        // Equality with the negated old mark shows that the toggle was stored, not just held in
        // memory.
        assertEquals(!first.hasBookmark, open().state.value.item!!.listItems.first().hasBookmark)
    }

    @Test
    fun memoListOpensTheMemoOfAProductAndShowsItWritten() {
        Program.app.todayDrugTherapyMemoNavigator.navigate(ProductJobs.caller(), book, 1, "G001")
        val activity = Program.open(TodayDrugTherapyMemoActivity::class.java, ProductJobs.started(TodayDrugTherapyMemoActivity::class.java))
        val memos = Program.viewModelOf<TodayDrugTherapyMemoViewModel>(activity)
        Program.until { memos.state.value.item != null }
        val row = memos.state.value.item!!.listItems.first()
        // onClickMemo starts the memo editor, and its product_key extra must be the book's own
        // key.
        memos.onClickMemo(row.uid)
        val editor = ProductJobs.started(MemoEditActivity::class.java)
        assertEquals(book, ProductJobs.memoKey(editor))
        ProductJobs.writeMemo(editor, "投与量を確認")
        // The list does not pick up the saved memo by itself; onResume makes it read again. The
        // wait finds the row by uid rather than by position.
        memos.onResume()
        Program.until { memos.state.value.item!!.listItems.first { it.uid == row.uid }.hasMemo }
        // the top bar's back arrow (drawn, with its label) closes the list
        ProductJobs.tap(activity, Program.app.getString(com.jalvovan.feature.common.R.string.common_content_description_back))
        // A finishing activity is the only sign the back control worked.
        Program.until { activity.isFinishing }
    }

    @Test
    fun pricesFrom2010OpenFromAPageOfTheOlderEditionAndListEveryPriceOfIt() {
        // the viewer's price menu opens the 2010 prices for a drug book below 400249: the older sample edition
        val viewer = app.Viewer.open("400200", uid = "G001", extra = mapOf("linenumber" to "1"))
        viewer.page("G001")
        viewer.footer(com.jalvovan.R.id.btn_star, "薬価")
        // The price screen is read from the viewer activity's own shadow, not the application's,
        // because the footer tap starts it from that activity.
        val started = shadowOf(viewer.activity).nextStartedActivity
        assertEquals(TodayDrugTherapyDrugPriceFrom2010Activity::class.java.name, started.component!!.className)
        val activity = Program.open(TodayDrugTherapyDrugPriceFrom2010Activity::class.java, started)
        val prices = Program.viewModelOf<TodayDrugTherapyDrugPriceFrom2010ViewModel>(activity)
        // Rows load asynchronously, so the subtitle and rows are read only once items is
        // non-empty.
        Program.until { prices.state.value.items.isNotEmpty() }
        assertEquals("サンプロフェン", prices.state.value.subtitle)
        // both rows are named by the one standard "100mg1錠"; the list shows them both
        assertEquals(listOf("100mg1錠", "100mg1錠"), prices.state.value.items.map { it.name })
        // Sorting makes the check independent of the order the list shows the rows in. The
        // drugPrice!! fails the test if either row has no price.
        assertEquals(listOf(10.1f, 5.9f), prices.state.value.items.map { it.drugPrice!! }.sortedDescending())
    }

    @Test
    fun pricesFrom2013FilterTickAdoptAndOpenTheMemo() {
        // Unlike the other navigators, this one also takes the product group K001.
        Program.app.todayDrugTherapyDrugPriceFrom2013Navigator.navigate(ProductJobs.caller(), book, 1, "G001", "K001")
        val activity = Program.open(
            TodayDrugTherapyDrugPriceFrom2013Activity::class.java,
            ProductJobs.started(TodayDrugTherapyDrugPriceFrom2013Activity::class.java),
        )
        val prices = Program.viewModelOf<TodayDrugTherapyDrugPriceFrom2013ViewModel>(activity)
        // This flattens the sections in order, so the name lists below compare across all
        // sections.
        fun names() = prices.state.value.sections.flatMap { it.items }.map { it.name }
        // Sections and productGroupType are both read below, so the wait covers both.
        Program.until { prices.state.value.sections.isNotEmpty() && prices.state.value.productGroupType != null }
        // The cast throws if the screen opened on any group type other than a single product
        // group.
        assertEquals("K001", (prices.state.value.productGroupType as ProductGroupType.ProductGroup).productGroup.kUid)
        assertEquals(listOf(brand, generic), names())

        prices.onClickRefresh()
        // There is no wait here, because onClickRefresh is expected to switch listType before it
        // returns.
        assertEquals(ListType.PERCENTAGE, prices.state.value.listType)

        // the four filters, each from its dialog
        ProductJobs.choose(2) { prices.onClickGeneric() }
        // In the generic dialog, row 2 leaves only the generic, row 1 leaves only the brand and
        // row 0 shows both. Each index is a row position in the dialog that the click opens.
        Program.until { names() == listOf(generic) }
        ProductJobs.choose(1) { prices.onClickGeneric() }
        Program.until { names() == listOf(brand) }
        // each choice waits for its list, as a user sees it before the next tap (two searches at once may both fail)
        ProductJobs.choose(0) { prices.onClickGeneric() }
        Program.until { names().size == 2 }
        // In the dosage-form dialog, row 3 empties the list and row 0 brings both products back.
        ProductJobs.choose(3) { prices.onClickDosageForm() }
        Program.until { names().isEmpty() }
        ProductJobs.choose(0) { prices.onClickDosageForm() }
        Program.until { names().size == 2 }
        // Row 0 of the product-group dialog switches to ProductGroupType.All, and both products
        // stay listed.
        ProductJobs.choose(0) { prices.onClickProductGroup() }
        Program.until { prices.state.value.productGroupType == ProductGroupType.All && names().size == 2 }

        // The brand's checkbox is ticked, taking its row from the current sections.
        prices.onClickCheckbox(prices.state.value.sections.flatMap { it.items }.first { it.name == brand })
        // the tick is stored (the same-effect list reads the stored adopt marks) before the adopt filter searches
        Program.until { runBlocking { Program.app.applicationBookRepository.getSameEffectDrugItems(book, GenericId("G001")) }.any { it.name == brand && it.isAdoptDrug } }
        // In the adopt dialog, row 1 keeps only the ticked brand and row 2 keeps only the unticked
        // generic.
        ProductJobs.choose(1) { prices.onClickAdoptDrug() }
        Program.until { names() == listOf(brand) }
        ProductJobs.choose(2) { prices.onClickAdoptDrug() }
        Program.until { names() == listOf(generic) }

        // single().single() also asserts exactly one section holding one item, the generic, before
        // its memo opens.
        prices.onClickMemo(prices.state.value.sections.single().items.single())
        // This memo is keyed by ProductKey.adoptDrugMemo, not by the book key as in the memo-list
        // test.
        assertEquals(ProductKey.adoptDrugMemo, ProductJobs.memoKey(ProductJobs.started(MemoEditActivity::class.java)))
    }

    @Test
    fun identificationCodeSearchByMarkAndImprintOpensTheDrugPageAndReadsMore() {
        // the viewer's menu offers the code search while its list shows
        val viewer = app.Viewer.open(book.value, install = false)
        viewer.page("TOC")
        viewer.fragment.onQueryTextSubmit("サンプロフェン")
        // The code-search menu entry is tapped only after the viewer's search rows have appeared.
        Program.until { app.Viewer.rows(viewer).isNotEmpty() }
        viewer.footer(com.jalvovan.R.id.btn_star, "コード検索")
        val activity = Program.open(IdentificationCodeSearchActivity::class.java, shadowOf(viewer.activity).nextStartedActivity)
        val search = Program.viewModelOf<IdentificationCodeSearchViewModel>(activity)
        Program.until { search.state.value.companyMarks.isNotEmpty() }
        // first throws NoSuchElementException if no company mark reads mark-a.
        val markA = search.state.value.companyMarks.first { it.markText == "mark-a" }

        search.onClickCompanyMark(markA)
        Program.until { search.state.value.selectedMark == markA }
        // The imprint search runs only after selectedMark shows mark-a, so the search applies to
        // that mark.
        search.onSearchTextSubmit("SP")
        Program.until { search.state.value.searchResults.isNotEmpty() }
        assertEquals(ContentType.SEARCH_RESULT, search.state.value.contentType)
        // single asserts that mark-a with SP yields exactly one result.
        val result = search.state.value.searchResults.single()

        // The result is picked by its lineNumber, and the tap starts AppActivity with the page in
        // a content_values extra.
        search.onClickSearchResult(result.lineNumber)
        // the code's entry is the drug's page, which the viewer shows
        val entry = ProductJobs.started(AppActivity::class.java)
        val page = IntentCompat.getParcelableExtra(entry, "content_values", ContentValues::class.java)!!
        assertEquals(listOf(book.value, "G001"), listOf(page.getAsString("pkey"), page.getAsString("uid")))
        // The viewer opened on that intent renders page G001, whose text must contain the brand
        // name.
        assertTrue(app.Viewer(Program.open(AppActivity::class.java, entry)).page("G001").contains(brand))

        // back undoes one level at a time: the results, the selected mark, then the screen
        search.onBackPressed()
        // The first back leaves the results and returns to the company-mark content.
        Program.until { search.state.value.contentType == ContentType.COMPANY_MARK }

        // tapping the selected mark again lists all of its codes, 25 at a time; read more adds the rest
        val markB = search.state.value.companyMarks.first { it.markText == "mark-b" }
        search.onClickCompanyMark(markB)
        Program.until { search.state.value.selectedMark == markB }
        // A second click on the already selected markB lists all of its codes, not a search.
        search.onClickCompanyMark(markB)
        // The first page is exactly SEARCH_RESULT_COUNT rows, with more marked as available.
        Program.until { search.state.value.searchResults.size == IdentificationCodeSearchViewModel.SEARCH_RESULT_COUNT }
        assertTrue(search.state.value.hasMoreSearchResults)
        search.onClickSearchResultReadMore()
        Program.until { search.state.value.searchResults.size == 28 }
        // If SEARCH_RESULT_COUNT is 25, read more adds 3 rows to reach 28. The distinct check
        // shows these are new rows, not repeats.
        assertTrue(!search.state.value.hasMoreSearchResults && search.state.value.searchResults.distinct().size == 28)

        // Three backs in turn return to the company marks, clear selectedMark and finish the
        // activity.
        search.onBackPressed()
        Program.until { search.state.value.contentType == ContentType.COMPANY_MARK }
        search.onBackPressed()
        Program.until { search.state.value.selectedMark == null }
        search.onBackPressed()
        Program.until { activity.isFinishing }
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
