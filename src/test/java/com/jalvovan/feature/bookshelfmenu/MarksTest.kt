package com.jalvovan.feature.bookshelfmenu

import android.app.Application
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker.Color
import com.jalvovan.domain.eop.logger.BookmarkEopLogger
import com.jalvovan.domain.eop.logger.HistoryEopLogger
import com.jalvovan.domain.eop.logger.MarkerEopLogger
import com.jalvovan.domain.eop.logger.MarkerFilterEopLogger
import com.jalvovan.feature.bookmark.viewmodel.BookmarkViewModel
import com.jalvovan.feature.history.viewmodel.HistoryViewModel
import com.jalvovan.feature.marker.filter.viewmodel.MarkerFilterViewModel
import com.jalvovan.feature.marker.marker.viewmodel.MarkerViewModel
import com.jalvovan.infra.database.app.entity.HistoryEntity
import com.jalvovan.infra.database.app.entity.MarkingEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Markers (with the colour/book filter sheet), bookmarks and history: list, filter, open in the
 * book (or the no-licence alert), delete after confirming.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarksTest {
    private val shelf = Shelf()
    private val genericco = AppBookId.Genericco
    private val other = AppBookId("400500")

    @After
    fun tearDown() = shelf.close()

    @Test
    fun markerListFiltersByColourOpensAndDeletes() {
        shelf.addBook(genericco.value)
        shelf.addBook(other.value)
        runBlocking {
            shelf.db.markingDao().insert(MarkingEntity("S1", genericco.value, "g1", "s1", "a", "rgb(127, 235, 255)", "2024-01-01 00:00:00"))
            shelf.db.markingDao().insert(MarkingEntity("S1", other.value, "u1", "s2", "b", "rgb(255, 127, 145)", "2024-01-02 00:00:00"))
        }
        shelf.fakes.answers["getContent"] = { Content(ProductKey(other.value), null, "Book", null, null, true, null, null) }
        val vm = MarkerViewModel(shelf.books, shelf.markers, shelf.fakes.fake(), MarkerEopLogger(shelf.eop.first, shelf.eop.second, shelf.eop.third), shelf.watch)
        val destinations = vm.destination.record()
        val state = { vm.state.value }
        vm.onResume(); until { state().markers.size == 2 }

        val sheet = MarkerFilterViewModel(shelf.books, shelf.markers, MarkerFilterEopLogger(shelf.eop.first, shelf.eop.second, shelf.eop.third), listOf(genericco, other))
        val picked = sheet.destination.record()
        sheet.onCreate(); until { sheet.state.value.books.size == 2 }
        assertEquals(setOf(Color.BLUE, Color.RED), sheet.state.value.colors.toSet())
        sheet.onClickColor(Color.RED); until { picked.isNotEmpty() }
        vm.onSelectColor((picked.single() as MarkerFilterViewModel.Destination.DismissWithColor).color)
        until { state().filterItem == MarkerViewModel.FilterItem.FilterColor(Color.RED) }

        vm.onClickMarker(state().markers.first { it.bookId == genericco }); until { destinations.isNotEmpty() }
        assertEquals(MarkerViewModel.Destination.Genericco("g1"), destinations.removeAt(0))
        vm.onClickMarker(state().markers.first { it.bookId == other }); until { destinations.isNotEmpty() }
        assertEquals("u1", (destinations.removeAt(0) as MarkerViewModel.Destination.ApplicationBook).uid)

        vm.onClickTrash()
        vm.onClickDeleteMarker(state().markers.first { it.bookId == other })
        vm.onClickDelete(); until { destinations.isNotEmpty() }
        assertEquals(MarkerViewModel.Destination.DeleteConfirm, destinations.removeAt(0))
        vm.onClickDeleteConfirmOk(); until { state().markers.size == 1 }
        assertEquals(listOf("g1"), runBlocking { shelf.markers.getApplicationBookMarkers() }.map { it.uid })
    }

    @Test
    fun bookmarkListOpensAsksForTheLicenceAndDeletes() {
        shelf.addBook(genericco.value)
        shelf.addBook(other.value, licensed = false)
        runBlocking {
            shelf.bookmarks.updateBookmark(genericco, "g1", "a1", "Generic")
            shelf.bookmarks.updateBookmark(other, "u1", "a1", "Other")
        }
        val vm = BookmarkViewModel(shelf.books, shelf.bookmarks, shelf.fakes.fake(), BookmarkEopLogger(shelf.eop.first, shelf.eop.second, shelf.eop.third), shelf.watch)
        val destinations = vm.destination.record()
        val errors = vm.error.record()
        val state = { vm.state.value }
        vm.onResume(); until { state().bookmarks.size == 2 }
        vm.onSelectBook(other); until { state().filteringBook?.id == other }

        vm.onClickBookmark(state().bookmarks.first { it.bookId == other }); until { errors.isNotEmpty() }
        assertEquals(BookmarkViewModel.Error.NoLicenseAlert("Book 400500"), errors.single())
        vm.onClickBookmark(state().bookmarks.first { it.bookId == genericco }); until { destinations.isNotEmpty() }
        assertEquals(BookmarkViewModel.Destination.Genericco("g1"), destinations.removeAt(0))

        vm.onClickTrash()
        vm.onClickDeleteBookmark(state().bookmarks.first { it.bookId == other })
        vm.onClickDelete(); until { destinations.isNotEmpty() }
        assertEquals(BookmarkViewModel.Destination.DeleteConfirm, destinations.removeAt(0))
        vm.onClickDeleteConfirmOk(); until { state().bookmarks.size == 1 }
        assertEquals(listOf("Generic"), runBlocking { shelf.bookmarks.getBookmarks(null) }.map { it.title })
    }

    @Test
    fun historyOpensAnEbookAtItsStoredPageAndDeletes() {
        val isbn = Isbn("9784000000017")
        shelf.addBook(isbn.value)
        shelf.addBook(genericco.value)
        runBlocking {
            shelf.db.historyDao().insert(HistoryEntity("S1", isbn.value, "p12", "", "Chapter", "2024-01-01 00:00:00", "12", "xii"))
            shelf.db.historyDao().insert(HistoryEntity("S1", genericco.value, "g1", "", "Generic", "2024-01-02 00:00:00", "", ""))
        }
        val vm = HistoryViewModel(shelf.books, shelf.ebooks, shelf.histories, shelf.fakes.fake(), HistoryEopLogger(shelf.eop.first, shelf.eop.second, shelf.eop.third), shelf.watch)
        val destinations = vm.destination.record()
        val state = { vm.state.value }
        vm.onResume(); until { state().histories.size == 2 }

        // the reader gets the page it stored, not the printed page label
        vm.onClickHistory(state().histories.first { it.bookId == isbn }); until { destinations.isNotEmpty() }
        assertEquals(HistoryViewModel.Destination.EbookImage(isbn, "12"), destinations.removeAt(0))
        assertTrue(shelf.fakes.calls.any { it.startsWith("updateHistoriesDate(") && it.endsWith(", 12)") })
        vm.onClickHistory(state().histories.first { it.bookId == genericco }); until { destinations.isNotEmpty() }
        assertEquals(HistoryViewModel.Destination.Genericco("g1"), destinations.removeAt(0))

        vm.onClickTrash()
        vm.onClickDeleteHistory(state().histories.first { it.bookId == isbn })
        vm.onClickDelete(); until { destinations.isNotEmpty() }
        assertEquals(HistoryViewModel.Destination.DeleteConfirm, destinations.removeAt(0))
        vm.onClickDeleteConfirmOk(); until { state().histories.size == 1 }
        assertEquals(listOf("g1"), runBlocking { shelf.histories.getHistories(null) }.map { it.uid })
    }
}
