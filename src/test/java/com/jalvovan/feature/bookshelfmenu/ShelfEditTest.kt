package com.jalvovan.feature.bookshelfmenu

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.eop.logger.BooksInFolderEopLogger
import com.jalvovan.domain.eop.logger.BooksInFolderWithFolderCreationEopLogger
import com.jalvovan.domain.eop.logger.VisibleSettingEopLogger
import com.jalvovan.feature.bookdelete.viewmodel.BookDeleteViewModel
import com.jalvovan.feature.common.data.FolderEditMode
import com.jalvovan.feature.folderedit.viewmodel.FolderEditViewModel
import com.jalvovan.feature.foldersort.viewmodel.FolderSortViewModel
import com.jalvovan.feature.visiblesetting.viewmodel.VisibleSettingViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Folder edit (create with chosen books, edit one), folder sort, book delete (the server is told)
 * and the visibility setting ("all" acts on the listed books).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShelfEditTest {
    private val shelf = Shelf()
    private val a = AppBookId("400500")
    private val b = AppBookId("400501")
    private val c = AppBookId("400502")

    @After
    fun tearDown() = shelf.close()

    private fun addBooks() = listOf(a, b, c).forEachIndexed { i, id -> shelf.addBook(id.value, order = i) }

    private fun folderEdit(mode: FolderEditMode): List<BookId> {
        val vm = FolderEditViewModel(
            shelf.books, shelf.folders,
            BooksInFolderEopLogger(shelf.eop.first, shelf.eop.second, shelf.eop.third),
            BooksInFolderWithFolderCreationEopLogger(shelf.eop.first, shelf.eop.second, shelf.eop.third), mode,
        )
        val destinations = vm.destination.record()
        vm.onCreate(); until { vm.state.value.books.size == 3 }
        val before = vm.state.value.selectedBooks
        (if (before.isEmpty()) listOf(a, b) else listOf(b, c)).forEach(vm::onClickBook)
        vm.onClickComplete(); until { destinations.isNotEmpty() }
        assertEquals(FolderEditViewModel.Destination.Finish, destinations.single())
        return before
    }

    @Test
    fun folderIsCreatedWithChosenBooksEditedAndSorted() {
        addBooks()
        folderEdit(FolderEditMode.Create("Cardio"))
        val cardio = runBlocking { shelf.folders.getFolders() }.single()
        assertEquals("Cardio", cardio.name)
        assertEquals(setOf(a, b), runBlocking { shelf.books.getBooks(cardio.id) }.map { it.id }.toSet())

        // editing starts from the folder's books; b is taken out and c put in
        assertEquals(setOf(a, b), folderEdit(FolderEditMode.Edit(cardio.id)).toSet())
        assertEquals(setOf(a, c), runBlocking { shelf.books.getBooks(cardio.id) }.map { it.id }.toSet())

        runBlocking { shelf.folders.createFolder("Derm", listOf(c)) }
        val sort = FolderSortViewModel(shelf.folders)
        sort.onCreate(); until { sort.state.value.folders.size == 2 }
        assertEquals(listOf("Cardio", "Derm"), sort.state.value.folders.map { it.name })
        sort.onMoveFolder(1, 0); until { runBlocking { shelf.folders.getFolders() }.map { it.name } == listOf("Derm", "Cardio") }
    }

    @Test
    fun bookDeleteRemovesTheChosenBooksAndTellsTheServer() {
        addBooks()
        val vm = BookDeleteViewModel(shelf.fakes.fake(), shelf.books)
        val destinations = vm.destination.record()
        vm.onCreate(); until { vm.state.value.books.size == 3 }
        vm.onClickBook(a)
        vm.onClickDelete(); until { destinations.isNotEmpty() }
        assertEquals(BookDeleteViewModel.Destination.DeleteConfirm, destinations.single())

        shelf.server.enqueue(MockResponse().setBody("""[{"pkey":"400500","result":true}]"""))
        vm.onClickDeleteConfirmOk(); until { vm.state.value.books.size == 2 && !vm.state.value.isLoading }
        val request = shelf.server.takeRequest()
        assertEquals("PUT /api/v2/license/clear/multiple", "${request.method} ${request.path}")
        assertTrue(request.body.readUtf8().contains("400500"))
        assertEquals(setOf(b, c), vm.state.value.books.map { it.id }.toSet())
    }

    @Test
    fun visibilityHidesAndShowsAndAllActsOnTheListedBooks() {
        addBooks()
        val vm = VisibleSettingViewModel(shelf.books, VisibleSettingEopLogger(shelf.eop.first, shelf.eop.second, shelf.eop.third))
        val hidden = { vm.state.value.hiddenBookIds }
        vm.onCreate(); until { vm.state.value.books.size == 3 }

        vm.onClickBook(a); until { hidden() == setOf(a) }
        vm.onClickBook(a); until { hidden().isEmpty() }

        vm.onSearchQueryChanged(TextFieldValue("400502"))
        assertEquals(listOf(c), vm.state.value.books.map { it.id })
        vm.onClickAll(); until { hidden() == setOf(c) }
        vm.onClickAll(); until { hidden().isEmpty() }
    }
}
