/*
 * Checks the marker, bookmark and history lists the bookshelf menu opens, each filled through the
 * repository before its list screen loads. Each test signs in with Shelf.signedInWith, which
 * installs the given keys and stores a licence row for each. It writes entries with runBlocking,
 * opens the list with Shelf.fromMenu and drives the screen's view model directly. It then opens
 * one entry, deletes another through trash mode and answers the confirmation with Shelf.answer.
 * Shelf.started consumes the intent it reads, so each later check sees only activities started
 * after it.
 */
package com.jalvovan.feature.bookshelfmenu

import androidx.lifecycle.ViewModelProvider
import app.AppActivity
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.SpanId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker.Color
import com.jalvovan.feature.bookmark.view.BookmarkActivity
import com.jalvovan.feature.bookmark.viewmodel.BookmarkViewModel
import com.jalvovan.feature.history.view.HistoryActivity
import com.jalvovan.feature.history.viewmodel.HistoryViewModel
import com.jalvovan.feature.marker.filter.view.MarkerFilterBottomSheetDialogFragment
import com.jalvovan.feature.marker.filter.viewmodel.MarkerFilterViewModel
import com.jalvovan.feature.marker.marker.view.MarkerActivity
import com.jalvovan.feature.marker.marker.viewmodel.MarkerViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reader.image.EbookImageViewerActivity
import start.Program
import com.jalvovan.feature.common.R as CommonR

/**
 * Markers (with the colour/book filter sheet), bookmarks and history, made by the readers through the
 * program's TodoRepository: the bookshelf menu lists them, opens one in its book (or the no-licence
 * dialog) and deletes the selected ones after confirming.
 */
@RunWith(RobolectricTestRunner::class)
class MarksTest {
    /**
     * Only book is signed in for the marker and bookmark tests; the history test installs both
     * keys.
     */
    private val book = ProductKey("500001")
    private val ebook = ProductKey("9784000000011")
    private val reader get() = Program.app.todoRepository

    @Test
    fun markerListFiltersByColourOpensAndDeletes() {
        Shelf.signedInWith(book.value)
        // Both markers are written before the list opens, so its first load should already hold
        // two.
        runBlocking {
            reader.updateMarker(book, "A001", SpanId("s1"), "fever", "rgb(127, 235, 255)")
            reader.updateMarker(book, "A002", SpanId("s2"), "headache", "rgb(255, 127, 145)")
        }
        // Opens the bookshelf menu, calls onClickMarker on its view model and opens the activity
        // that starts as a MarkerActivity.
        val list = Shelf.fromMenu<MarkerActivity> { onClickMarker() }
        val markers = Program.viewModelOf<MarkerViewModel>(list)
        Program.until { markers.state.value.markers.size == 2 }

        // the filter sheet offers the markers' colours; the colour tapped there filters the list
        markers.onClickFilterAll()
        // Lets the filter sheet be added; Shelf.fragment throws "no
        // MarkerFilterBottomSheetDialogFragment" if the search runs before it exists.
        Program.idle()
        val sheet = ViewModelProvider(Shelf.fragment<MarkerFilterBottomSheetDialogFragment>(list.supportFragmentManager))[MarkerFilterViewModel::class.java]
        // Compared as a set, so the order in which the sheet lists the two colours does not
        // matter.
        Program.until { sheet.state.value.colors.toSet() == setOf(Color.BLUE, Color.RED) }
        sheet.onClickColor(Color.RED)
        Program.until { markers.state.value.filterItem == MarkerViewModel.FilterItem.FilterColor(Color.RED) }

        // The book has a licence row from the install, so opening a marker starts AppActivity
        // rather than the no-licence dialog.
        markers.onClickMarker(markers.state.value.markers.first { it.uid == "A002" })
        Program.until { Shelf.started() == AppActivity::class.java.name }

        markers.onClickTrash()
        markers.onClickDeleteMarker(markers.state.value.markers.first { it.uid == "A001" })
        // onClickDelete only brings up the confirmation; nothing is removed until Shelf.answer
        // presses its positive button.
        markers.onClickDelete()
        Program.idle()
        Shelf.answer()
        // Only A001 was selected for deletion, so A002 must be the one left.
        Program.until { markers.state.value.markers.map { it.uid } == listOf("A002") }
    }

    @Test
    fun bookmarkListOpensAsksForTheLicenceAndDeletes() {
        Shelf.signedInWith(book.value)
        runBlocking {
            reader.updateBookmark(book, "A001", null, "Fever")
            reader.updateBookmark(book, "A002", null, "Headache")
        }
        val list = Shelf.fromMenu<BookmarkActivity> { onClickBookmark() }
        val bookmarks = Program.viewModelOf<BookmarkViewModel>(list)
        // A lambda, so each call reads the current state rather than a snapshot.
        val titles = { bookmarks.state.value.bookmarks.map { it.title } }
        Program.until { titles().size == 2 }

        bookmarks.onClickBookmark(bookmarks.state.value.bookmarks.first { it.title == "Fever" })
        Program.until { Shelf.started() == AppActivity::class.java.name }

        // Deleting the licence row makes the next open of the same bookmark show the no-licence
        // dialog.
        Shelf.dropLicence(book.value)
        bookmarks.onClickBookmark(bookmarks.state.value.bookmarks.first { it.title == "Fever" })
        Program.until { Shelf.dialogTitled(Program.app.getString(CommonR.string.common_error_no_license_title)) }
        // The AppActivity intent was already consumed by Shelf.started, so null here means the
        // refused open started nothing.
        assertEquals(null, Shelf.started())

        bookmarks.onClickTrash()
        bookmarks.onClickDeleteBookmark(bookmarks.state.value.bookmarks.first { it.title == "Fever" })
        bookmarks.onClickDelete()
        Program.idle()
        Shelf.answer()
        Program.until { titles() == listOf("Headache") }
    }

    @Test
    fun historyOpensAnEbookAtItsStoredPageAndDeletes() {
        Shelf.signedInWith(book.value, ebook.value)
        runBlocking {
            // The fourth argument, "3", is the page the viewer must receive; the fifth, "iii",
            // must not reach it.
            reader.addHistory(ebook, "p3", "Chapter", "3", "iii")
            // A history with a null page and an empty label for the application book, which opens
            // in AppActivity.
            reader.addHistory(book, "A001", "Fever", null, "")
        }
        val list = Shelf.fromMenu<HistoryActivity> { onClickHistory() }
        val histories = Program.viewModelOf<HistoryViewModel>(list)
        Program.until { histories.state.value.histories.size == 2 }

        // the reader gets the page the history stored, not its printed page label
        histories.onClickHistory(histories.state.value.histories.first { it.bookId.value == ebook.value })
        var opened: android.content.Intent? = null
        // startedIntent removes the intent it returns, so it is kept in opened the first time it
        // is not null; a second call would not return it again.
        Program.until { Shelf.startedIntent()?.also { opened = it } != null }
        assertEquals(EbookImageViewerActivity::class.java.name, opened!!.component!!.className)
        assertEquals("3", opened!!.getStringExtra("page"))
        histories.onClickHistory(histories.state.value.histories.first { it.bookId.value == book.value })
        Program.until { Shelf.started() == AppActivity::class.java.name }

        histories.onClickTrash()
        // The e-book's entry is deleted, so only the application book's A001 remains.
        histories.onClickDeleteHistory(histories.state.value.histories.first { it.bookId.value == ebook.value })
        histories.onClickDelete()
        Program.idle()
        Shelf.answer()
        Program.until { histories.state.value.histories.map { it.uid } == listOf("A001") }
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
