/*
 * Robolectric tests of Genericco opened for the generic G001 through its navigator, and of the
 * application book's data screen. Genericco is checked through its list modes, the three footer
 * filters picked from their dialogs, the adopt tick, the bookmark and memo dialog, and the rows
 * with no receipt code; its product click needs the drug-therapy book. The data screen lists a
 * bookmark, a memo and a history row, deletes the bookmark and returns the history row as a
 * RESULT_OK intent. Each check drives view-model clicks, waits on the state with Program.until and
 * reads the repositories or the started intents.
 */
package com.jalvovan.feature.product

import android.app.Activity
import android.content.ContentValues
import androidx.core.content.IntentCompat
import app.AppActivity
import com.jalvovan.domain.data.GenericId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.product.genericco.R
import com.jalvovan.feature.product.genericco.view.GenericcoActivity
import com.jalvovan.feature.product.genericco.viewmodel.GenericcoViewModel
import com.jalvovan.feature.product.genericco.viewmodel.GenericcoViewModel.ListType
import com.jalvovan.feature.memo.edit.view.MemoEditActivity
import feature.applicationbook.ApplicationBookDataActivity
import feature.applicationbook.ApplicationBookDataViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Program
import start.nextStarted

/**
 * Genericco (the generic comparison, 400106) opened by uid as the drug search and the viewer's
 * links open it, and the book-data screen (bookmarks, memos, history) of the sample application book.
 */
@RunWith(RobolectricTestRunner::class)
class GenericcoAndBookDataTest {
    private fun openGenericco(): Pair<GenericcoActivity, GenericcoViewModel> {
        // The navigator starts GenericcoActivity from a caller; the started intent is then opened
        // as the app would open it.
        Program.app.genericcoNavigator.navigate(ProductJobs.caller(), "G001")
        val activity = Program.open(GenericcoActivity::class.java, ProductJobs.started(GenericcoActivity::class.java))
        val viewModel = Program.viewModelOf<GenericcoViewModel>(activity)
        // The drug and its sections load apart, so both are awaited before any check.
        Program.until { viewModel.state.value.drug != null && viewModel.state.value.sections.isNotEmpty() }
        return activity to viewModel
    }

    /**
     * Product names of all sections flattened into one list in display order; a name can be null.
     */
    private fun GenericcoViewModel.names() = state.value.sections.flatMap { it.products }.map { it.name }

    @Test
    fun genericcoFiltersTicksBookmarksWritesMemosAndOpensTheDrugBook() {
        ProductJobs.installed(ProductKey.genericco.value, "400300")
        val (_, genericco) = openGenericco()
        assertEquals("サンプロフェン", genericco.state.value.drug!!.name)
        val brand = "サンプロフェン錠100mg"
        val generic = "サンプロフェン錠100mg「見本」"
        // Before any filter, the brand comes first and the generic second.
        assertEquals(listOf(brand, generic), genericco.names())

        // list modes: price, percentage, memo, and round again
        repeat(3) { genericco.onClickRefresh() }
        // After three refreshes the list type is back at DRUG_PRICE.
        assertEquals(ListType.DRUG_PRICE, genericco.state.value.listType)

        // the three footer filters, each from its dialog
        ProductJobs.choose(2) { genericco.onClickGeneric() }
        Program.until { genericco.names() == listOf(generic) }
        ProductJobs.choose(0) { genericco.onClickGeneric() }
        Program.until { genericco.names().size == 2 }
        ProductJobs.choose(2) { genericco.onClickDosageForm() }
        // Row 2 of the dosage-form dialog matches neither product.
        Program.until { genericco.names().isEmpty() }
        ProductJobs.choose(0) { genericco.onClickDosageForm() }
        Program.until { genericco.names().size == 2 }
        // The click takes the product itself, found by name in the only section.
        genericco.onClickCheckbox(genericco.state.value.sections.single().products.first { it.name == brand })
        // the tick is stored (the drug book's same-effect list reads the stored adopt marks) before the adopt filter searches
        Program.until { runBlocking { Program.app.applicationBookRepository.getSameEffectDrugItems(ProductKey("400300"), GenericId("G001")) }.any { it.name == brand && it.isAdoptDrug } }
        ProductJobs.choose(1) { genericco.onClickAdoptDrug() }
        // Row 1 of the adopt dialog keeps only the ticked brand.
        Program.until { genericco.names() == listOf(brand) }

        // the edit dialog bookmarks the drug and opens its memo
        assertEquals(
            listOf(R.string.genericco_edit_bookmark, R.string.genericco_edit_memo).map { Program.app.getString(it) },
            ProductJobs.rows { genericco.onClickEdit() },
        )
        ProductJobs.choose(0) { genericco.onClickEdit() }
        // Row 0 stores a bookmark on G001 under the Genericco key.
        Program.until { runBlocking { Program.app.todoRepository.getBookmarks(ProductKey.genericco, "G001") }.isNotEmpty() }
        ProductJobs.choose(1) { genericco.onClickEdit() }
        val memo = nextStarted()
        // The memo is written under the Genericco key, not under a book's key.
        assertEquals(ProductKey.genericco, ProductJobs.memoKey(memo))
        ProductJobs.writeMemo(memo, "後発品へ切替予定")
        assertEquals("後発品へ切替予定", runBlocking { Program.app.todoRepository.getMemos(ProductKey.genericco, "G001") }.single().text)
        // the edit dialog now marks both as present
        assertEquals(
            listOf(R.string.genericco_edit_bookmark_plus, R.string.genericco_edit_memo_plus).map { Program.app.getString(it) },
            ProductJobs.rows { genericco.onClickEdit() },
        )

        // a product opens the drug-therapy book at its page
        genericco.onClickListItem(genericco.state.value.sections.single().products.single())
        val page = IntentCompat.getParcelableExtra(ProductJobs.started(AppActivity::class.java), "content_values", ContentValues::class.java)!!
        assertEquals(listOf("400300", "G001"), listOf(page.getAsString("pkey"), page.getAsString("uid")))
    }

