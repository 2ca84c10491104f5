package com.jalvovan.feature.bookshelfmenu

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.feature.common.data.BookDownloadMode
import com.jalvovan.feature.bookdelete.view.BookDeleteActivity
import com.jalvovan.feature.bookdelete.viewmodel.BookDeleteViewModel
import com.jalvovan.feature.folderedit.view.FolderEditActivity
import com.jalvovan.feature.folderedit.viewmodel.FolderEditViewModel
import com.jalvovan.feature.foldersort.view.FolderSortActivity
import com.jalvovan.feature.foldersort.viewmodel.FolderSortViewModel
import com.jalvovan.feature.tab.bookshelf.bookshelf.view.BookshelfTabFragment
import com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel.BookshelfTabViewModel
import com.jalvovan.feature.visiblesetting.view.VisibleSettingActivity
import com.jalvovan.feature.visiblesetting.viewmodel.VisibleSettingViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reader.Books
import start.Program

/**
 * Signed in with books on the shelf: the bookshelf's folder edit creates a folder with chosen books and
 * edits one, the menu's folder sort keeps the new order, book delete removes a chosen trial after
 * confirming and keeps a chosen bought book, whose licence the licence server does not clear, and the other tab's visibility setting hides and shows books ("all" acts on the listed ones).
 */
@RunWith(RobolectricTestRunner::class)
class ShelfEditTest {
    private val book = AppBookId("500001")
    private val ebook = Isbn("9784000000011")

    private val bookshelf get() = ViewModelProvider(Shelf.fragment<BookshelfTabFragment>(Shelf.host.supportFragmentManager))[BookshelfTabViewModel::class.java]

    /** The folder edit screen the bookshelf opens; the books are toggled and the edit completed. */
    private fun folderEdit(open: BookshelfTabViewModel.() -> Unit, toggle: (FolderEditViewModel) -> Unit): FolderEditViewModel {
        bookshelf.open()
        Program.until { Shelf.startedIntent(peek = true) != null }
        val screen = Shelf.openStarted<FolderEditActivity>()
        val edit = Program.viewModelOf<FolderEditViewModel>(screen)
        Program.until { edit.state.value.books.isNotEmpty() }
        val before = edit.state.value.copy()
        toggle(edit)
        edit.onClickComplete()
        Program.until { screen.isFinishing }
        return edit.also { assertEquals(before.title, it.state.value.title) }
    }

    private fun folderNames(): List<String> {
        val sort = Program.viewModelOf<FolderSortViewModel>(Shelf.fromMenu<FolderSortActivity> { onClickFolderSort() })
        Program.until { sort.state.value.folders.isNotEmpty() }
        return sort.state.value.folders.map { it.name }
    }

    @Test
    fun folderIsCreatedWithChosenBooksEditedAndSorted() {
        Shelf.signedInWith(book.value, ebook.value)
        folderEdit({ onClickCreateFolderOk("Cardio") }) { it.onClickBook(book); it.onClickBook(ebook) }
        folderEdit({ onClickCreateFolderOk("Derm") }) { it.onClickBook(ebook) }
        assertEquals(listOf("Cardio", "Derm"), folderNames())

        // editing starts from the folder's books; one is taken out
        bookshelf.onResume() // as when the bookshelf shows again
        Program.until { bookshelf.state.value.folders.size == 2 }
        val cardio = bookshelf.state.value.folders.first { it.name == "Cardio" }
        bookshelf.onClickFolder(cardio.id)
        Program.until { bookshelf.state.value.selectedFolder == cardio.id }
        folderEdit({ onClickFolderEdit() }) { edit ->
            assertEquals(setOf(book, ebook), edit.state.value.selectedBooks.toSet())
            edit.onClickBook(ebook)
        }
        folderEdit({ onClickFolderEdit() }) { edit -> assertEquals(listOf(book), edit.state.value.selectedBooks) }

        // the sort screen moves Derm first and the order stays when it is opened again
        val sort = Program.viewModelOf<FolderSortViewModel>(Shelf.fromMenu<FolderSortActivity> { onClickFolderSort() })
        Program.until { sort.state.value.folders.size == 2 }
        sort.onMoveFolder(1, 0)
        Program.until { folderNames() == listOf("Derm", "Cardio") }
    }

    @Test
    fun bookDeleteRemovesATrialAndKeepsABookWhoseLicenceTheServerDoesNotClear() {
        val trial = AppBookId("500010")
        Shelf.signedInWith(book.value)
        Books.install(trial, BookDownloadMode.Trial)
        val delete = Program.viewModelOf<BookDeleteViewModel>(Shelf.fromMenu<BookDeleteActivity> { onClickDeleteDownloadedBooks() })
        Program.until { delete.state.value.books.map { it.id }.toSet() == setOf(book, trial) }
        delete.onClickBook(book)
        delete.onClickBook(trial)
        delete.onClickDelete()
        Program.idle()
        Shelf.answer()
        // the app clears no licence for a trial; the stand-in's licence server clears none, so the bought book stays
        Program.until { delete.state.value.books.map { it.id } == listOf(book) && !delete.state.value.isLoading }
    }

    @Test
    fun visibilitySettingHidesAndShowsAndAllActsOnTheListedBooks() {
        Shelf.signedInWith()
        val screen = Shelf.fromOther<VisibleSettingActivity> { onClickBookVisibilitySetting() }
        val visibility = Program.viewModelOf<VisibleSettingViewModel>(screen)
        val hidden = { visibility.state.value.hiddenBookIds }
        Program.until { visibility.state.value.books.isNotEmpty() }

        visibility.onClickBook(book)
        Program.until { hidden() == setOf(book) }
        visibility.onClickBook(book)
        Program.until { hidden().isEmpty() }

        // "all" hides the books the search lists (the two editions of the manual), then shows them again
        val editions = setOf(book, AppBookId("500002"))
        visibility.onSearchQueryChanged(TextFieldValue("診療マニュアル"))
        assertEquals(editions, visibility.state.value.books.map { it.id }.toSet())
        visibility.onClickAll()
        Program.until { hidden() == editions }
        visibility.onClickAll()
        Program.until { hidden().isEmpty() }
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
