package com.jalvovan.feature.tab.tabcommon.viewmodel

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvovan.domain.data.TabItem
import com.jalvovan.domain.data.book.AppBook
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.Ebook
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.data.search.booksearch.BookSearchResult
import com.jalvovan.domain.data.search.crosssearch.CrossSearchResult
import com.jalvovan.domain.data.search.crosssearch.EbookWordSearchResult
import com.jalvovan.domain.data.search.storesearch.StoreSearchResult
import com.jalvovan.domain.data.product.ebook.EbookType
import com.jalvovan.feature.tab.tabcommon.data.CrossSearchFilterType
import com.jalvovan.domain.eop.logger.BookshelfEopLogger
import com.jalvovan.domain.eop.logger.CrossSearchEopLogger
import com.jalvovan.domain.eop.logger.CrossSearchResultEopLogger
import com.jalvovan.domain.eop.logger.HomeEopLogger
import com.jalvovan.domain.eop.logger.TabBarEopLogger
import com.jalvovan.feature.tab.Fakes
import com.jalvovan.feature.tab.idle
import java.time.LocalDateTime
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The tab host's shared view model: tab restore, the store link and the cross search, against
 * repositories that answer from the test.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class TabViewModelTest {

    private val fakes = Fakes().apply { answers["getSearchKeywordHistories"] = { listOf("aspirin") } }
    private val calls = fakes.calls
    private val answers = fakes.answers
    private inline fun <reified T> fake(): T = fakes.fake()

    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val viewModel = TabViewModel(
        fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(),
        BookshelfEopLogger(fake(), scope, EmptyCoroutineContext),
        CrossSearchEopLogger(fake(), scope, EmptyCoroutineContext),
        CrossSearchResultEopLogger(fake(), scope, EmptyCoroutineContext),
        HomeEopLogger(fake(), scope, EmptyCoroutineContext),
        TabBarEopLogger(fake(), scope, EmptyCoroutineContext),
        fake(),
    )
    private val state get() = viewModel.state.value

    private val book = AppBook(
        id = AppBookId.Genericco, name = "book", copyright = "", licenseLastCheckedDate = null,
        isVisible = true, isAvailable = true, isInstalled = true, trialExpirationDate = null,
    )

    private fun hit(page: Int) = EbookWordSearchResult(Isbn("9784000000000"), "t", null, "s", page)

    @Test
    fun lastTabIsRestoredAndATabTapIsSaved() {
        answers["getLastSelectedTab"] = { TabItem.BOOKSHELF }
        viewModel.onCreate(); idle()
        assertEquals(TabItem.BOOKSHELF, state.selectedTab)

        viewModel.onClickHome(); idle()
        assertEquals(TabItem.HOME, state.selectedTab)
        assertTrue(calls.contains("setLastSelectedTab(HOME)"))
    }

    @Test
    fun storeAsksFirstThenOpensTheStoreAndRemembersTheChoice() {
        val destinations = mutableListOf<TabViewModel.Destination>()
        CoroutineScope(Dispatchers.Main.immediate).launch(start = CoroutineStart.UNDISPATCHED) {
            viewModel.destination.collect { destinations += it }
        }
        answers["getIsStoreTabConfirmDoNotShowAgainEnabled"] = { false }
        viewModel.onClickStore(); idle()
        viewModel.onClickStoreConfirmOkDoNotShowAgain(); idle()

        assertEquals(
            listOf(TabViewModel.Destination.StoreTabConfirm, TabViewModel.Destination.ExternalApp(storeTabLink)),
            destinations,
        )
        assertTrue(calls.contains("setIsStoreTabConfirmDoNotShowAgainEnabled(true)"))
    }

    @Test
    fun focusShowsHistoryAndSuggestionsAndSubmitShowsEveryResult() {
        viewModel.onCreate(); idle()
        viewModel.onSearchFocusChanged(true); idle()
        assertEquals(TabViewModel.DisplayMode.SEARCH, state.displayMode)
        assertTrue(state.isSearchHistoryVisible)
        assertEquals(listOf("aspirin"), state.searchHistories)

        answers["getSuggestKeywords"] = { listOf("aspirin") }
        viewModel.onSearchQueryChanged(TextFieldValue("asp")); idle()
        assertEquals(listOf("aspirin"), state.searchKeywordSuggestions)

        answers["crossSearch"] = { listOf(CrossSearchResult(book, listOf(hit(1)), hasNext = true, nextOffset = 1)) }
        answers["bookSearch"] = { BookSearchResult(listOf(book)) }
        answers["storeSearch"] = { StoreSearchResult(emptyList(), hasNext = false, nextPage = 2) }
        viewModel.onSearchSubmit(); idle()
        assertEquals(TabViewModel.DisplayMode.SEARCH_RESULT, state.displayMode)
        assertEquals(listOf(book), state.bookSearchResult?.books)
        assertTrue(calls.contains("updateSearchKeywordHistory(asp)"))

        // Read more appends the book's next hits and takes hasNext from the answer.
        answers["crossSearch"] = { CrossSearchResult(book, listOf(hit(2)), hasNext = false, nextOffset = 2) }
        viewModel.onClickCrossSearchResultReadMore(book.id); idle()
        assertEquals(listOf(hit(1), hit(2)), state.crossSearchResults.single().items)
        assertTrue(calls.contains("crossSearch(asp, 400106, 1)"))

        viewModel.onSearchCancel(); idle()
        assertEquals(TabViewModel.DisplayMode.DEFAULT, state.displayMode)
        assertEquals("", state.searchQuery.text)
    }

    @Test
    fun filterNarrowsToOneBookAndAHitOpensItsPage() {
        val destinations = mutableListOf<TabViewModel.Destination>()
        CoroutineScope(Dispatchers.Main.immediate).launch(start = CoroutineStart.UNDISPATCHED) {
            viewModel.destination.collect { destinations += it }
        }
        viewModel.onSearchQueryChanged(TextFieldValue("asp")); idle()
        answers["getBook"] = { book }
        answers["crossSearch"] = { CrossSearchResult(book, listOf(hit(3)), hasNext = false, nextOffset = 0) }
        viewModel.onSelectCrossSearchFilterBook(book.id); idle()
        assertEquals(CrossSearchFilterType.BookFilter(book), state.crossSearchFilterType)
        assertTrue(calls.contains("crossSearch(asp, 400106, 0)"))

        answers["getEbookType"] = { EbookType.PDF }
        viewModel.onClickCrossSearchResult(book.id, hit(3)); idle()
        assertEquals(listOf(TabViewModel.Destination.EbookPdf(hit(3).isbn, "3")), destinations)
    }

    @Test
    fun viewerButtonOpensTheLastReadBook() {
        val destinations = mutableListOf<TabViewModel.Destination>()
        CoroutineScope(Dispatchers.Main.immediate).launch(start = CoroutineStart.UNDISPATCHED) {
            viewModel.destination.collect { destinations += it }
        }
        val now = LocalDateTime.of(2026, 12, 15, 12, 0)
        val last = Ebook(Isbn("9784000000009"), "last", "", now.minusDays(1), true, true, true)
        answers["getRecentAccessBooks"] = { listOf(last) }
        answers["getNow"] = { now }
        answers["getEbookType"] = { EbookType.IMAGE }
        viewModel.onResume(); idle()
        assertEquals(last, state.recentAccessBook)

        viewModel.onClickViewer(); idle()
        assertEquals(listOf(TabViewModel.Destination.EbookImage(last.id, null)), destinations)
    }
}
