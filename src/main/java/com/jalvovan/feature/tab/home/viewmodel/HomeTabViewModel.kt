/*
 * Drives the home tab by loading the banner, campaign areas, bestseller books, store category
 * groups, points and recently accessed books into one UiState, and by turning taps into one-shot
 * navigation and error events. Each loader changes only its own fields through update and copy, so
 * loads running at the same time do not overwrite each other. Tap handlers look up items in the
 * current state by id or name, so they do nothing until the matching list has loaded. An
 * unauthorized API error in onCreate or onResume logs the user out and routes to the login
 * introduction.
 */
package com.jalvovan.feature.tab.home.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBook
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Ebook
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.bookstore.BestsellerBook
import com.jalvovan.domain.data.bookstore.StoreBookId
import com.jalvovan.domain.data.bookstore.StoreCategoryGroup
import com.jalvovan.domain.data.customizearea.CustomizeArea
import com.jalvovan.domain.data.customizearea.CustomizeAreaCategoryId
import com.jalvovan.domain.data.customizearea.CustomizeAreaGroupId
import com.jalvovan.domain.data.customizearea.DisplaySite
import com.jalvovan.domain.data.point.UserPoints
import com.jalvovan.domain.data.product.ebook.EbookType
import com.jalvovan.domain.eop.BookStatus
import com.jalvovan.domain.eop.logger.HomeEopLogger
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.BookRepository
import com.jalvovan.domain.repository.BookStoreRepository
import com.jalvovan.domain.repository.CustomizeAreaRepository
import com.jalvovan.domain.repository.EbookRepository
import com.jalvovan.domain.repository.HistoryRepository
import com.jalvovan.domain.repository.LicenseRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.domain.repository.UserRepository
import com.jalvovan.domain.utility.ExternalApp
import com.jalvovan.domain.utility.Watch
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeTabViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val bookRepository: BookRepository,
    private val bookStoreRepository: BookStoreRepository,
    private val customizeAreaRepository: CustomizeAreaRepository,
    private val ebookRepository: EbookRepository,
    private val historyRepository: HistoryRepository,
    private val licenseRepository: LicenseRepository,
    private val todoRepository: TodoRepository,
    private val userRepository: UserRepository,
    private val homeEopLogger: HomeEopLogger,
    private val watch: Watch
) : ViewModel() {

    data class UiState(
        val points: UserPoints? = null,
        val customizeAreaBanner: CustomizeArea? = null,
        val customizeAreaCampaigns: List<CustomizeArea> = emptyList(),
        val recentAccessBooks: List<Book> = emptyList(),
        val bestsellerBooks: List<BestsellerBook> = emptyList(),
        val storeCategoryGroups: List<StoreCategoryGroup> = emptyList(),
        val isLoading: Boolean = true
    ) {
        /**
         * True only once loading has ended and all three lists are empty; the banner, campaigns
         * and points are ignored, so a screen showing only a banner still counts as empty.
         */
        val isContentsEmpty
            get() = recentAccessBooks.isEmpty()
                    && bestsellerBooks.isEmpty()
                    && storeCategoryGroups.isEmpty()
                    && !isLoading
    }

    sealed interface Destination {
        data object LoginIntroduction : Destination

        data class ApplicationBook(
            val content: Content
        ) : Destination

        data class Genericco(
            val content: Content,
            val uid: String
        ) : Destination

        data class EbookImage(
            val bookId: BookId
        ) : Destination

        data class EbookPdf(
            val bookId: BookId
        ) : Destination

        data class ExternalApp(
            val url: Uri
        ) : Destination
    }

    sealed interface Error {
        data class Toast(val e: Exception) : Error
        data class Snackbar(val e: Exception) : Error
        data class NoLicenseAlert(val bookName: String) : Error
    }

    /**
     * Starts with isLoading true; only onCreate sets it to false, both on success and on a failure
     * that is not unauthorized.
     */
    private val _state = MutableStateFlow(value = UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * No replay and no buffer: emit suspends until every current subscriber has the value, and an
     * event emitted while nothing collects is lost.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    private val _error = MutableSharedFlow<Error>()
    val error: Flow<Error> = _error.asSharedFlow()

    init {
        // 購入済み書籍・ライセンスが更新されたら最近アクセスした書籍を再読み込みする
        viewModelScope.launch {
            // combine first fires after both flows have emitted at least once, then on every later
            // emission of either; the values themselves are discarded.
            combine(
                bookRepository.purchasedBooksUpdated,
                licenseRepository.licensesUpdated
            ) { _, _ -> }.collect {
                // loadRecentAccessBooks launches its own coroutine, so collection goes on without
                // waiting for the reload.
                loadRecentAccessBooks()
            }
        }
    }

    /**
     * The four requests run one after another; a failure in any of them drops the results already
     * fetched, so no section is filled partway.
     */
    fun onCreate() = viewModelScope.launch {
        try {
            // Only the first banner area is kept; an empty list leaves the banner null.
            val customizeAreaBanner = customizeAreaRepository.getCustomizeAreas(
                displaySite = DisplaySite.BANNER
            ).firstOrNull()

            val customizeAreaCampaigns = customizeAreaRepository.getCustomizeAreas(
                displaySite = DisplaySite.CAMPAIGN
            )

            // Caps the list at nine, e.g. 12 books become 9 and 4 stay 4.
            val bestsellerBookList = bookStoreRepository.getBestsellerBooks().take(9)

            val storeCategoryGroups = bookStoreRepository.getStoreCategoryGroups()

            _state.update {
                it.copy(
                    customizeAreaBanner = customizeAreaBanner,
                    customizeAreaCampaigns = customizeAreaCampaigns,
                    bestsellerBooks = bestsellerBookList,
                    storeCategoryGroups = storeCategoryGroups,
                    isLoading = false
                )
            }
        } catch (e: AppException.Api.Unauthorized) {
            Timber.e(e)
            // This branch leaves isLoading true; logout shows a toast and navigates to the login
            // introduction.
            logout(e)
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Snackbar(e))
            // The lists keep their empty defaults, so isContentsEmpty becomes true unless recent
            // books have loaded.
            _state.update { it.copy(isLoading = false) }
        }
    }

    /**
     * The pageview is logged at once; points and recent books then load in separate coroutines and
     * may finish in either order.
     */
    fun onResume() {
        homeEopLogger.pageview()
        viewModelScope.launch {
            try {
                val userPoints = userRepository.getUserPoints()
                _state.update { it.copy(points = userPoints) }
            } catch (e: AppException.Api.Unauthorized) {
                Timber.e(e)
                logout(e)
            } catch (e: Exception) {
                Timber.e(e)
                _error.emit(Error.Snackbar(e))
            }
        }
        loadRecentAccessBooks()
    }

    fun onAppearCustomizeAreaBanner() {
        // Does nothing until onCreate has stored a banner.
        val banner = _state.value.customizeAreaBanner ?: return
        customizeAreaRepository.sendViewLog(banner)
    }

    fun onClickCustomizeAreaBanner() = viewModelScope.launch {
        val banner = _state.value.customizeAreaBanner ?: return@launch
        customizeAreaRepository.sendClickLog(banner)
        _destination.emit(Destination.ExternalApp(banner.detailUrl))
    }

    fun onClickPointsBanner() = viewModelScope.launch {
        homeEopLogger.tapPointHistory()
        _destination.emit(Destination.ExternalApp(Uri.parse("https://ebook.store.example/point")))
    }

    fun onClickRecentAccessBook(id: BookId) = viewModelScope.launch {
        // Uses the list now in state; if a reload has removed this id, the tap is ignored.
        val book = _state.value.recentAccessBooks.firstOrNull { it.id == id } ?: return@launch
        // Only AppBook carries a trial flag; ebooks always log false.
        val isTrial = when (book) {
            is AppBook -> book.isTrial
            is Ebook -> false
        }
        try {
            // Throws the license, setting and trial exceptions handled below; the outer handlers
            // catch only those four types.
            book.checkOpenAvailability(now = watch.now)
            // AVAILABLE is logged before the destination is resolved, so a failure in the inner
            // block still leaves AVAILABLE logged.
            homeEopLogger.tapLatestViewedBook(book.id, isTrial, BookStatus.AVAILABLE)
            // 開く処理で起きた例外はスナックバーで通知する
            try {
                val destination = when (book) {
                    is AppBook -> {
                        // requireNotNull throws IllegalArgumentException when no content exists
                        // for the key, and the inner catch shows it as a snackbar.
                        val content = requireNotNull(todoRepository.getContent(ProductKey(id.value)))
                        // Genericco also needs the uid of its first history entry; first() throws
                        // NoSuchElementException when there is none, which also ends in a
                        // snackbar.
                        if (book.id != AppBookId.Genericco) {
                            Destination.ApplicationBook(content)
                        } else {
                            val uid = historyRepository.getHistories(book.id).first().uid
                            Destination.Genericco(content, uid)
                        }
                    }
                    is Ebook -> when (ebookRepository.getEbookType(bookId = id)) {
                        EbookType.IMAGE -> Destination.EbookImage(id)
                        EbookType.PDF -> Destination.EbookPdf(id)
                    }
                }
                _destination.emit(destination)
            } catch (e: Exception) {
                Timber.e(e)
                _error.emit(Error.Snackbar(e))
            }
        } catch (e: AppException.License.Expired) {
            Timber.e(e)
            _error.emit(Error.Snackbar(e))
            homeEopLogger.tapLatestViewedBook(book.id, isTrial, BookStatus.FAILED_TO_CHECK_LICENSE)
        } catch (e: AppException.License.NotFound) {
            Timber.e(e)
            _error.emit(Error.NoLicenseAlert(book.name))
            homeEopLogger.tapLatestViewedBook(book.id, isTrial, BookStatus.FAILED_TO_CHECK_LICENSE)
        } catch (e: AppException.Setting.Disable) {
            Timber.e(e)
            _error.emit(Error.Snackbar(e))
            homeEopLogger.tapLatestViewedBook(book.id, isTrial, BookStatus.NOT_AVAILABLE)
        } catch (e: AppException.Trial.Expired) {
            Timber.e(e)
            _error.emit(Error.Snackbar(e))
            homeEopLogger.tapLatestViewedBook(book.id, isTrial, BookStatus.TRIAL_EXPIRED)
        }
    }

    fun onClickBestsellerBook(id: StoreBookId) = viewModelScope.launch {
        val book = _state.value.bestsellerBooks.firstOrNull { it.storeBookId == id } ?: return@launch
        homeEopLogger.tapBestsellerBook(id = id.value)
        // Parameters are appended to any existing query, e.g. a link ending "?id=1" becomes
        // "?id=1&utm_source=app&utm_medium=ebooks_app&utm_campaign=bestseller_area".
        val destination =
            Destination.ExternalApp(
                url = book.linkUrl
                    .buildUpon()
                    .appendQueryParameter("utm_source", "app")
                    .appendQueryParameter("utm_medium", "ebooks_app")
                    .appendQueryParameter("utm_campaign", "bestseller_area")
                    .build()
            )
        _destination.emit(destination)
    }

    fun onAppearCampaign(
        groupId: CustomizeAreaGroupId,
        categoryId: CustomizeAreaCategoryId
    ) {
        // Matches on both group id and category id; if several areas match, the first one wins.
        val campaign = _state.value.customizeAreaCampaigns.firstOrNull {
            it.groupId == groupId && it.categoryId == categoryId
        } ?: return
        customizeAreaRepository.sendViewLog(campaign)
    }

    fun onClickCampaign(
        groupId: CustomizeAreaGroupId,
        categoryId: CustomizeAreaCategoryId
    ) = viewModelScope.launch {
        val campaign = _state.value.customizeAreaCampaigns.firstOrNull {
            it.groupId == groupId && it.categoryId == categoryId
        } ?: return@launch
        customizeAreaRepository.sendClickLog(campaign)
        val destination = Destination.ExternalApp(url = campaign.detailUrl)
        _destination.emit(destination)
    }

    fun onClickCategory(
        groupName: String,
        categoryName: String
    ) = viewModelScope.launch {
        // Finds the group by name, then the category by name inside it; if either is missing, the
        // handler returns before logging anything.
        val category = _state.value.storeCategoryGroups.firstOrNull {
            it.name == groupName
        }?.categories?.firstOrNull {
            it.name == categoryName
        } ?: return@launch
        homeEopLogger.tapCategory(
            groupName = groupName,
            categoryName = categoryName
        )
        // Same tracking parameters as the bestseller links, but with utm_campaign set to
        // category_area.
        val destination =
            Destination.ExternalApp(
                url = category.url
                    .buildUpon()
                    .appendQueryParameter("utm_source", "app")
                    .appendQueryParameter("utm_medium", "ebooks_app")
                    .appendQueryParameter("utm_campaign", "category_area")
                    .build()
            )
        _destination.emit(destination)
    }

    fun onClickOpenLicenseOk() = viewModelScope.launch {
        _destination.emit(Destination.ExternalApp(ExternalApp.LicencePage.url))
    }

    /**
     * Runs from the init collector and from onResume, and each call launches a new coroutine, so
     * overlapping reloads can finish out of order and the last one to finish sets the list.
     */
    internal fun loadRecentAccessBooks() = viewModelScope.launch {
        try {
            val histories = historyRepository.getRecentAccessBooks()
            // Keeps at most six books, e.g. 10 histories become 6.
            _state.update { it.copy(recentAccessBooks = histories.take(6)) }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Snackbar(e))
        }
    }

    /**
     * A failing logout is only logged; the toast and the navigation to login still happen.
     */
    private suspend fun logout(e: AppException.Api.Unauthorized) {
        try {
            authRepository.logout()
        } catch (e: Exception) {
            Timber.e(e)
        }
        // The toast carries the original unauthorized exception, because the catch parameter
        // shadows it only inside the catch block; it is emitted before navigation, and each emit
        // waits for its collectors.
        _error.emit(Error.Toast(e))
        _destination.emit(Destination.LoginIntroduction)
    }

}
