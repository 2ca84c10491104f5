/*
 * Exercises the bookshelf tab under Robolectric through Tabs. Each test opens the tab host,
 * switches to the bookshelf and drives BookshelfTabViewModel, then checks its state, the
 * activities it starts and what stays stored across a reopen. openShelf returns once books are
 * listed and any activities started during opening are drained, so a test's next nextStarted call
 * belongs to its own action. Program.pointAtStandIn runs once before the class.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.view

import android.view.ViewGroup
import app.AppActivity
import coil3.SingletonImageLoader
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.BookDownloadStatus
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.bookshelf.BookDisplayMode
import com.jalvovan.feature.common.utility.ImageSourceResolver
import com.jalvovan.feature.tab.Tabs
import com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel.BookshelfTabViewModel
import com.jalvovan.feature.tab.bookshelf.menu.view.MenuBottomSheetDialogFragment
import com.jalvovan.feature.tab.bookshelf.menu.viewmodel.MenuViewModel
import com.jalvovan.feature.tab.tab.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Program
import start.nextStarted

/** The bookshelf: installed books, covers, opening, downloading, folders, order, display mode and the menu sheet. */
@RunWith(RobolectricTestRunner::class)
class BookshelfTabFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }

    /**
     * openShelf sets this field, so tests that read it, the cover and menu tests, must call
     * openShelf first.
     */
    private lateinit var fragment: BookshelfTabFragment

    private fun openShelf(): BookshelfTabViewModel {
        val activity = Tabs.open()
        Tabs.select(activity, R.id.navigation_bookshelf)
        fragment = Tabs.shown(activity) as BookshelfTabFragment
        val shelf = Tabs.viewModelOf<BookshelfTabViewModel>(fragment)
        // Once bookItems is non-empty, the shelf has loaded and later asserts read real rows.
        Program.until { shelf.state.value.bookItems.isNotEmpty() }
        Tabs.drainStarted()
        return shelf
    }

    /**
     * first throws if the shelf does not list pkey, which fails the test.
     */
    private fun status(shelf: BookshelfTabViewModel, pkey: String) =
        shelf.state.value.bookItems.first { it.book.id.value == pkey }.downloadStatus

    @Test
    fun installedBookIsListedDownloadedAndOpensInItsViewer() {
        Tabs.install("500001")
        val shelf = openShelf()
        assertEquals(BookDownloadStatus.Downloaded, status(shelf, "500001"))
        // 400106 was never installed yet is still listed, as not downloaded.
        assertEquals(BookDownloadStatus.NotDownloaded, status(shelf, "400106"))

        // The shelf's own licence sync (the stand-in refuses every licence) clears the licence rows
        // whenever it lands: write the row again and list "all" anew until the listed book carries it.
        Program.until {
            // When the listed book carries a check date, the || stops the wait. Otherwise run
            // writes the licence row again, relists all books with onClickFolder(null) and returns
            // false so until polls again.
            shelf.state.value.bookItems.first { it.book.id.value == "500001" }.book.licenseLastCheckedDate != null ||
                run { Tabs.grantLicence("500001"); shelf.onClickFolder(null); false }
        }
        // A downloaded book opens in AppActivity.
        shelf.onClickDownloadedBook(AppBookId("500001"))
        assertEquals(AppActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aListedBookFetchesItsCover() {
        val shelf = openShelf()
        // The cover URL comes from ImageSourceResolver for the first listed book, the same key
        // that is looked up in the disk cache.
        val cover = ImageSourceResolver.resolve(shelf.state.value.bookItems.first().book.id).url
        // Compose re-measures on its draw pass, which Robolectric never runs: a layout pass lays out the
        // list's rows (and so asks for their covers). The legacy graphics shadows cannot decode a PNG
        // through ImageDecoder, so the check is the fetched cover in Coil's disk cache.
        val compose = (fragment.requireView() as ViewGroup).getChildAt(0)
        // Each poll asks for layout again, then opens a disk-cache snapshot for the URL. use
        // closes the snapshot, and a missing entry yields false.
        Program.until { compose.requestLayout(); SingletonImageLoader.get(Program.app).diskCache!!.openSnapshot(cover)?.use { true } ?: false }
    }

    @Test
    fun aTapDownloadsABookAndTheFilterShowsOnlyBooksNotDownloaded() {
        val shelf = openShelf()
        shelf.onClickNotDownloadedBook(AppBookId("400106"))
        // The tap starts a download, and the row reaches Downloaded asynchronously.
        Program.until { status(shelf, "400106") == BookDownloadStatus.Downloaded }

        shelf.onClickNotDownloadedOnly()
        // The wait needs both the flag set and 400106 gone. The assert then checks that every
        // remaining row is NotDownloaded.
        Program.until { shelf.state.value.isNotDownloadedOnly && shelf.state.value.bookItems.none { it.book.id.value == "400106" } }
        assertTrue(shelf.state.value.bookItems.all { it.downloadStatus == BookDownloadStatus.NotDownloaded })
    }

    @Test
    fun folderNamesAreCheckedAndANewOneGoesToTheFolderEditor() {
        val shelf = openShelf()
        val errors = mutableListOf<BookshelfTabViewModel.Error>()
        // The collector starts UNDISPATCHED on Main.immediate, so it is already collecting before
        // onClickCreateFolderOk emits.
        CoroutineScope(Dispatchers.Main.immediate).launch(start = CoroutineStart.UNDISPATCHED) { shelf.error.collect { errors += it } }
        shelf.onClickCreateFolderOk("")
        Program.until { errors.isNotEmpty() }
        // single also asserts that exactly one error came, an EmptyName inside a Snackbar.
        assertTrue((errors.single() as BookshelfTabViewModel.Error.Snackbar).e is AppException.Folder.EmptyName)

        shelf.onClickCreateFolderOk("Work")
        // A non-empty name starts the folder editor, compared here by simple class name.
        assertEquals("FolderEditActivity", nextStarted().component!!.className.substringAfterLast('.'))
    }

    @Test
    fun theOrderAfterADragAndTheDisplayModeAreKept() {
        val shelf = openShelf()
        // For ids [a,b,c,d], removeAt(0) gives [b,c,d] and add(2, a) gives [b,c,a,d]. This is the
        // order onMoveContent(0, 2) is expected to leave.
        val moved = shelf.state.value.bookItems.map { it.book.id }.toMutableList().apply { add(2, removeAt(0)) }
        shelf.onMoveContent(0, 2)
        shelf.onClickDisplayMode()
        Program.until { shelf.state.value.bookDisplayMode == BookDisplayMode.GRID }

        // A second openShelf builds a new activity and ViewModel, so matching order and mode show
        // both were stored.
        val again = openShelf()
        Program.until { again.state.value.bookDisplayMode == BookDisplayMode.GRID }
        assertEquals(moved, again.state.value.bookItems.map { it.book.id })
    }

    @Test
    fun theMenuSheetOpensEachOfItsScreens() {
        val shelf = openShelf()
        // Seven menu actions, in the same order as the expected class names below.
        val entries = listOf<(MenuViewModel) -> Unit>(
            { it.onClickBookmark() }, { it.onClickHistory() }, { it.onClickSticky() }, { it.onClickMemo() },
            { it.onClickMarker() }, { it.onClickFolderSort() }, { it.onClickDeleteDownloadedBooks() },
        )
        val opened = entries.map { entry ->
            shelf.onMenuClick()
            // Each pass opens a fresh sheet and waits until it is resumed.
            Program.until { fragment.childFragmentManager.fragments.any { it is MenuBottomSheetDialogFragment && it.isResumed } }
            val sheet = fragment.childFragmentManager.fragments.first { it is MenuBottomSheetDialogFragment && it.isResumed }
            entry(Tabs.viewModelOf(sheet))
            val started = nextStarted().component!!.className.substringAfterLast('.')
            // Waiting for the sheet to detach keeps the next pass's lookup from finding this old
            // sheet.
            Program.until { !sheet.isAdded }
            started
        }
        assertEquals(
            listOf("BookmarkActivity", "HistoryActivity", "StickyActivity", "MemoActivity", "MarkerActivity", "FolderSortActivity", "BookDeleteActivity"),
            opened,
        )
    }
}
