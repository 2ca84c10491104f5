/*
 * Drives a screen that lists company marks and searches identification codes. It exposes one
 * UiState plus one-shot destination and error events. onCreate loads the title and the marks.
 * Submitting text, or clicking the selected mark again, runs search, which switches the content to
 * search results and stores the offset for the next page; read-more reuses the stored text, mark
 * and offset to append a page. searchJob, searchText and searchResultOffset are shared by these
 * entry points, and back presses unwind the expanded search area, then the results, then the mark
 * selection, before finishing.
 */
package com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyCodeSearchResultItem
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyCompanyMark
import com.jalvovan.domain.repository.TodayDrugTherapyRepository
import com.jalvovan.domain.repository.TodoRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class IdentificationCodeSearchViewModel @AssistedInject constructor(
    private val todayDrugTherapyRepository: TodayDrugTherapyRepository,
    private val todoRepository: TodoRepository,
    @Assisted productKey: String,
) : ViewModel() {
    private val _state = MutableStateFlow(UiState())

    private val _destination = MutableSharedFlow<Destination>()
    private val _error = MutableSharedFlow<Error>()

    private val productKey = ProductKey(productKey)

    /**
     * Last submitted query, reused when the selected mark is clicked again and by read-more; back
     * clears it when leaving the result view.
     */
    private var searchText: String = ""
    /**
     * Start offset for the next read-more page, set to the size of the result list after each
     * successful search.
     */
    private var searchResultOffset: Int = 0
    /**
     * The coroutine running the current search, so a new submission can cancel it and read-more
     * can skip while it runs.
     */
    private var searchJob: Job? = null

    val state: StateFlow<UiState> get() = _state.asStateFlow()
    val destination: Flow<Destination> get() = _destination.asSharedFlow()
    val error: Flow<Error> get() = _error.asSharedFlow()

    data class UiState(
        val title: String? = null,
        val subtitle: String? = null,
        val contentType: ContentType = ContentType.COMPANY_MARK,
        val isSearchAreaExpanded: Boolean = false,
        val companyMarks: List<TodayDrugTherapyCompanyMark> = listOf(),
        val selectedMark: TodayDrugTherapyCompanyMark? = null,
        val searchResults: List<TodayDrugTherapyCodeSearchResultItem> = listOf(),
        val hasMoreSearchResults: Boolean = false,
    )

    sealed interface Destination {
        data object Finish : Destination

        data class ApplicationBook(
            val productKey: ProductKey,
            val displayIndex: DisplayIndex,
        ) : Destination
    }

    sealed interface Error {
        data object LoadFailed : Error
    }

    enum class ContentType {
        COMPANY_MARK,
        SEARCH_RESULT,
    }

    /**
     * The title comes from the content and is null if there is none; a failure in either
     * repository leaves the state unchanged and emits LoadFailed.
     */
    fun onCreate(): Job = viewModelScope.launch {
        try {
            val content = todoRepository.getContent(productKey)
            val companyMarks = todayDrugTherapyRepository.getCompanyMarks(productKey)

            _state.update { it.copy(title = content?.name, companyMarks = companyMarks) }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.LoadFailed)
        }
    }

    /**
     * Each press undoes one level in this order: collapse the search area, leave the results for
     * the marks, clear the selected mark, then finish.
     */
    fun onBackPressed(): Job = viewModelScope.launch {
        if (state.value.isSearchAreaExpanded) {
            _state.update { it.copy(isSearchAreaExpanded = false) }
        } else if (state.value.contentType == ContentType.SEARCH_RESULT) {
            _state.update {
                it.copy(
                    subtitle = null,
                    contentType = ContentType.COMPANY_MARK,
                )
            }
            searchText = ""
        } else if (state.value.selectedMark != null) {
            _state.update { it.copy(selectedMark = null) }
        } else {
            _destination.emit(Destination.Finish)
        }
    }

    fun onSearchAreaExpand() {
        _state.update { it.copy(isSearchAreaExpanded = true) }
    }

    fun onSearchAreaCollapse() {
        _state.update { it.copy(isSearchAreaExpanded = false) }
    }

    fun onSearchTextSubmit(text: String): Job = viewModelScope.launch {
        // Cancel any search still in progress before this coroutine registers itself as the
        // current one, so the older search is stopped before this one starts.
        searchJob?.cancel()
        searchJob = coroutineContext[Job]
        searchText = text
        search(productKey, searchText, state.value.selectedMark)
    }

    fun onClickCompanyMark(companyMark: TodayDrugTherapyCompanyMark): Job = viewModelScope.launch {
        // Only a second click on the already selected mark searches again, with the last query;
        // any other click just changes the selection.
        if (state.value.selectedMark != null && state.value.selectedMark == companyMark) {
            searchJob?.cancel()
            searchJob = coroutineContext[Job]
            search(productKey, searchText, state.value.selectedMark)
        } else {
            // A mark flagged isNothing clears the selection instead of being stored.
            _state.update { it.copy(selectedMark = if (companyMark.isNothing) null else companyMark) }
        }
    }

    fun onClickSearchResult(lineNumber: Int?): Job = viewModelScope.launch {
        // Without a line number there is nothing to open; when the display index is not found,
        // nothing is emitted either.
        if (lineNumber == null) return@launch

        try {
            val displayIndex = todoRepository.getDisplayIndex(productKey, lineNumber)
            if (displayIndex == null) return@launch

            _destination.emit(Destination.ApplicationBook(productKey, displayIndex))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickSearchResultReadMore(): Job = viewModelScope.launch {
        // Ignored while any search is running, so the same offset is not requested twice.
        if (searchJob?.isActive == true) return@launch
        searchJob = coroutineContext[Job]
        search(productKey, searchText, state.value.selectedMark, searchResultOffset)
    }

    // An offset of 0 starts a new result list; any other offset appends the next page.
    private suspend fun search(
        productKey: ProductKey,
        query: String,
        selectedMark: TodayDrugTherapyCompanyMark?,
        offset: Int = 0
    ) {
        try {
            _state.update {
                it.copy(
                    subtitle = query.ifEmpty { null },
                    contentType = ContentType.SEARCH_RESULT,
                    isSearchAreaExpanded = false,
                )
            }
            // The mark filter is left out when no mark is selected or the selected mark is flagged
            // isNothing.
            val searchResult = todayDrugTherapyRepository.identificationCodeSearch(
                productKey = productKey,
                word = query,
                mark = selectedMark?.takeUnless { it.isNothing }?.markText,
                offset = offset,
                limit = SEARCH_RESULT_COUNT,
            )
            _state.update {
                it.copy(
                    searchResults = if (offset == 0) searchResult.items else _state.value.searchResults + searchResult.items,
                    hasMoreSearchResults = searchResult.hasMoreItems,
                )
            }
            // After a first page of 25 items this is 25, so read-more asks for offset 25; after
            // that page is appended, it becomes 50.
            searchResultOffset = _state.value.searchResults.size
        } catch (e: Exception) {
            // A failure is only logged: the switch to the result view above stays, and the offset
            // is left unchanged.
            Timber.e(e)
        }
    }

    companion object {
        /**
         * Page size used for every search request.
         */
        const val SEARCH_RESULT_COUNT = 25
    }
}
