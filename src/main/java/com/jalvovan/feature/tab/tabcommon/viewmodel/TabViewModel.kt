/*
 * Drives the bottom-tab screen and its search. Each UI event handler launches a coroutine in
 * viewModelScope, rewrites the single UiState in _state, and reports navigation on the destination
 * flow and failures on the error flow. The EoP loggers record each tap or page view before the
 * work it names. Search has a typing mode with suggestions and a submitted mode whose cross, book
 * and store results load and page separately. Unauthorized failures from the login campaign, the
 * search event and the store search calls go through logout, which ends at the login introduction.
 */
package com.jalvovan.feature.tab.tabcommon.viewmodel

import android.net.Uri
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.Announcement
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.TabItem
import com.jalvovan.domain.data.book.AppBook
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Ebook
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.bookstore.StoreBookId
import com.jalvovan.domain.data.customizearea.CustomizeArea
import com.jalvovan.domain.data.customizearea.CustomizeAreaCategoryId
import com.jalvovan.domain.data.product.ebook.EbookType
import com.jalvovan.domain.data.search.booksearch.BookSearchResult
import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexFullSearchResult
import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexFullTextAnchorTextSearchResult
import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexFullTextSearchResult
import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexSearchResult
import com.jalvovan.domain.data.search.crosssearch.AppBookFtsIndexDisplayIndexFullTextSearchResult
import com.jalvovan.domain.data.search.crosssearch.CrossSearchItem
import com.jalvovan.domain.data.search.crosssearch.CrossSearchResult
import com.jalvovan.domain.data.search.crosssearch.EbookIndexSearchResult
import com.jalvovan.domain.data.search.crosssearch.EbookWordSearchResult
import com.jalvovan.domain.data.search.storesearch.StoreSearchResult
import com.jalvovan.domain.eop.BookStatus
import com.jalvovan.domain.eop.logger.BookshelfEopLogger
import com.jalvovan.domain.eop.logger.CrossSearchEopLogger
import com.jalvovan.domain.eop.logger.CrossSearchResultEopLogger
import com.jalvovan.domain.eop.logger.HomeEopLogger
import com.jalvovan.domain.eop.logger.TabBarEopLogger
import com.jalvovan.domain.repository.AnnouncementRepository
import com.jalvovan.domain.repository.AppRepository
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.BookRepository
import com.jalvovan.domain.repository.CustomizeAreaRepository
import com.jalvovan.domain.repository.DeepLinkRepository
import com.jalvovan.domain.repository.EbookRepository
import com.jalvovan.domain.repository.HistoryRepository
import com.jalvovan.domain.repository.SearchRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.domain.repository.UserRepository
import com.jalvovan.domain.utility.ExternalApp
import com.jalvovan.domain.utility.Watch
import com.jalvovan.domain.utility.storeBaseUrl
import com.jalvovan.feature.tab.tabcommon.data.CrossSearchFilterType
import com.jalvovan.feature.tab.tabcommon.data.SearchResultTabItem
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 底部TABバー経由のUTMを付与したストアURI
 */
internal val storeTabLink = storeBaseUrl.buildUpon()
    .appendQueryParameter("utm_source", "app")
    .appendQueryParameter("utm_medium", "ebooks_app")
    .appendQueryParameter("utm_campaign", "store_tab")
    .build()

/**
 * appRepository and deepLinkRepository are internal so that TabViewModelDeepLinkCollector, in the
 * same module, can reach them.
 */
