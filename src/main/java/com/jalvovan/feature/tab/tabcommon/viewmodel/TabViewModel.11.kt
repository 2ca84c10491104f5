package com.jalvovan.feature.tab.tabcommon.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.data.bookstore.StoreBookId
import com.jalvovan.domain.data.product.ebook.EbookType
import com.jalvovan.domain.eop.logger.CrossSearchResultEopLogger
import com.jalvovan.domain.repository.EbookRepository
import com.jalvovan.domain.repository.SearchRepository
import com.jalvovan.domain.repository.TodoRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

// This file shows one part of TabViewModel.
// This part holds the click and paging handlers for book and store search results.
// Members used here but declared in other parts:
//   private suspend fun logout(e: AppException.Api.Unauthorized)
//   interface Destination
//   interface Error
//   data class UiState
class TabViewModel(
    private val ebookRepository: EbookRepository,
    private val searchRepository: SearchRepository,
    private val todoRepository: TodoRepository,
    private val crossSearchResultEopLogger: CrossSearchResultEopLogger,
) : ViewModel() {
    private val _state = MutableStateFlow(UiState())
    private val _destination = MutableSharedFlow<Destination>()
    private val _error = MutableSharedFlow<Error>()

    fun onAppearStoreSearchResult(storeBookId: StoreBookId) = crossSearchResultEopLogger.viewStoreItem(storeBookId)

    fun onClickStoreSearchResult(storeBookId: StoreBookId): Job =
        viewModelScope.launch {
            // Does nothing when there are no store results or the id is not among the loaded
            // items, so only a found item is logged and opened.
            val storeSearchResult = _state.value.storeSearchResult ?: return@launch
            val result = storeSearchResult.items
                ?.firstOrNull { it.id == storeBookId }
                ?: return@launch

            crossSearchResultEopLogger.tapStoreItem(storeBookId)
            // Tags the detail URL with fixed utm parameters before handing it to an external app.
            val url = result.detailUrl
                .buildUpon()
                .appendQueryParameter("utm_source", "app")
                .appendQueryParameter("utm_medium", "ebooks_app")
                .appendQueryParameter("utm_campaign", "store_search")
                .build()
            _destination.emit(Destination.ExternalApp(url = url))
        }

    fun onClickStoreSearchResultReadMore(): Job =
        viewModelScope.launch {
            val currentValue = _state.value.storeSearchResult ?: return@launch

            try {
                // Hide the "read more" button while the next page is loading
                _state.update { it.copy(storeSearchResult = currentValue.copy(hasNext = false)) }

                val nextPage = currentValue.nextPage
                // Reads the query from current state, while the page number comes from the
                // snapshot taken before loading.
                val storeSearchResult = searchRepository.storeSearch(_state.value.searchQuery.text, nextPage)
                // Built from the pre-request snapshot, so the new page is appended to the items
                // held when the click happened.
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
                logout(e)
            } catch (e: Exception) {
                Timber.e(e)
                _error.emit(Error.Snackbar(e))
            }
        }

    @Suppress("TooGenericExceptionCaught")
    fun onClickBookSearchResult(bookId: BookId): Job =
        viewModelScope.launch {
            // Logged before the lookup, so the tap is recorded even if opening fails.
            crossSearchResultEopLogger.tapBookItem(bookId)

            try {
                val destination = when (bookId) {
                    is AppBookId -> {
                        val content = todoRepository.getContent(ProductKey(bookId.value))
                            ?: throw AppException.Book.NotFound()
                        Destination.ApplicationBookWithContent(content = content)
                    }

                    is Isbn -> {
                        // This when is an expression, so it must cover every EbookType.
                        when (ebookRepository.getEbookType(bookId)) {
                            EbookType.IMAGE -> Destination.EbookImage(bookId = bookId)
                            EbookType.PDF -> Destination.EbookPdf(bookId = bookId)
                        }
                    }
                }

                _destination.emit(destination)
            } catch (e: Exception) {
                Timber.e(e)
                _error.emit(Error.Snackbar(e))
            }
        }

    fun onClickAnnouncementClose() = _state.update { it.copy(announcement = null) }
}