    /** Products without a receipt code, and a standard split by another, are each listed. */
    @Test
    fun genericcoListsProductsWithoutACodeAndASplitStandard() {
        ProductJobs.installed(ProductKey.genericco.value)
        Program.bookDatabase("400106.db").use { db ->
            db.execSQL("UPDATE Iyaku SET rCode = NULL")
            // priced between the two 100mg tablets of the same kID, so the 100mg standard comes in two sections
            db.execSQL("INSERT INTO Iyaku VALUES (6, 'G001', 'サンプロフェン錠50mg', '1', '50mg1錠', 8.0, NULL, NULL, 'K001', '0', '1', '0')")
        }
        Program.app.genericcoNavigator.navigate(ProductJobs.caller(), "G001")
        val controller = Robolectric.buildActivity(GenericcoActivity::class.java, ProductJobs.started(GenericcoActivity::class.java)).setup()
        val genericco = Program.viewModelOf<GenericcoViewModel>(controller.get())
        // The 50mg row sorts between the two 100mg tablets, so the 100mg standard falls into two
        // sections and there are three in all.
        Program.until { genericco.state.value.sections.size == 3 }
        // The section order shows the split: 100mg, then 50mg, then 100mg again.
        assertEquals(listOf("100mg1錠", "50mg1錠", "100mg1錠"), genericco.state.value.sections.map { it.standardName })
        val shown = ProductJobs.textsAfterTurn(controller)
        // filterNotNull drops products without a name, as names() may hold nulls.
        assertTrue("$shown", shown.containsAll(genericco.names().filterNotNull()))
    }

    @Test
    fun genericcoWithoutTheDrugTherapyBookSaysItIsNotInstalled() {
        // Only Genericco is installed, so the drug-therapy book is missing when a product is
        // opened.
        ProductJobs.installed(ProductKey.genericco.value)
        val (_, genericco) = openGenericco()
        genericco.onClickListItem(genericco.state.value.sections.single().products.first())
        Program.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(Program.app.getString(R.string.genericco_error_today_drug_therapy_not_installed), ShadowToast.getTextOfLatestToast())
        // The product click starts no activity; the toast is its only result.
        assertEquals(null, shadowOf(Program.app).nextStartedActivity)
    }

    @Test
    fun bookDataListsDeletesOpensAMemoAndReturnsAHistoryRow() {
        val book = ProductKey("500001")
        ProductJobs.installed(book.value)
        runBlocking {
            // A bookmark on A003 and a history row on A002; the memo below is also on A002.
            Program.app.todoRepository.updateBookmark(book, "A003", null, "発熱")
            Program.app.todoRepository.updateHistory(book, "A002", null, "頭痛の診かた")
        }
        // The memo is written through the memo editor's own intent, as the viewer would open it.
        ProductJobs.writeMemo(MemoEditActivity.createIntent(Program.app, book, "A002", 3, false), "経過を見る")
        // the viewer's data button opens this intent
        val activity = Program.open(ApplicationBookDataActivity::class.java, ApplicationBookDataActivity.createIntent(Program.app, book))
        val data = Program.viewModelOf<ApplicationBookDataViewModel>(activity)
        // The title and memos load apart, so both are awaited before the lists are read.
        Program.until { data.state.value.title != null && data.state.value.memos.isNotEmpty() }
        assertEquals(listOf("A003"), data.state.value.bookmarks.map { it.uid })
        assertEquals(listOf("A002"), data.state.value.memos.map { it.uid })
        assertEquals(listOf("A002"), data.state.value.histories.map { it.uid })

        // The long press asks first; ProductJobs.confirm answers so the delete runs.
        ProductJobs.confirm { data.onLongClickBookmark("A003") }
        Program.until { data.state.value.bookmarks.isEmpty() }
        // The bookmark is gone from storage, not only from the screen.
        assertTrue(runBlocking { Program.app.todoRepository.getBookmarks(book, "A003") }.isEmpty())

        data.onClickMemo("A002")
        // Tapping a memo opens the memo editor with the book's key.
        assertEquals(book, ProductJobs.memoKey(ProductJobs.started(MemoEditActivity::class.java)))

        data.onClickHistory("A002")
        // Tapping a history row closes the screen with RESULT_OK and the book key and uid, for the
        // viewer to open that page.
        Program.until { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val values = IntentCompat.getParcelableExtra(shadowOf(activity).resultIntent, "content_values", ContentValues::class.java)!!
        assertEquals(listOf(book.value, "A002"), listOf(values.getAsString("pkey"), values.getAsString("uid")))
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
