package com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Folder
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.Progress
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Ebook
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.data.product.ebook.EbookType
import com.jalvovan.domain.eop.logger.BookshelfEopLogger
import com.jalvovan.feature.common.data.FolderEditMode
import com.jalvovan.feature.tab.Fakes
import com.jalvovan.feature.tab.idle
import java.time.LocalDateTime
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The bookshelf: folder names checked before creation, a drag saved as the folder's order, and
 * download errors routed by kind.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BookshelfTabViewModelTest {

    private val now = LocalDateTime.of(2026, 12, 15, 12, 0)
    // Book 3 is downloaded with a recent licence check; book 1 is downloading.
    private val books = (1..3).map {
        Ebook(Isbn("978400000000$it"), "book $it", "", now.minusDays(1).takeIf { _ -> it == 3 }, true, true, it == 3)
    }
    private val downloadError = MutableSharedFlow<Pair<BookId, Exception>>()
    private val fakes = Fakes().apply {
        answers["getPurchasedBooksUpdated"] = { MutableSharedFlow<Unit>() }
        answers["getDownloadFinished"] = { MutableSharedFlow<BookId>() }
        answers["getLicensesUpdated"] = { MutableSharedFlow<Unit>() }
        answers["getDownloadProgress"] = { MutableStateFlow(mapOf(books[0].id to Progress(0.5f))) }
        answers["getDownloadError"] = { downloadError }
        answers["getFolders"] = { listOf(Folder(FolderId("f1"), "Work")) }
        answers["getBooks"] = { books }
        answers["getNow"] = { now }
    }
    private val viewModel = BookshelfTabViewModel(
        fakes.fake(), fakes.fake(), fakes.fake(), fakes.fake(), fakes.fake(), fakes.fake(), fakes.fake(),
        BookshelfEopLogger(fakes.fake(), CoroutineScope(Dispatchers.Unconfined), EmptyCoroutineContext),
        fakes.fake(),
    )
    private val destinations = mutableListOf<BookshelfTabViewModel.Destination>()
    private val errors = mutableListOf<BookshelfTabViewModel.Error>()

    init {
        CoroutineScope(Dispatchers.Main.immediate).launch(start = CoroutineStart.UNDISPATCHED) {
            launch(start = CoroutineStart.UNDISPATCHED) { viewModel.destination.collect { destinations += it } }
            viewModel.error.collect { errors += it }
        }
        viewModel.onResume(); idle()
    }

    @Test
    fun folderNameIsRefusedWhenEmptyOrTakenAndOtherwiseGoesToCreation() {
        viewModel.onClickCreateFolderOk(""); idle()
        viewModel.onClickCreateFolderOk("Work"); idle()
        viewModel.onClickCreateFolderOk("New"); idle()

        val causes = errors.map { (it as BookshelfTabViewModel.Error.Snackbar).e }
        assertTrue(causes[0] is AppException.Folder.EmptyName)
        assertTrue(causes[1] is AppException.Folder.DuplicateName)
        assertEquals(listOf(BookshelfTabViewModel.Destination.FolderEdit(FolderEditMode.Create("New"))), destinations)
    }

    @Test
    fun dragMovesTheBookAndSavesTheOrder() {
        viewModel.onMoveContent(0, 2); idle()

        val order = listOf(books[1].id, books[2].id, books[0].id)
        assertEquals(order, viewModel.state.value.bookItems.map { it.book.id })
        assertTrue(fakes.calls.contains("updateBooksInFolder(null, $order)"))
    }

    @Test
    fun deviceLimitShowsItsAlertAndUnauthorizedCancelsDownloadsAndLogsOut() {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            downloadError.emit(books[1].id to AppException.License.DeviceLimitExceeded())
            downloadError.emit(books[1].id to AppException.Api.Unauthorized())
        }
        idle()

        assertEquals(BookshelfTabViewModel.Error.DeviceLimitExceededAlert, errors[0])
        assertTrue(errors[1] is BookshelfTabViewModel.Error.Toast)
        assertTrue(fakes.calls.contains("cancelDownload(${books[0].id})"))
        assertEquals(listOf(BookshelfTabViewModel.Destination.LoginIntroduction), destinations)
    }

    @Test
    fun aTapDownloadsCancelsOrOpensTheBook() {
        fakes.answers["getEbookType"] = { EbookType.IMAGE }
        viewModel.onClickNotDownloadedBook(books[1].id)
        viewModel.onClickDownloadingBook(books[0].id)
        viewModel.onClickDownloadedBook(books[2].id); idle()

        assertTrue(fakes.calls.contains("downloadBook(${books[1].id}, book 2, , false)"))
        assertTrue(fakes.calls.contains("cancelDownload(${books[0].id})"))
        assertEquals(listOf(BookshelfTabViewModel.Destination.EbookImage(books[2].id)), destinations)
    }
}
