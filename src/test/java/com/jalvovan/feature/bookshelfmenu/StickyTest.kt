/*
 * Checks stickies for the image e-book, the only book installed in each test. close opens
 * StickyEditActivity directly, as a reader would, types text, closes it and returns the editor's
 * result intent. The sticky list is opened lazily through the bookshelf menu, and reload re-runs
 * its onResume job so edits made elsewhere show up.
 */
package com.jalvovan.feature.bookshelfmenu

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.text.input.TextFieldValue
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.data.StickyId
import com.jalvovan.feature.common.data.StickyEditMode
import com.jalvovan.feature.sticky.edit.view.StickyEditActivity
import com.jalvovan.feature.sticky.edit.viewmodel.StickyEditViewModel
import com.jalvovan.feature.sticky.sticky.view.StickyActivity
import com.jalvovan.feature.sticky.sticky.viewmodel.StickyViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reader.image.EbookImageViewerActivity
import start.Program

/**
 * Stickies, signed in with the image e-book installed: the editor a reader opens creates, edits and
 * deletes one; the bookshelf menu's sticky list searches, opens one in its e-book's reader and deletes
 * after confirming.
 */
@RunWith(RobolectricTestRunner::class)
class StickyTest {
    private val isbn = Isbn("9784000000011")

    @Before
    fun signedIn() {
        // Runs before every test, so each one gets a new host and a licence row for the e-book.
        Shelf.signedInWith(isbn.value)
    }

    /**
     * Lazy, because a plain initializer runs when the class is constructed, before signedIn has
     * set the lateinit Shelf.host.
     */
    private val list by lazy { Shelf.fromMenu<StickyActivity> { onClickSticky() } }
    private val stickyList by lazy { Program.viewModelOf<StickyViewModel>(list) }
    /**
     * Re-reads the list state on each access.
     */
    private val texts get() = stickyList.state.value.stickies.map { it.stickyText }

    /** The editor as a reader opens it, closed with [text]: the result the reader gets back. */
    private fun close(mode: StickyEditMode, text: String): Intent? {
        val editor = Program.open(StickyEditActivity::class.java, StickyEditActivity.createIntent(Shelf.host, isbn, mode))
        val viewModel = Program.viewModelOf<StickyEditViewModel>(editor)
        // Text is typed only once the editor's state has a contentName.
        Program.until { viewModel.state.value.contentName != null }
        viewModel.onInputText(text)
        viewModel.onClickClose()
        Program.until { editor.isFinishing }
        // The intent the editor handed back through its result, or null if it set none.
        return shadowOf(editor).resultIntent
    }

    /**
     * onResume returns a job; waiting for it to complete means the list has reloaded before the
     * caller checks texts.
     */
    private fun reload() = stickyList.onResume().also { job -> Program.until { job.isCompleted } }

    @Test
    fun editorFromAReaderCreatesEditsAndDeletes() {
        val created = close(StickyEditMode.Create(1, "1", "Page 1"), "note")!!
        assertEquals("note", created.getStringExtra("text"))
        // The "id" extra is parsed with toInt, which throws if it is not a number.
        val id = StickyId(created.getStringExtra("id")!!.toInt())
        // This first use of texts opens the list, so it already shows the new sticky.
        Program.until { texts == listOf("note") }

        close(StickyEditMode.Edit(id), "changed")
        // The list was loaded before the edit, so it shows "changed" only after reloading.
        reload()
        assertEquals(listOf("changed"), texts)

        // Closing with empty text must remove the sticky rather than keep it blank.
        close(StickyEditMode.Edit(id), "")
        reload()
        assertEquals(emptyList<String>(), texts)
    }

    @Test
    fun anEditorRestoredWithANewViewModelLoadsItsSticky() {
        val id = StickyId(close(StickyEditMode.Create(1, "1", "Page 1"), "note")!!.getStringExtra("id")!!.toInt())
        // saved state with a new view model, as when the process was killed in the background
        val intent = StickyEditActivity.createIntent(Shelf.host, isbn, StickyEditMode.Edit(id))
        // A non-null Bundle passed to setup takes the activity through its restore path with a new
        // view model.
        val editor = Robolectric.buildActivity(StickyEditActivity::class.java, intent).setup(Bundle()).get()
        val viewModel = Program.viewModelOf<StickyEditViewModel>(editor)
        Program.until { viewModel.state.value.inputText == "note" }
    }

    @Test
    fun searchResultsStillMatchTheQueryWhenTheListComesBack() {
        close(StickyEditMode.Create(1, "1", "Page 1"), "apple")
        close(StickyEditMode.Create(2, "2", "Page 2"), "pear")
        Program.until { texts.size == 2 }
        stickyList.onSearchFocusChanged(true)
        Program.idle()
        stickyList.onSearchQueryChanged(TextFieldValue("pear"))
        Program.until { texts == listOf("pear") }

        // The reload must keep the "pear" query applied instead of returning both stickies.
        reload()
        assertEquals(listOf("pear"), texts)
    }

    @Test
    fun stickyListSearchesOpensInTheReaderAndDeletes() {
        close(StickyEditMode.Create(1, "1", "Page 1"), "apple")
        close(StickyEditMode.Create(2, "2", "Page 2"), "pear")
        Program.until { texts.toSet() == setOf("apple", "pear") }

        stickyList.onSearchFocusChanged(true)
        Program.idle()
        stickyList.onSearchQueryChanged(TextFieldValue("pear"))
        Program.until { texts == listOf("pear") }
        stickyList.onClickSticky(stickyList.state.value.stickies.single().id)
        // A sticky opens in the image viewer, not in AppActivity.
        Program.until { Shelf.started() == EbookImageViewerActivity::class.java.name }
        stickyList.onSearchCancel()
        Program.until { texts.size == 2 }

        stickyList.onClickTrash()
        stickyList.onClickDeleteSticky(stickyList.state.value.stickies.first { it.stickyText == "apple" }.id)
        stickyList.onClickDelete()
        Program.idle()
        Shelf.answer()
        Program.until { texts == listOf("pear") }
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
