/*
 * Drives BookDownloadViewModel on the download screen reached from the other tab, with
 * Shelf.signedInWith run before each test. A book counts as installed when a <pkey>.db file exists
 * anywhere under the app's external files directory, and as pending while its id stays in the view
 * model's downloadable list. The full-list test depends on its order: one download, then a cancel,
 * then downloading everything still listed.
 */
package com.jalvovan.feature.bookshelfmenu

import android.app.ProgressDialog
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.feature.bookdownload.view.BookDownloadActivity
import com.jalvovan.feature.bookdownload.viewmodel.BookDownloadViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import start.Program

/**
 * Book download from the other tab, signed in against the stand-in: the full list downloads one book
 * with a progress dialog, cancels one, and downloads all the rest; the trial list asks for the
 * agreement first.
 */
@RunWith(RobolectricTestRunner::class)
class BookDownloadTest {
    @Before
    fun signedIn() {
        Shelf.signedInWith()
    }

    /**
     * Walks the whole external files tree, so the database file may sit in any subdirectory.
     */
    private fun installed(pkey: String) = File(Program.app.getExternalFilesDir(null), "").walk().any { it.name == "$pkey.db" }

    private fun listed(vm: BookDownloadViewModel) = vm.state.value.downloadableItems.map { it.id.value }

    @Test
    fun fullListDownloadsOneCancelsOneAndDownloadsAll() {
        val vm = Program.viewModelOf<BookDownloadViewModel>(Shelf.fromOther<BookDownloadActivity> { onClickDownloadBook() })
        Program.until { !vm.state.value.isLoading && vm.state.value.downloadableItems.isNotEmpty() }
        val all = listed(vm)
        assertTrue(all.containsAll(listOf("500001", "400106", "9784000000011")))

        vm.onClickItem(AppBookId("500001"))
        // The progress dialog is captured while the download runs, and the book leaves the list
        // once it finishes.
        Program.until { ShadowAlertDialog.getLatestAlertDialog() is ProgressDialog }
        val progress = ShadowAlertDialog.getLatestAlertDialog() as ProgressDialog
        Program.until { "500001" !in listed(vm) }
        assertEquals(100, progress.max)
        assertTrue(installed("500001"))

        // a download cancelled at once leaves the book listed
        vm.onClickItem(AppBookId("400300"))
        vm.onCancelDownload()
        // A cancel gives no event to wait for, so the test lets about a second pass, 20 idles 50
        // ms apart, before it checks that 400300 is still listed and not installed.
        repeat(20) { Program.idle(); Thread.sleep(50) }
        assertTrue("400300" in listed(vm))
        assertTrue(!installed("400300"))

        // "all" downloads every listed book, one after the other
        vm.onClickAllDownload()
        // The list empties only after every remaining book, the cancelled 400300 included, has
        // downloaded.
        Program.until { listed(vm).isEmpty() }
        assertTrue(installed("400300"))
    }

    @Test
    fun trialDownloadAsksForTheAgreementFirst() {
        val vm = Program.viewModelOf<BookDownloadViewModel>(Shelf.fromOther<BookDownloadActivity> { onClickDownloadTrial() })
        Program.until { vm.state.value.downloadableItems.isNotEmpty() }
        // single() fails unless the trial list holds exactly one book.
        val trial = vm.state.value.downloadableItems.single().id
        assertEquals("500010", trial.value)

        vm.onClickItem(trial)
        Program.until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Nothing is installed while the agreement dialog is still waiting.
        assertTrue(!installed("500010"))
        Shelf.answer()
        // Once Shelf.answer has run, the trial downloads and leaves the list.
        Program.until { vm.state.value.downloadableItems.isEmpty() }
        assertTrue(installed("500010"))
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
