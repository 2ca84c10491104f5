package com.jalvovan.feature.bookshelfmenu

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.eop.logger.StickyEopLogger
import com.jalvovan.feature.common.data.StickyEditMode
import com.jalvovan.feature.sticky.edit.viewmodel.StickyEditViewModel
import com.jalvovan.feature.sticky.sticky.viewmodel.StickyViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Stickies: the editor a reader opens creates, edits and deletes one; the list searches it, opens
 * it in its e-book's reader and deletes after confirming.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickyTest {
    private val shelf = Shelf()
    private val isbn = "9784000000017"

    @After
    fun tearDown() = shelf.close()

    private fun editor(mode: StickyEditMode) = StickyEditViewModel(shelf.books, shelf.stickies, shelf.fakes.fake(), isbn, mode)

    private fun close(vm: StickyEditViewModel, text: String): StickyEditViewModel.Destination {
        val destinations = vm.destination.record()
        vm.onCreate(120, 240); until { vm.state.value.contentName != null }
        vm.onInputText(text)
        vm.onClickClose(); until { destinations.isNotEmpty() }
        return destinations.single()
    }

    @Test
    fun stickyEditorCreatesEditsAndDeletes() {
        shelf.addBook(isbn)
        shelf.fakes.answers["getContent"] = { Content(ProductKey(isbn), null, "E-book", null, null, true, null, null) }

        val created = close(editor(StickyEditMode.Create(3, "iii", "Chapter 1")), "note") as StickyEditViewModel.Destination.FinishWithResult
        assertEquals(listOf("note" to "120"), runBlocking { shelf.stickies.getStickies() }.map { it.stickyText to it.x })
        assertEquals("note", created.text)

        close(editor(StickyEditMode.Edit(created.id!!)), "changed")
        assertEquals(listOf("changed"), runBlocking { shelf.stickies.getStickies() }.map { it.stickyText })

        close(editor(StickyEditMode.Edit(created.id!!)), "")
        assertEquals(emptyList<Any>(), runBlocking { shelf.stickies.getStickies() })
    }

    @Test
    fun stickyListSearchesOpensInTheReaderAndDeletes() {
        shelf.addBook(isbn)
        runBlocking {
            shelf.stickies.addSticky(Isbn(isbn), "7", "vii", "E-book", "Chapter 2", "apple", "#AFDFE4", "1", "1")
            shelf.stickies.addSticky(Isbn(isbn), "8", "viii", "E-book", "Chapter 2", "pear", "#AFDFE4", "1", "1")
        }
        val vm = StickyViewModel(shelf.books, shelf.ebooks, shelf.stickies, StickyEopLogger(shelf.eop.first, shelf.eop.second, shelf.eop.third), shelf.watch)
        val destinations = vm.destination.record()
        val state = { vm.state.value }
        vm.onResume(); until { state().stickies.size == 2 }

        vm.onSearchFocusChanged(true)
        vm.onSearchQueryChanged(TextFieldValue("pear")); until { state().stickies.map { it.stickyText } == listOf("pear") }
        vm.onClickSticky(state().stickies.single().id); until { destinations.isNotEmpty() }
        assertEquals(StickyViewModel.Destination.EbookImage(Isbn(isbn), "8"), destinations.removeAt(0))
        vm.onSearchCancel(); until { state().stickies.size == 2 }

        vm.onClickTrash()
        vm.onClickDeleteSticky(state().stickies.first { it.stickyText == "apple" }.id); until { state().selectedDeleteStickies.size == 1 }
        vm.onClickDelete(); until { destinations.isNotEmpty() }
        assertEquals(StickyViewModel.Destination.DeleteConfirm, destinations.removeAt(0))
        vm.onClickDeleteConfirmOk(); until { state().stickies.size == 1 }
        assertEquals(listOf("pear"), runBlocking { shelf.stickies.getStickies() }.map { it.stickyText })
    }
}
