package com.jalvovan.feature.bookshelfmenu

import android.app.Application
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.eop.logger.BookDownloadEopLogger
import com.jalvovan.domain.eop.logger.BookDownloadTrialEopLogger
import com.jalvovan.feature.bookdownload.viewmodel.BookDownloadViewModel
import com.jalvovan.feature.bookdownload.viewmodel.BookDownloadViewModel.Event
import com.jalvovan.feature.common.data.BookDownloadMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Book download against the stand-in server, signed in: the full list downloads one book and then
 * all the rest with progress; the trial list asks for the agreement first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookDownloadTest {
    private val shelf = Shelf(standIn = true)

    @After
    fun tearDown() = shelf.close()

    private fun viewModel(mode: BookDownloadMode) = BookDownloadViewModel(
        shelf.fakes.fake(), shelf.books,
        BookDownloadEopLogger(shelf.eop.first, shelf.eop.second, shelf.eop.third),
        BookDownloadTrialEopLogger(shelf.eop.first, shelf.eop.second, shelf.eop.third),
        shelf.baseUrl, mode,
    )

    private fun installed(pkey: String) = runBlocking { shelf.pathProvider.getProductDirectory(ProductKey(pkey)).exists() }

    @Test
    fun fullListDownloadsOneThenAllWithProgress() {
        val vm = viewModel(BookDownloadMode.Full)
        val events = vm.event.record()
        vm.onCreate(); until { !vm.state.value.isLoading && vm.state.value.downloadableItems.isNotEmpty() }
        val all = vm.state.value.downloadableItems.map { it.id.toString() }
        assertTrue(all.containsAll(listOf("500001", "400106")))

        vm.onClickItem(AppBookId("500001")); until { events.any { it is Event.DownloadFinished } }
        assertEquals(AppBookId("500001"), (events.first() as Event.DownloadStarted).bookId)
        assertTrue(events.any { it is Event.DownloadProgress })
        assertTrue(installed("500001"))
        assertTrue(vm.state.value.downloadableItems.none { it.id == AppBookId("500001") })

        vm.onClickAllDownload(); until { vm.state.value.downloadableItems.isEmpty() || events.any { it is Event.DownloadError } }
        assertEquals(all.size, events.count { it is Event.DownloadFinished })
        all.forEach { assertTrue(it, installed(it)) }
    }

    @Test
    fun trialDownloadAsksForTheAgreementFirst() {
        val vm = viewModel(BookDownloadMode.Trial)
        val destinations = vm.destination.record()
        val events = vm.event.record()
        vm.onCreate(); until { vm.state.value.downloadableItems.isNotEmpty() }
        val trial = vm.state.value.downloadableItems.single().id

        vm.onClickItem(trial); until { destinations.isNotEmpty() }
        val agreement = destinations.single() as BookDownloadViewModel.Destination.TrialLicenseAgreement
        assertEquals(shelf.baseUrl + "trial/500010.html", agreement.url.toString())
        assertTrue(events.isEmpty())

        vm.onClickTrialLicenseAgreementOk(agreement.bookId); until { events.any { it !is Event.DownloadStarted && it !is Event.DownloadProgress } }
        assertEquals(true, (events.last() as Event.DownloadFinished).isTrial)
        assertTrue(installed("500010"))
    }
}
