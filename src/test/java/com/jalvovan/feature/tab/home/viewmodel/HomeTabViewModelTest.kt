package com.jalvovan.feature.tab.home.viewmodel

import android.app.Application
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvovan.domain.data.book.Ebook
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.data.bookstore.BestsellerBook
import com.jalvovan.domain.data.bookstore.StoreBookId
import com.jalvovan.domain.data.product.ebook.EbookType
import com.jalvovan.domain.eop.logger.HomeEopLogger
import com.jalvovan.feature.tab.Fakes
import com.jalvovan.feature.tab.idle
import java.time.LocalDateTime
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Home: a recent book opens only through the licence check, and a bestseller opens the store with
 * the area's utm.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class HomeTabViewModelTest {

    private val now = LocalDateTime.of(2026, 12, 15, 12, 0)
    private val fakes = Fakes().apply {
        answers["getPurchasedBooksUpdated"] = { MutableSharedFlow<Unit>() }
        answers["getLicensesUpdated"] = { MutableSharedFlow<Unit>() }
        answers["getNow"] = { now }
    }
    private val viewModel = HomeTabViewModel(
        fakes.fake(), fakes.fake(), fakes.fake(), fakes.fake(), fakes.fake(), fakes.fake(),
        fakes.fake(), fakes.fake(), fakes.fake(),
        HomeEopLogger(fakes.fake(), CoroutineScope(Dispatchers.Unconfined), EmptyCoroutineContext),
        fakes.fake(),
    )
    private val destinations = mutableListOf<HomeTabViewModel.Destination>()
    private val errors = mutableListOf<HomeTabViewModel.Error>()

    init {
        CoroutineScope(Dispatchers.Main.immediate).launch(start = CoroutineStart.UNDISPATCHED) {
            launch(start = CoroutineStart.UNDISPATCHED) { viewModel.destination.collect { destinations += it } }
            viewModel.error.collect { errors += it }
        }
    }

    private fun ebook(isbn: String, licenseChecked: LocalDateTime?) =
        Ebook(Isbn(isbn), "book $isbn", "", licenseChecked, isVisible = true, isAvailable = true, isInstalled = true)

    @Test
    fun recentBookOpensAfterTheLicenceCheckAndAMissingLicenceAsksForOne() {
        val checked = ebook("9784000000001", now.minusDays(1))
        val unchecked = ebook("9784000000002", null)
        fakes.answers["getRecentAccessBooks"] = { listOf(checked, unchecked) }
        fakes.answers["getEbookType"] = { EbookType.PDF }
        viewModel.onResume(); idle()

        viewModel.onClickRecentAccessBook(checked.id); idle()
        viewModel.onClickRecentAccessBook(unchecked.id); idle()

        assertEquals(listOf(HomeTabViewModel.Destination.EbookPdf(checked.id)), destinations)
        assertEquals(listOf(HomeTabViewModel.Error.NoLicenseAlert(unchecked.name)), errors)
    }

    @Test
    fun bestsellerOpensItsStorePageWithTheAreaUtm() {
        val book = BestsellerBook(StoreBookId(7), "b", Uri.parse("https://store.test/b/7"), Uri.EMPTY)
        fakes.answers["getBestsellerBooks"] = { listOf(book) }
        fakes.answers["getCustomizeAreas"] = { emptyList<Any>() }
        fakes.answers["getStoreCategoryGroups"] = { emptyList<Any>() }
        viewModel.onCreate(); idle()

        viewModel.onClickBestsellerBook(book.storeBookId); idle()

        assertEquals(
            listOf(HomeTabViewModel.Destination.ExternalApp(
                Uri.parse("https://store.test/b/7?utm_source=app&utm_medium=ebooks_app&utm_campaign=bestseller_area"),
            )),
            destinations,
        )
    }
}
