package com.jalvovan.feature.tab.tabcommon.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.bookstore.StoreBookId
import com.jalvovan.domain.eop.logger.CrossSearchResultEopLogger
import com.jalvovan.domain.repository.SearchRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class TabViewModel(
    private val searchRepository: SearchRepository,
    private val crossSearchResultEopLogger: CrossSearchResultEopLogger,
) : ViewModel() {

    private val _state = MutableStateFlow(UiState.INITIAL)
    /**
     * No replay, so events emitted while nothing collects are dropped.
     */
    private val _destination = MutableSharedFlow<Destination>()
    private val _error = MutableSharedFlow<Error>()

    fun onClickCrossSearchResultReadMore(bookId: BookId): Job = viewModelScope.launch {
        // An ID not in the current results means the tap came from something no longer shown, so
        // nothing happens.
        val result = _state.value.crossSearchResults.find { it.book.id == bookId } ?: run {
            // 対象の検索結果が表示されていない状態でクリックが来たので、ありえないIDのため何もしない
            return@launch
        }
        try {
            // Hides the read-more button while the request runs, so a second tap finds hasNext
            // false.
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
            val query = _state.value.searchQuery.text
            val newResult =
                searchRepository.crossSearch(
                    q = query,
                    book = bookId,
                    offset = result.nextOffset
                )
            // Only the matching entry changes; entries added or changed meanwhile are kept.
            _state.update {
                // State更新を競合状態にさせないため、検索APIレスポンスの待機中にユーザ操作に変化があるかもしれないlatestにこだわる
                it.copy(
                    crossSearchResults = it.crossSearchResults.map { item ->
                        if (item.book.id == bookId) {
                            // Appends to the items captured before the request, not to the latest
                            // state's items. With no response, hasNext becomes false and
                            // nextOffset becomes 0.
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

            _error.emit(Error.Snackbar(e))
        }
    }

    fun onAppearCrossSearchStoreSearchResult(storeBookId: StoreBookId) {
        crossSearchResultEopLogger.viewSkewerStoreItem(storeBookId)
    }

    fun onClickCrossSearchStoreSearchResult(storeBookId: StoreBookId): Job = viewModelScope.launch {
        val storeSearchResult = _state.value.storeSearchResult ?: return@launch
        // A result with no items or no matching ID opens nothing and logs no tap.
        val json = storeSearchResult.items?.find { it.id == storeBookId } ?: return@launch
        crossSearchResultEopLogger.tapSkewerStoreItem(storeBookId)
        // ストア詳細URLに流入元のパラメータを付与して外部アプリで開く
        val uri = json.detailUrl.buildUpon()
            .appendQueryParameter("utm_source", "app")
            .appendQueryParameter("utm_medium", "ebooks_app")
            .appendQueryParameter("utm_campaign", "store_search")
            .build()
        _destination.emit(Destination.ExternalApp(uri))
    }

    fun onClickCrossSearchStoreSearchResultReadMore(): Job = viewModelScope.launch {
        val crossSearchedStoreResult = _state.value.storeSearchResult ?: return@launch
        try {
            _state.update {
                it.copy(
                    storeSearchResult = crossSearchedStoreResult.copy(hasNext = false)
                )
            }

            val newStoreSearchResult = searchRepository.storeSearch(
                q = _state.value.searchQuery.text,
                page = crossSearchedStoreResult.nextPage,
            )
            // Built from the snapshot taken before the request, so a store result changed
            // meanwhile is replaced.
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
            // This clause must stay before the general Exception clause, which would otherwise
            // take it. It logs out instead of showing a snackbar.
            Timber.e(e)

            logout(e)
        } catch (e: Exception) {
            Timber.e(e)

            _error.emit(Error.Snackbar(e))
        }
    }

    fun onAppearBookSearchResult(bookId: BookId) {
        crossSearchResultEopLogger.viewBookItem(bookId)
    }

}
