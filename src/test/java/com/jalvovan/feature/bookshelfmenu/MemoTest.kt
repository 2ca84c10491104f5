package com.jalvovan.feature.bookshelfmenu

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.eop.logger.BookshelfMenuCommonFilterEopLogger
import com.jalvovan.domain.eop.logger.MemoEopLogger
import com.jalvovan.feature.bookselect.viewmodel.BookSelectViewModel
import com.jalvovan.feature.memo.edit.viewmodel.MemoEditViewModel
import com.jalvovan.feature.memo.memo.viewmodel.MemoViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The memo list (search, book filter through the book-select sheet, delete after confirming, open)
 * and the memo editor (save on back, delete when emptied, link), over the real repositories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemoTest {
    private val shelf = Shelf()
    private val genericco = AppBookId.Genericco
    private val unlicensed = AppBookId("400500")

    @After
    fun tearDown() = shelf.close()

    private fun memoList() = MemoViewModel(
        shelf.books, shelf.memos, shelf.fakes.fake(),
        MemoEopLogger(shelf.eop.first, shelf.eop.second, shelf.eop.third), shelf.watch,
    )

    @Test
    fun memoListSearchesFiltersDeletesAndOpens() {
        shelf.addBook(genericco.value)
        shelf.addBook(unlicensed.value, licensed = false)
        runBlocking {
            shelf.memos.update(genericco, "g1", null, "generic note")
            shelf.memos.update(unlicensed, "u1", null, "other note")
        }
        val vm = memoList()
        val destinations = vm.destination.record()
        val errors = vm.error.record()
        val state = { vm.state.value }

        vm.onResume(); until { state().memos.size == 2 }

        vm.onSearchFocusChanged(true)
        vm.onSearchQueryChanged(TextFieldValue("generic")); until { state().memos.map { it.text } == listOf("generic note") }
        vm.onSearchCancel(); until { state().memos.size == 2 }

        // the "all" filter offers the memos' books in the book-select sheet; the sheet lists them and answers the tapped one
        vm.onClickFilterAll(); until { destinations.isNotEmpty() }
        val ids = (destinations.removeAt(0) as MemoViewModel.Destination.BookSelect).bookIds
        val sheet = BookSelectViewModel(shelf.books, BookshelfMenuCommonFilterEopLogger(shelf.eop.first, shelf.eop.second, shelf.eop.third), ids)
        val picked = sheet.destination.record()
        sheet.onCreate(); until { sheet.state.value.books.size == 2 }
        sheet.onClickBook(unlicensed); until { picked.isNotEmpty() }
        vm.onSelectBook((picked.single() as BookSelectViewModel.Destination.Dismiss).bookId)
        until { state().filteringBook?.id == unlicensed }

        // a memo of an unlicensed book asks for the licence; the genericco book opens in its own screen
        vm.onClickMemo(state().memos.first { it.bookId == unlicensed }); until { errors.isNotEmpty() }
        assertEquals(MemoViewModel.Error.NoLicenseAlert("Book 400500"), errors.single())
        vm.onClickMemo(state().memos.first { it.bookId == genericco }); until { destinations.isNotEmpty() }
        assertEquals(MemoViewModel.Destination.Genericco("g1"), destinations.removeAt(0))

        vm.onClickTrash()
        vm.onClickDeleteMemo(state().memos.first { it.bookId == unlicensed }); until { state().selectedDeleteMemos.size == 1 }
        vm.onClickDelete(); until { destinations.isNotEmpty() }
        assertEquals(MemoViewModel.Destination.DeleteConfirm, destinations.removeAt(0))
        vm.onClickDeleteConfirmOk(); until { state().memos.size == 1 }
        assertEquals(listOf("generic note"), runBlocking { shelf.memos.getMemos() }.map { it.text })
    }

    private fun editor(uid: String, lineNumber: Int? = null) = MemoEditViewModel(
        shelf.memos, shelf.fakes.fake(), genericco.value, uid, lineNumber, isLinkVisible = true,
    )

    @Test
    fun memoEditorSavesOnBackDeletesWhenEmptiedAndLinks() {
        shelf.addBook(genericco.value)
        val vm = editor("g1")
        val destinations = vm.destination.record()
        vm.onCreate(); until { true }
        vm.onInputText("first line")
        vm.onBackPressed(); until { destinations.isNotEmpty() }
        assertEquals(MemoEditViewModel.Destination.Finish, destinations.single())
        assertEquals("first line", runBlocking { shelf.memos.getMemo(genericco, "g1") }?.text)

        // the link saves first, then opens the genericco page
        shelf.fakes.answers["getContent"] = { Content(ProductKey(genericco.value), null, "Book", null, null, true, null, null) }
        shelf.fakes.answers["isInstalled"] = { true }
        val linked = editor("g1")
        val linkDestinations = linked.destination.record()
        linked.onCreate(); until { linked.state.value.inputText == "first line" }
        linked.onInputText("")
        linked.onClickLink(); until { linkDestinations.isNotEmpty() }
        assertEquals(MemoEditViewModel.Destination.Genericco("g1"), linkDestinations.single())
        assertNull(runBlocking { shelf.memos.getMemo(genericco, "g1") })
    }

}
