package com.jalvovan.feature.bookshelfmenu

import android.widget.EditText
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import app.AppActivity
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.feature.bookselect.view.BookSelectBottomSheetDialogFragment
import com.jalvovan.feature.bookselect.viewmodel.BookSelectViewModel
import com.jalvovan.feature.memo.R
import com.jalvovan.feature.memo.edit.view.MemoEditActivity
import com.jalvovan.feature.memo.memo.view.MemoActivity
import com.jalvovan.feature.memo.memo.viewmodel.MemoViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Program
import com.jalvovan.feature.common.R as CommonR

/**
 * Memos, signed in with the application book 500001 installed: the editor a page opens (the program's
 * MemoEditNavigator) saves on back, deletes when emptied and opens its page by the link menu; the
 * bookshelf menu's memo list searches, filters by book through the book-select sheet, opens a memo in
 * its book (or the no-licence dialog) and deletes the selected ones after confirming.
 */
@RunWith(RobolectricTestRunner::class)
class MemoTest {
    private val book = AppBookId("500001")

    @Before
    fun signedIn() {
        Shelf.signedInWith(book.value)
    }

    private val list by lazy { Shelf.fromMenu<MemoActivity> { onClickMemo() } }
    private val memoList by lazy { Program.viewModelOf<MemoViewModel>(list) }
    private val memos get() = memoList.state.value.memos

    /** Opens the editor the way a page of the book does (the program's MemoEditNavigator) and types [text]. */
    private fun editor(uid: String, text: String?): MemoEditActivity {
        Program.app.memoEditNavigator.navigate(Shelf.host, ProductKey(book.value), uid, null, true)
        return Shelf.openStarted<MemoEditActivity>().also { editor ->
            text?.let { editor.findViewById<EditText>(R.id.edit)!!.setText(it) }
        }
    }

    private fun write(uid: String, text: String) = editor(uid, text).also { editor ->
        editor.onBackPressedDispatcher.onBackPressed()
        Program.until { editor.isFinishing }
    }

    @Test
    fun editorSavesOnBackDeletesWhenEmptiedAndOpensItsPage() {
        write("A001", "fever note")
        Program.until { memos.map { it.uid to it.text } == listOf("A001" to "fever note") }

        val linked = editor("A001", null)
        Program.until { linked.findViewById<EditText>(R.id.edit)!!.text.toString() == "fever note" }
        shadowOf(linked).clickMenuItem(R.id.link)
        Program.until { Shelf.started() == AppActivity::class.java.name }

        write("A001", "")
        val reload = memoList.onResume() // as the list does when the editor closes
        Program.until { reload.isCompleted }
        assertEquals(emptyList<Any>(), memos)
    }

    @Test
    fun anEditSavedByTheLinkIsUndoneWhenTheOldTextIsPutBack() {
        write("A001", "fever note")
        val linked = editor("A001", null)
        val edit = linked.findViewById<EditText>(R.id.edit)!!
        Program.until { edit.text.toString() == "fever note" }
        edit.setText("changed")
        shadowOf(linked).clickMenuItem(R.id.link)
        Program.until { Shelf.started() == AppActivity::class.java.name }

        edit.setText("fever note")
        linked.onBackPressedDispatcher.onBackPressed()
        Program.until { linked.isFinishing }
        val reload = memoList.onResume()
        Program.until { reload.isCompleted }
        assertEquals(listOf("fever note"), memos.map { it.text })
    }

    @Test
    fun memoListSearchesFiltersOpensAndDeletes() {
        write("A001", "fever note")
        write("A002", "headache note")
        Program.until { memos.size == 2 }

        memoList.onSearchFocusChanged(true)
        Program.idle()
        memoList.onSearchQueryChanged(TextFieldValue("headache"))
        Program.until { memos.map { it.uid } == listOf("A002") }
        memoList.onSearchCancel()
        Program.until { memos.size == 2 }

        // the filter offers the memos' book in the book-select sheet; the book tapped there filters the list
        memoList.onClickFilterAll()
        Program.idle()
        val sheet = ViewModelProvider(Shelf.fragment<BookSelectBottomSheetDialogFragment>(list.supportFragmentManager))[BookSelectViewModel::class.java]
        Program.until { sheet.state.value.books.map { it.id } == listOf(book) }
        sheet.onClickBook(book)
        Program.until { memoList.state.value.filteringBook?.id == book }

        memoList.onClickMemo(memos.first { it.uid == "A002" })
        Program.until { Shelf.started() == AppActivity::class.java.name }

        memoList.onClickTrash()
        memoList.onClickDeleteMemo(memos.first { it.uid == "A001" })
        memoList.onClickDelete()
        Program.idle()
        Shelf.answer()
        Program.until { memos.map { it.uid } == listOf("A002") }
    }

    @Test
    fun aMemoOfABookWithNoLicenceAsksForTheLicence() {
        write("A001", "fever note")
        Shelf.dropLicence(book.value)
        Program.until { memos.size == 1 }
        memoList.onClickMemo(memos.single())
        Program.until { Shelf.dialogTitled(Program.app.getString(CommonR.string.common_error_no_license_title)) }
        assertEquals(null, Shelf.started())
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