class TabViewModel @Inject constructor(
    private val announcementRepository: AnnouncementRepository,
    internal val appRepository: AppRepository,
    private val authRepository: AuthRepository,
    private val bookRepository: BookRepository,
    private val customizeAreaRepository: CustomizeAreaRepository,
    internal val deepLinkRepository: DeepLinkRepository,
    private val ebookRepository: EbookRepository,
    private val historyRepository: HistoryRepository,
    private val searchRepository: SearchRepository,
    private val todoRepository: TodoRepository,
    private val userRepository: UserRepository,
    private val bookshelfEopLogger: BookshelfEopLogger,
    private val crossSearchEopLogger: CrossSearchEopLogger,
    private val crossSearchResultEopLogger: CrossSearchResultEopLogger,
    private val homeEopLogger: HomeEopLogger,
    private val tabBarEopLogger: TabBarEopLogger,
    private val watch: Watch,
) : ViewModel() {

    // This is the only holder of screen state. Every handler changes it with update, so coroutines
    // running at the same time each apply their copy to the latest value. It is internal so the
    // collector classes can write it.
    internal val _state = MutableStateFlow(UiState())

    // It has no replay and no buffer. emit suspends until each current collector has taken the
    // event, and an event emitted while nothing collects is dropped.
    private val _destination = MutableSharedFlow<Destination>()

    // Same no-replay delivery as _destination.
    private val _error = MutableSharedFlow<Error>()

    // These are the book ids of the last unfiltered cross search from onSearchSubmit, handed to
    // the filter screen by onClickCrossSearchFilterAll. The list is empty until a submitted cross
    // search succeeds, and neither filter handler changes it.
    private var searchResultBookIds: List<BookId> = emptyList()

    // Holds the latest suggestion lookup started by onSearchQueryChanged, so the next keystroke
    // can cancel it.
    private var suggestJob: Job? = null

    init {
        // The announcement flow is a StateFlow, so this collection never completes.
        viewModelScope.launch {
            // Each emission replaces the announcement in state, so one closed by
            // onClickAnnouncementClose comes back when the repository emits again.
            announcementRepository.getAnnouncement()
                .collect { announcements ->
                    _state.update { state -> state.copy(announcement = announcements) }
                }
        }
        viewModelScope.launch {
            // Null values are skipped. Each remaining deep link goes to
            // TabViewModelDeepLinkCollector, which consumes it and switches the tab.
            deepLinkRepository.deepLinks
                .filterNotNull()
                .collect(TabViewModelDeepLinkCollector(this@TabViewModel))
        }
    }

    val state: StateFlow<UiState>
        get() = _state.asStateFlow()

    // Collect this to receive navigation events; nothing is replayed to a collector that
    // subscribes late.
    val destination: Flow<Destination>
        get() = _destination.asSharedFlow()

    val error: Flow<Error>
        get() = _error.asSharedFlow()
    // Runs two independent steps in order: restoring the last tab and the search history, then the
    // modal customize area. A failure in the first step is only logged, and the second step still
    // runs.
    fun onCreate(): Job = viewModelScope.launch {
        // 最後に選択していたタブ
        try {
            // Both reads sit in one try, so if either one throws, neither value reaches the state.
            val selectedTab = appRepository.getLastSelectedTab()
            val recentSearchKeywords = historyRepository.getSearchKeywordHistories()
            _state.update { state ->
                state.copy(
                    selectedTab = selectedTab,
                    searchHistories = recentSearchKeywords,
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        // モーダルカスタムエリア
        try {
            // The login campaign is sent before the modal lookup; if it throws, no modal is
            // fetched.
            userRepository.sendLoginCampaign()
            // A null modal area ends the coroutine with no navigation.
            val customizeArea = customizeAreaRepository.getModalCustomizeArea() ?: return@launch
            // Home always shows the modal; the bookshelf only shows point expiration modals
            val shouldShowModal = when (_state.value.selectedTab) {
                // selectedTab comes from the restore step above. If that step failed and no deep
                // link set a tab, it is still null and falls to the else branch, so no modal is
                // shown.
                TabItem.HOME -> true
                // Example: a modal with category pointExpirationModalForDCF shows on the bookshelf
                // tab, while a modal of any other category is skipped there.
                TabItem.BOOKSHELF -> listOf(
                    CustomizeAreaCategoryId.pointExpirationModalForDCF,
                    CustomizeAreaCategoryId.pointExpirationModalForNonDCF
                ).contains(customizeArea.categoryId)
                else -> false
            }
            if (shouldShowModal) _destination.emit(Destination.CustomizeAreaModal(customizeArea))
        } catch (e: AppException.Api.Unauthorized) {
            // An Unauthorized from either call signs the user out instead of being shown as a
            // snackbar.
            Timber.e(e)
            logout(e)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Logs a page view for the mode the screen returns to, then refreshes the most recently read
    // book that onClickViewer opens.
    fun onResume(): Job = viewModelScope.launch {
        val displayMode = _state.value.displayMode

        when (displayMode) {
            DisplayMode.DEFAULT -> Unit
            DisplayMode.SEARCH -> crossSearchEopLogger.pageview()
            DisplayMode.SEARCH_RESULT -> crossSearchResultEopLogger.pageview()
        }

        try {
            // Only the first history entry is kept. An empty history stores null, and
            // onClickViewer then does nothing.
            val book = historyRepository
                .getRecentAccessBooks()
                .firstOrNull()
            _state.update { state ->
                state.copy(
                    recentAccessBook = book
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // The tab switch is applied to state before it is saved, so a failed save leaves the UI on
    // HOME and only logs the error.
    fun onClickHome(): Job = viewModelScope.launch {
        tabBarEopLogger.tapHome()
        _state.update { state ->
            state.copy(
                selectedTab = TabItem.HOME
            )
        }

        try {
            appRepository.setLastSelectedTab(TabItem.HOME)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Same steps as onClickHome, for the bookshelf tab.
    fun onClickBookshelf(): Job = viewModelScope.launch {
        tabBarEopLogger.tapBookshelf()
        _state.update { state ->
            state.copy(
                selectedTab = TabItem.BOOKSHELF
            )
        }

        try {
            appRepository.setLastSelectedTab(TabItem.BOOKSHELF)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    // 最後に閲覧した書籍
    fun onClickViewer(): Job =
        viewModelScope.launch {
            val book = _state.value.recentAccessBook ?: return@launch
            // Only an AppBook can count as a trial; an Ebook is always logged with isTrial false.
            val isTrial = book is AppBook && book.isTrial

            try {
                // Each failure caught below from this check skips both the AVAILABLE log and the
                // navigation. It emits an error first and then logs the tap with a failure status.
                book.checkOpenAvailability(watch.now)

                tabBarEopLogger.tapViewer(bookId = book.id, isTrial = isTrial, status = BookStatus.AVAILABLE)
                // Failures while resolving or emitting the destination only show a snackbar
                try {
                    when (book) {
                        is AppBook -> {
                            // A missing content makes requireNotNull throw, and the inner catch
                            // turns that into a snackbar.
                            val content = requireNotNull(todoRepository.getContent(ProductKey(book.id.value)))
                            _destination.emit(Destination.ApplicationBookWithContent(content))
                        }
                        is Ebook -> {
                            // The stored ebook type picks the PDF or the image viewer; page null
                            // opens the book with no page given.
                            _destination.emit(
                                when (ebookRepository.getEbookType(bookId = book.id)) {
                                    EbookType.PDF   -> Destination.EbookPdf(bookId = book.id, page = null)
                                    EbookType.IMAGE -> Destination.EbookImage(bookId = book.id, page = null)
                                },
                            )
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    _error.emit(Error.Snackbar(e))
                }
            } catch (e: AppException.License.Expired) {
                Timber.e(e)
                _error.emit(Error.Snackbar(e))
                tabBarEopLogger.tapViewer(bookId = book.id, isTrial = isTrial, status = BookStatus.FAILED_TO_CHECK_LICENSE)
            } catch (e: AppException.License.NotFound) {
                Timber.e(e)
                // Within this method, NotFound is the only case that shows an alert naming the
                // book instead of a snackbar.
                _error.emit(Error.NoLicenseAlert(bookName = book.name))
                tabBarEopLogger.tapViewer(bookId = book.id, isTrial = isTrial, status = BookStatus.FAILED_TO_CHECK_LICENSE)
            } catch (e: AppException.Setting.Disable) {
                Timber.e(e)
                _error.emit(Error.Snackbar(e))
                tabBarEopLogger.tapViewer(bookId = book.id, isTrial = isTrial, status = BookStatus.NOT_AVAILABLE)
            } catch (e: AppException.Trial.Expired) {
                Timber.e(e)
                _error.emit(Error.Snackbar(e))
                tabBarEopLogger.tapViewer(bookId = book.id, isTrial = isTrial, status = BookStatus.TRIAL_EXPIRED)
            }
        }
        // Opens the store link at once or asks first, depending on the stored do-not-show-again
        // flag.
        fun onClickStore(): Job =
            viewModelScope.launch {
                tabBarEopLogger.tapStore()
                // Skip the confirmation dialog when the user chose not to see it again
                if (appRepository.getIsStoreTabConfirmDoNotShowAgainEnabled()) {
                    _destination.emit(Destination.ExternalApp(storeTabLink))
                } else {
                    _destination.emit(Destination.StoreTabConfirm)
                }
            }

        fun onClickStoreConfirmOk(): Job =
            viewModelScope.launch {
                tabBarEopLogger.tapStoreAlertOk()
                _destination.emit(Destination.ExternalApp(storeTabLink))
            }

        // The link is emitted before the flag is saved, and a failure in either is only logged. If
        // the save fails, the confirmation appears again on the next store tap.
        fun onClickStoreConfirmOkDoNotShowAgain(): Job =
            viewModelScope.launch {
                tabBarEopLogger.tapStoreAlertAlwaysOk()
                try {
                    _destination.emit(Destination.ExternalApp(storeTabLink))
                    appRepository.setIsStoreTabConfirmDoNotShowAgainEnabled(true)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

        fun onClickOther(): Job =
            viewModelScope.launch {
                tabBarEopLogger.tapOther()
                // Store taps open an external link instead of changing selectedTab; only this
                // handler switches tabs.
                _state.update { it.copy(selectedTab = TabItem.OTHER) }
            }

        fun onClickOpenLicenseOk(): Job =
            viewModelScope.launch {
                _destination.emit(Destination.ExternalApp(ExternalApp.LicencePage.url))
            }

        // Only gaining focus does anything. It logs the search-bar tap for the current tab, logs a
        // search page view, and switches to SEARCH mode. Losing focus changes nothing, so leaving
        // search goes through onSearchCancel.
        fun onSearchFocusChanged(isFocused: Boolean): Job =
            viewModelScope.launch {
                if (!isFocused) return@launch

                when (_state.value.selectedTab) {
                    TabItem.HOME -> homeEopLogger.tapSearchBar()
                    TabItem.BOOKSHELF -> bookshelfEopLogger.tapSearchBar()
                    else -> {}
                }

                crossSearchEopLogger.pageview()
                _state.update { it.copy(displayMode = DisplayMode.SEARCH) }
            }

        // The typed value, selection included, is stored before the lookup, so the field updates
        // even when suggestions fail. A failed lookup keeps the previous suggestions.
        fun onSearchQueryChanged(value: TextFieldValue): Job {
            // A lookup still running for an older query is cancelled, so its late result cannot
            // replace the suggestions of this one.
            suggestJob?.cancel()
            return viewModelScope.launch {
                _state.update { it.copy(searchQuery = value) }
                try {
                    // This runs for every change, including one that empties the query.
                    val suggestKeywords = searchRepository.getSuggestKeywords(value.text)
                    _state.update { it.copy(searchKeywordSuggestions = suggestKeywords) }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }.also { suggestJob = it }
        }
  // Search submission: updates the UI state and runs the keyword history update,
  // cross, book and store searches, reporting failures through the error flow.
  fun onSearchSubmit() {
    // Empty input submits nothing and logs nothing.
    val query = _state.value.searchQuery.text
    if (query.isEmpty()) return

    // Both events are logged synchronously, before any coroutine starts.
    crossSearchEopLogger.tapSearchOnKeyboard(query)
    crossSearchResultEopLogger.pageview()
    // 履歴に保存
    viewModelScope.launch {
      try {
        // The switch to SEARCH_RESULT on the cross-search tab happens in this coroutine, beside
        // the four launched below. Each launch has its own try, so one failing does not stop the
        // others.
        _state.update {
          it.copy(
              displayMode = DisplayMode.SEARCH_RESULT,
              selectedSearchResultTab = SearchResultTabItem.CROSS_SEARCH
          )
        }
        // The history is re-read after the update rather than edited locally, so state shows
        // whatever list the repository now holds.
        historyRepository.updateSearchKeywordHistory(query)
        val histories = historyRepository.getSearchKeywordHistories()
        _state.update {
          it.copy(searchHistories = histories)
        }
      } catch (e: Exception) {
        Timber.e(e)
        _error.emit(Error.Snackbar(e))
      }
    }
    viewModelScope.launch {
      try {
        // The search event is separate from the searches: an Unauthorized here logs out, and any
        // other failure only shows a snackbar.
        searchRepository.sendCrossSearchEvent()
      } catch (e: AppException.Api.Unauthorized) {
        Timber.e(e)
        logout(e)
      } catch (e: Exception) {
        Timber.e(e)
        _error.emit(Error.Snackbar(e))
      }
    }
    viewModelScope.launch {
      try {
        // Each of the three searches owns one loading flag. The flag is set before its request and
        // cleared on both success and failure.
        _state.update { it.copy(isCrossSearchLoadingVisible = true) }
        val crossSearchResults = searchRepository.crossSearch(query)
        // Kept for the filter screen opened by onClickCrossSearchFilterAll.
        searchResultBookIds = crossSearchResults.map { it.book.id }
        _state.update { it.copy(isCrossSearchLoadingVisible = false, crossSearchResults = crossSearchResults) }
      } catch (e: Exception) {
        Timber.e(e)
        _error.emit(Error.Snackbar(e))
        _state.update { it.copy(isCrossSearchLoadingVisible = false)}
      }
    }
    viewModelScope.launch {
      try {
        _state.update { it.copy(isBookSearchLoadingVisible = true) }
        val bookSearchResult = searchRepository.bookSearch(query)
        _state.update { it.copy(isBookSearchLoadingVisible = false, bookSearchResult = bookSearchResult) }
      } catch (e: Exception) {
        Timber.e(e)
        _error.emit(Error.Snackbar(e))
        _state.update { it.copy(isBookSearchLoadingVisible = false) }
      }
    }
    viewModelScope.launch {
      try {
        _state.update { it.copy(isStoreSearchLoadingVisible = true) }
        // null requests the first page; the read-more handlers pass nextPage from the previous
        // result.
        val storeSearchResult = searchRepository.storeSearch(query, null)
        _state.update { it.copy(isStoreSearchLoadingVisible = false, storeSearchResult = storeSearchResult) }
      } catch (e: AppException.Api.Unauthorized) {
        Timber.e(e)
        // The loading flag is cleared before logout, so it is not left on while navigation moves
        // to the login introduction.
        _state.update { it.copy(isStoreSearchLoadingVisible = false) }
        logout(e)
      } catch (e: Exception) {
        Timber.e(e)
        _error.emit(Error.Snackbar(e))
        _state.update { it.copy(isStoreSearchLoadingVisible = false) }
      }
    }
  }

    // Returns to DEFAULT mode, which makes the tab bar visible, and empties the query. Results and
    // suggestions stay in state.
    fun onSearchCancel() = viewModelScope.launch {
        crossSearchEopLogger.tapCancelButton()
        _state.update {
            it.copy(
                displayMode = DisplayMode.DEFAULT,
                searchQuery = TextFieldValue(),
            )
        }
    }

    // The state list is cleared only after the repository delete succeeds.
    fun onClickSearchHistoryDeleteAll() = viewModelScope.launch {
        crossSearchEopLogger.tapDeleteAllHistoriesButton()
        try {
            historyRepository.deleteSearchKeywordHistories()
            _state.update { it.copy(searchHistories = emptyList()) }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Snackbar(e))
        }
    }

    // Fills the field with the history entry, puts the cursor at its end, and refreshes
    // suggestions for it, without submitting. Example: "abc" gives TextRange(3), a collapsed
    // cursor after the last character. This lookup is not stored in suggestJob, so later typing
    // does not cancel it.
    fun onClickSearchHistory(query: String) = viewModelScope.launch {
        crossSearchEopLogger.tapHistoryItem()
        _state.update {
            it.copy(searchQuery = TextFieldValue(query, TextRange(query.length)))
        }
        try {
            val suggestKeywords = searchRepository.getSuggestKeywords(query)
            _state.update { it.copy(searchKeywordSuggestions = suggestKeywords) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Same steps as onClickSearchHistory, with the suggest-tap log and the tapped keyword as the
    // query.
    fun onClickSearchKeywordSuggest(keyword: String) = viewModelScope.launch {
        crossSearchEopLogger.tapSuggestItem(keyword)
        _state.update {
            it.copy(searchQuery = TextFieldValue(keyword, TextRange(keyword.length)))
        }
        try {
            val suggestKeywords = searchRepository.getSuggestKeywords(keyword)
            _state.update { it.copy(searchKeywordSuggestions = suggestKeywords) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Only changes which result tab is visible; onSearchSubmit fills all three result lists.
    fun onClickCrossSearchTab() {
        crossSearchResultEopLogger.tapTextSearchTab()
        _state.update { it.copy(selectedSearchResultTab = SearchResultTabItem.CROSS_SEARCH) }
    }

    fun onClickBookSearchTab() {
        crossSearchResultEopLogger.tapBookSearchTab()
        _state.update { it.copy(selectedSearchResultTab = SearchResultTabItem.BOOK_SEARCH) }
    }

    fun onClickStoreSearchTab() {
        crossSearchResultEopLogger.tapStoreSearchTab()
        _state.update { it.copy(selectedSearchResultTab = SearchResultTabItem.STORE_SEARCH) }
    }

    // Passes the ids of the last submitted cross search, so the filter offers books from that
    // search even after a filter has narrowed the shown results.
    fun onClickCrossSearchFilterAll() = viewModelScope.launch {
        crossSearchResultEopLogger.tapFilterButton()
        _destination.emit(Destination.CrossSearchFilter(searchResultBookIds))
    }

    // Narrows the cross results to one book. An id with no stored book does nothing, and the
    // filtered search uses the current query starting at offset 0.
    fun onSelectCrossSearchFilterBook(id: BookId) = viewModelScope.launch {
        try {
            val book = bookRepository.getBook(id) ?: return@launch
            _state.update { it.copy(crossSearchFilterType = CrossSearchFilterType.BookFilter(book)) }
            // This call returns at most one result. It replaces the whole list, and null leaves
            // the list empty.
            val result = searchRepository.crossSearch(_state.value.searchQuery.text, id, offset = 0)
            _state.update {
                it.copy(
                    crossSearchResults = result?.let { listOf(it) } ?: emptyList()
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(TabViewModel.Error.Snackbar(e))
        }
    }

    // Removes the book filter and reruns the unfiltered cross search for the current query with
    // the loading flag on. searchResultBookIds is not refreshed here.
    fun onClickCrossSearchFilter() = viewModelScope.launch {
        crossSearchResultEopLogger.tapClearFilterButton()
        try {
            _state.update {
                it.copy(
                    isCrossSearchLoadingVisible = true,
                    crossSearchFilterType = CrossSearchFilterType.All,
                )
            }
            val response = searchRepository.crossSearch(
                query = _state.value.searchQuery.text,
            )
            _state.update {
                it.copy(
                    isCrossSearchLoadingVisible = false,
                    crossSearchResults = response,
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(TabViewModel.Error.Snackbar(e))
            // On failure the indicator is hidden only after the error has been emitted
            _state.update {
                it.copy(
                    isCrossSearchLoadingVisible = false,
                )
            }
        }
    }

    // Logs an impression only; state is not touched.
    fun onAppearCrossSearchResult(bookId: BookId) {
        crossSearchResultEopLogger.viewTextItem(bookId)
    }

    // Logs the tap on a cross-search result, resolves where it leads and emits that destination.
    fun onClickCrossSearchResult(bookId: BookId, item: CrossSearchItem): Job = viewModelScope.launch {
        crossSearchResultEopLogger.tapTextItem(bookId)

        // An app-book hit needs a line number, and both the content and the display index at that
        // line must exist. Otherwise this returns null and nothing is emitted.
        suspend fun getDestination(lineNumber: Int?): Destination? =
            if (lineNumber == null) {
                null
            } else {
                val productKey = ProductKey(bookId.value)
                val content = todoRepository.getContent(productKey) ?: return null
                val displayIndex = todoRepository.getDisplayIndex(productKey, lineNumber) ?: return null
                Destination.ApplicationBookWithContentDisplayIndex(content, displayIndex)
            }

        // An ebook hit always opens, at the hit's page number given as text, in the viewer chosen
        // by the stored ebook type.
        suspend fun getDestinationForEbook(isbn: Isbn, first: String): Destination {
            return when(ebookRepository.getEbookType(isbn)) {
                EbookType.PDF -> {
                    Destination.EbookPdf(isbn, first)
                }
                EbookType.IMAGE -> {
                    Destination.EbookImage(isbn, first)
                }
            }
        }

        // A null from any app-book branch, or an item type not listed (CrossSearchItem is not
        // sealed), ends the coroutine here, so nothing is emitted; the ebook branches always yield
        // a destination.
        val destination: Destination =
            when (item) {
                is AppBookDisplayIndexFullSearchResult ->
                    getDestination(item.lineNumber)
                is AppBookDisplayIndexFullTextAnchorTextSearchResult ->
                    getDestination(item.lineNumber)
                is AppBookDisplayIndexFullTextSearchResult ->
                    getDestination(item.lineNumber)
                is AppBookDisplayIndexSearchResult ->
                    getDestination(item.lineNumber)
                is AppBookFtsIndexDisplayIndexFullTextSearchResult ->
                    getDestination(item.lineNumber)

                is EbookIndexSearchResult -> getDestinationForEbook(item.isbn, item.pageNumber.toString())
                is EbookWordSearchResult -> getDestinationForEbook(item.isbn, item.pageNumber.toString())
                else -> null
            } ?: return@launch

        _destination.emit(destination)
    }

    // Loads the next page of one book's cross results and appends it. Example: a book showing 10
    // items with nextOffset 10 requests offset 10. If 5 items come back with hasNext false, the
    // book shows 15 items and no read-more button. A null page keeps the 10 items and sets hasNext
    // false and nextOffset 0.
    fun onClickCrossSearchResultReadMore(bookId: BookId): Job = viewModelScope.launch {
        val result = _state.value.crossSearchResults.find { it.book.id == bookId } ?: run {
            // 対象の検索結果が表示されていない状態でクリックが来たので、ありえないIDのため何もしない
            return@launch
        }
        try {
            _state.update {
                it.copy(
                    crossSearchResults = it.crossSearchResults.map { item ->
                        if (item.book.id == bookId) {
                            // APIレスポンスを待つ間だけ「もっと見る」ボタンが消えるようにする
                            item.copy(hasNext = false)
                        } else {
                            item
                        }
                    }
                )
            }
            // The query is read from current state when the button is pressed, not from when the
            // search was submitted.
            val query = _state.value.searchQuery.text
            val newResult =
                searchRepository.crossSearch(
                    query = query,
                    bookId = bookId,
                    offset = result.nextOffset
                )
            _state.update {
                // State更新を競合状態にさせないため、検索APIレスポンスの待機中にユーザ操作に変化があるかもしれないlatestにこだわる
                it.copy(
                    crossSearchResults = it.crossSearchResults.map { item ->
                        if (item.book.id == bookId) {
                            // This book's items come from the snapshot taken before the request
                            // plus the new page; every other book's entry comes from the latest
                            // state.
                            item.copy(
                                items = result.items + (newResult?.items ?: emptyList()),
                                hasNext = newResult?.hasNext ?: false,
                                nextOffset = newResult?.nextOffset ?: 0,
                            )
                        } else {
                            item
                        }
                    }
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            // On failure, the button's visibility returns to its value before the request, so the
            // user can try again.
            _state.update {
                it.copy(
                    crossSearchResults = it.crossSearchResults.map { item ->
                        if (item.book.id == bookId) item.copy(hasNext = result.hasNext) else item
                    }
                )
            }

            _error.emit(Error.Snackbar(e))
        }
    }

    fun onAppearCrossSearchStoreSearchResult(storeBookId: StoreBookId) {
        crossSearchResultEopLogger.viewSkewerStoreItem(storeBookId.value)
    }

    // Looks the tapped id up among the loaded store items. An id not in the current result is
    // ignored; only a found item is logged and opened.
    fun onClickCrossSearchStoreSearchResult(storeBookId: StoreBookId): Job = viewModelScope.launch {
        val storeSearchResult = _state.value.storeSearchResult ?: return@launch
        val json = storeSearchResult.items?.find { it.id == storeBookId } ?: return@launch
        crossSearchResultEopLogger.tapSkewerStoreItem(storeBookId.value)
        // ストア詳細URLに流入元のパラメータを付与して外部アプリで開く
        val uri = json.detailUrl.buildUpon()
            .appendQueryParameter("utm_source", "app")
            .appendQueryParameter("utm_medium", "ebooks_app")
            .appendQueryParameter("utm_campaign", "store_search")
            .build()
        _destination.emit(Destination.ExternalApp(uri))
    }

    // Fetches the next store page for the current query and appends it to the result captured
    // before the request. Example: 20 shown items plus 20 new ones with hasNext true give 40 items
    // and the next page token from the new response.
    fun onClickCrossSearchStoreSearchResultReadMore(): Job = viewModelScope.launch {
        val crossSearchedStoreResult = _state.value.storeSearchResult ?: return@launch
        try {
            _state.update {
                it.copy(
                    storeSearchResult = crossSearchedStoreResult.copy(hasNext = false)
                )
            }

            val newStoreSearchResult = searchRepository.storeSearch(
                query = _state.value.searchQuery.text,
                page = crossSearchedStoreResult.nextPage,
            )
            // The merged value is built from the captured result, so it replaces whatever
            // storeSearchResult held while the request ran.
            _state.update {
                it.copy(
                    storeSearchResult = crossSearchedStoreResult.copy(
                        items = crossSearchedStoreResult.items + newStoreSearchResult.items,
                        hasNext = newStoreSearchResult.hasNext,
                        nextPage = newStoreSearchResult.nextPage,
                    ),
                )
            }
        } catch (e: AppException.Api.Unauthorized) {
            Timber.e(e)
            // Both failure paths restore hasNext on the live result; this path logs out instead of
            // showing a snackbar.
            _state.update { it.copy(storeSearchResult = it.storeSearchResult?.copy(hasNext = crossSearchedStoreResult.hasNext)) }

            logout(e)
        } catch (e: Exception) {
            Timber.e(e)
            _state.update { it.copy(storeSearchResult = it.storeSearchResult?.copy(hasNext = crossSearchedStoreResult.hasNext)) }

            _error.emit(Error.Snackbar(e))
        }
    }

    fun onAppearBookSearchResult(bookId: BookId) {
        crossSearchResultEopLogger.viewBookItem(bookId)
    }

    fun onAppearStoreSearchResult(storeBookId: StoreBookId) = crossSearchResultEopLogger.viewStoreItem(storeBookId.value)

    // Same lookup and link building as onClickCrossSearchStoreSearchResult, but logged as a
    // store-tab tap; both use the store_search campaign.
    fun onClickStoreSearchResult(storeBookId: StoreBookId): Job =
        viewModelScope.launch {
            val storeSearchResult = _state.value.storeSearchResult ?: return@launch
            val result = storeSearchResult.items
                ?.firstOrNull { it.id == storeBookId }
                ?: return@launch

            crossSearchResultEopLogger.tapStoreItem(storeBookId.value)
            val url = result.detailUrl
                .buildUpon()
                .appendQueryParameter("utm_source", "app")
                .appendQueryParameter("utm_medium", "ebooks_app")
                .appendQueryParameter("utm_campaign", "store_search")
                .build()
            _destination.emit(Destination.ExternalApp(url = url))
        }

    // Store-tab counterpart of onClickCrossSearchStoreSearchResultReadMore, with the same capture,
    // merge and rollback steps.
    fun onClickStoreSearchResultReadMore(): Job =
        viewModelScope.launch {
            val currentValue = _state.value.storeSearchResult ?: return@launch

            try {
                // Hide the "read more" button while the next page is loading
                _state.update { it.copy(storeSearchResult = currentValue.copy(hasNext = false)) }

                val nextPage = currentValue.nextPage
                val storeSearchResult = searchRepository.storeSearch(_state.value.searchQuery.text, nextPage)
                _state.update {
                    it.copy(
                        storeSearchResult = currentValue.copy(
                            items = currentValue.items + storeSearchResult.items,
                            hasNext = storeSearchResult.hasNext,
                            nextPage = storeSearchResult.nextPage,
                        ),
                    )
                }
            } catch (e: AppException.Api.Unauthorized) {
                Timber.e(e)
                _state.update { it.copy(storeSearchResult = it.storeSearchResult?.copy(hasNext = currentValue.hasNext)) }
                logout(e)
            } catch (e: Exception) {
                Timber.e(e)
                _state.update { it.copy(storeSearchResult = it.storeSearchResult?.copy(hasNext = currentValue.hasNext)) }
                _error.emit(Error.Snackbar(e))
            }
        }

    @Suppress("TooGenericExceptionCaught")
    fun onClickBookSearchResult(bookId: BookId): Job =
        viewModelScope.launch {
            crossSearchResultEopLogger.tapBookItem(bookId)

            try {
                // The when is an expression with no else, so AppBookId and Isbn between them cover
                // every BookId.
                val destination = when (bookId) {
                    is AppBookId -> {
                        val content = todoRepository.getContent(ProductKey(bookId.value))
                            ?: throw AppException.Book.NotFound()
                        Destination.ApplicationBookWithContent(content = content)
                    }

                    is Isbn -> {
                        when (ebookRepository.getEbookType(bookId)) {
                            EbookType.IMAGE -> Destination.EbookImage(bookId = bookId, page = null)
                            EbookType.PDF -> Destination.EbookPdf(bookId = bookId, page = null)
                        }
                    }
                }

                _destination.emit(destination)
            } catch (e: Exception) {
                Timber.e(e)
                _error.emit(Error.Snackbar(e))
            }
        }

    // Hides the announcement until the announcement flow emits again.
    fun onClickAnnouncementClose() = _state.update { it.copy(announcement = null) }

    // A failed logout is only logged; the user is still sent to the login introduction.
    private suspend fun logout(e: AppException.Api.Unauthorized) {
        try {
            authRepository.logout()
        } catch (e: Exception) {
            Timber.e(e)
        }
        // The Unauthorized error goes out as a toast before the login navigation is emitted.
        _error.emit(Error.Toast(e))
        _destination.emit(Destination.LoginIntroduction)
    }

    // Navigation events sent on destination; each one carries what its target needs in order to
    // open.
    sealed interface Destination {
        data object LoginIntroduction : Destination
        data class CustomizeAreaModal(val customizeArea: CustomizeArea) : Destination
        data object StoreTabConfirm : Destination
        data class ApplicationBookWithContent(val content: Content) : Destination
        data class ApplicationBookWithContentDisplayIndex(
            val content: Content,
            val displayIndex: DisplayIndex
        ) : Destination

        data class ApplicationBookWithHistory(
            val content: Content,
            val uid: String,
            val title: String
        ) : Destination

        /**
         * page is the page text passed to the viewer, or null to open the book with no page given.
         */
        data class EbookPdf(val bookId: BookId, val page: String?) : Destination
        data class EbookImage(val bookId: BookId, val page: String?) : Destination
        data class CrossSearchFilter(val bookIds: List<BookId>) : Destination
        data class ExternalApp(val url: Uri) : Destination
    }

    // Display mode, error and UI state types describing what the tab screen can show
    // and the data it needs to show it.
    enum class DisplayMode {
        /** 通常 */
        DEFAULT,
        /** 検索 */
        SEARCH,
        /** 検索(決定後) */
        SEARCH_RESULT,
    }

    // Whole screen state, replaced by copy on each change. Example for the derived flags: an empty
    // query with two saved histories shows the history list, and typing one character hides the
    // list and shows suggestions instead.
    data class UiState(
        val selectedTab: TabItem? = null,
        val recentAccessBook: Book? = null,
        val searchQuery: TextFieldValue = TextFieldValue(""),
        val displayMode: DisplayMode = DisplayMode.DEFAULT,
        val searchHistories: List<String> = listOf(),
        val searchKeywordSuggestions: List<String> = listOf(),
        val selectedSearchResultTab: SearchResultTabItem = SearchResultTabItem.CROSS_SEARCH,
        val isCrossSearchLoadingVisible: Boolean = false,
        val crossSearchFilterType: CrossSearchFilterType = CrossSearchFilterType.All,
        val crossSearchResults: List<CrossSearchResult> = listOf(),
        val isBookSearchLoadingVisible: Boolean = false,
        val bookSearchResult: BookSearchResult? = null,
        val isStoreSearchLoadingVisible: Boolean = false,
        val storeSearchResult: StoreSearchResult? = null,
        val announcement: Announcement? = null,
    ) {
        /** タブバーの表示有無 */
        val isTabVisible: Boolean
            get() = displayMode == DisplayMode.DEFAULT

        /** キャンセルボタンの表示有無 */
        val isSearchCancelVisible: Boolean
            get() = displayMode != DisplayMode.DEFAULT

        /** 検索履歴の表示有無 */
        val isSearchHistoryVisible: Boolean
            get() = searchQuery.text.isEmpty() && searchHistories.isNotEmpty()

        /** 検索キーワード候補の表示有無 */
        val isSearchKeywordSuggestVisible: Boolean
            get() = searchQuery.text.isNotEmpty()
    }

    // Error events sent on error: Snackbar and Toast carry the exception, and NoLicenseAlert
    // carries the book's name.
    sealed interface Error {
        data class Snackbar(val e: Exception) : Error
        data class NoLicenseAlert(val bookName: String) : Error
        data class Toast(val e: Exception) : Error
    }
}
