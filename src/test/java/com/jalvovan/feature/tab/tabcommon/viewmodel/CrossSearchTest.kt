/*
 * Robolectric tests of the search held on the host's TabViewModel. Focus switches the display mode
 * to SEARCH, typing fills suggestions, submitting runs the cross, book and store searches and
 * records the query in history, and cancelling returns to DEFAULT. The submit helper is the shared
 * path: it sets the query, waits for it, submits, then waits until the query heads the history and
 * all three loading flags are off. Books are installed before the host opens, and
 * Tabs.drainStarted empties intents started on open, so nextStarted later returns the intent from
 * a click.
 */
package com.jalvovan.feature.tab.tabcommon.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import app.AppActivity
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.feature.tab.Tabs
import com.jalvovan.feature.tab.crosssearchfilter.view.CrossSearchFilterBottomSheetDialogFragment
import com.jalvovan.feature.tab.crosssearchfilter.viewmodel.CrossSearchFilterViewModel
import com.jalvovan.feature.tab.tabcommon.data.CrossSearchFilterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Program
import start.nextStarted

/** The search shared by Home and the bookshelf: history, suggestions, cross/book/store results. */
@RunWith(RobolectricTestRunner::class)
class CrossSearchTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }

    /**
     * The first wait makes sure the state holds the text before submit reads it. The second wait
     * needs the query at the head of the history and no search still loading, so the results are
     * final when submit returns.
     */
    private fun submit(tab: TabViewModel, query: String) {
        tab.onSearchQueryChanged(TextFieldValue(query))
        Program.until { tab.state.value.searchQuery.text == query }
        tab.onSearchSubmit()
        Program.until {
            val s = tab.state.value
            s.searchHistories.firstOrNull() == query && !s.isCrossSearchLoadingVisible && !s.isBookSearchLoadingVisible && !s.isStoreSearchLoadingVisible
        }
    }

    @Test
    fun focusShowsTheHistoryAndTypingShowsSuggestions() {
        val activity = Tabs.open()
        val tab = Program.viewModelOf<TabViewModel>(activity)
        tab.onSearchFocusChanged(true)
        Program.until { tab.state.value.displayMode == TabViewModel.DisplayMode.SEARCH }

        // Suggestions come from the bundled word list.
        tab.onSearchQueryChanged(TextFieldValue("発"))
        Program.until { tab.state.value.searchKeywordSuggestions.isNotEmpty() }
        // With "発" typed, only "発熱" is expected from the word list.
        assertEquals(listOf("発熱"), tab.state.value.searchKeywordSuggestions)

        tab.onClickSearchKeywordSuggest("発熱")
        Program.until { tab.state.value.searchQuery.text == "発熱" }
        // Submitting "頭痛" and then "発熱" puts "発熱" first in the history, the order the restart
        // check below expects.
        submit(tab, "頭痛")
        submit(tab, "発熱")
        assertEquals(TabViewModel.DisplayMode.SEARCH_RESULT, tab.state.value.displayMode)

        tab.onSearchCancel()
        Program.until { tab.state.value.displayMode == TabViewModel.DisplayMode.DEFAULT }
        // Cancel must clear the query as well as leave result mode.
        assertEquals("", tab.state.value.searchQuery.text)

        // The next start shows the history, newest first; it can be cleared.
        val again = Program.viewModelOf<TabViewModel>(Tabs.open())
        Program.until { again.state.value.searchHistories.isNotEmpty() }
        // The history survives a new activity and is listed newest first.
        assertEquals(listOf("発熱", "頭痛"), again.state.value.searchHistories)
        again.onClickSearchHistoryDeleteAll()
        Program.until { again.state.value.searchHistories.isEmpty() }
    }

    @Test
    fun crossSearchFindsPagesInEveryBookTheFilterNarrowsToOneAndAHitOpensIt() {
        Tabs.install("500001", "500002")
        val activity = Tabs.open()
        Tabs.drainStarted()
        val tab = Program.viewModelOf<TabViewModel>(activity)
        tab.onSearchFocusChanged(true)
        // Both installed books are expected to match, with three hits each.
        submit(tab, "の診かた")
        val results = tab.state.value.crossSearchResults
        // The ids are sorted because the order of books in the results is not asserted.
        assertEquals(listOf("500001", "500002"), results.map { it.book.id.value }.sorted())
        assertTrue(results.all { it.items.size == 3 })

        tab.onClickCrossSearchFilterAll()
        // The filter opens as a bottom sheet fragment, found by type; its own view model lists the
        // two books.
        Program.until { activity.supportFragmentManager.fragments.any { it is CrossSearchFilterBottomSheetDialogFragment } }
        val sheet = activity.supportFragmentManager.fragments.first { it is CrossSearchFilterBottomSheetDialogFragment }
        val filter = Tabs.viewModelOf<CrossSearchFilterViewModel>(sheet)
        Program.until { filter.state.value.books.size == 2 }
        filter.onClickBook(AppBookId("500002"))
        // Waits for both the filter type and the narrowed results, since both change in the tab
        // state only after the click in the sheet.
        Program.until { tab.state.value.crossSearchFilterType is CrossSearchFilterType.BookFilter && tab.state.value.crossSearchResults.size == 1 }
        val narrowed = tab.state.value.crossSearchResults.single()
        assertEquals("500002", narrowed.book.id.value)

        tab.onClickCrossSearchResult(narrowed.book.id, narrowed.items.first())
        assertEquals(AppActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun bookAndStoreSearchListTheirHitsAndStoreResultsReadMore() {
        Tabs.install("500001")
        // The licence is granted so the book search hit opens the reader directly.
        Tabs.grantLicence("500001")
        val activity = Tabs.open()
        Tabs.drainStarted()
        val tab = Program.viewModelOf<TabViewModel>(activity)
        tab.onSearchFocusChanged(true)

        submit(tab, "サンプル診療")
        assertEquals(listOf("500001"), tab.state.value.bookSearchResult!!.books.map { it.id.value })
        tab.onClickBookSearchResult(AppBookId("500001"))
        assertEquals(AppActivity::class.java.name, nextStarted().component!!.className)

        submit(tab, "サンプル")
        val store = tab.state.value.storeSearchResult!!
        // The first page of the store search has two items and hasNext set. Read more appends the
        // next page for four items in all, and the fourth item's store URL is expected to carry id
        // 104.
        assertEquals(2, store.items.size)
        assertTrue(store.hasNext)
        tab.onClickStoreSearchResultReadMore()
        Program.until { tab.state.value.storeSearchResult!!.items.size == 4 }
        tab.onClickStoreSearchResult(tab.state.value.storeSearchResult!!.items[3].id)
        assertTrue(nextStarted().data.toString().startsWith("${Program.pointAtStandIn()}store/book/104"))
    }
}
