package com.jalvovan.feature.tab.tabcommon.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.TabItem
import com.jalvovan.domain.data.customizearea.CustomizeAreaCategoryId
import com.jalvovan.domain.eop.logger.CrossSearchEopLogger
import com.jalvovan.domain.eop.logger.CrossSearchResultEopLogger
import com.jalvovan.domain.eop.logger.TabBarEopLogger
import com.jalvovan.domain.repository.AppRepository
import com.jalvovan.domain.repository.CustomizeAreaRepository
import com.jalvovan.domain.repository.HistoryRepository
import com.jalvovan.domain.repository.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class TabViewModel(
    internal val appRepository: AppRepository,
    private val customizeAreaRepository: CustomizeAreaRepository,
    private val historyRepository: HistoryRepository,
    private val userRepository: UserRepository,
    internal val crossSearchEopLogger: CrossSearchEopLogger,
    private val crossSearchResultEopLogger: CrossSearchResultEopLogger,
    private val tabBarEopLogger: TabBarEopLogger,
) : ViewModel() {

    internal val _state: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    /**
     * No replay: a destination emitted before anything collects is lost. One buffer slot lets emit
     * return without waiting for a slow collector.
     */
    private val _destination: MutableSharedFlow<Destination> = MutableSharedFlow(extraBufferCapacity = 1)

    enum class DisplayMode {
        DEFAULT,
        SEARCH,
        SEARCH_RESULT,
    }

    fun onCreate(): Job = viewModelScope.launch {
        // 最後に選択していたタブ
        try {
            // Both loads share one try, so a failed keyword fetch also drops the loaded tab.
            val selectedTab = appRepository.getLastSelectedTab()
            val recentSearchKeywords = historyRepository.getSearchKeywordHistories()
            _state.update { state ->
                state.copy(
                    selectedTab = selectedTab,
                    recentSearchKeywords = recentSearchKeywords,
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        // モーダルカスタムエリア
        try {
            userRepository.sendLoginCampaign()
            // Returns quietly when there is no modal. sendLoginCampaign has already run by then,
            // whether or not a modal exists.
            val customizeArea = customizeAreaRepository.getModalCustomizeArea() ?: return@launch
            // Home always shows the modal; the bookshelf only shows point expiration modals
            val shouldShowModal = when (_state.value.selectedTab) {
                TabItem.HOME -> true
                TabItem.BOOKSHELF -> listOf(
                    CustomizeAreaCategoryId.pointExpirationModalForDCF,
                    CustomizeAreaCategoryId.pointExpirationModalForNonDCF
                ).contains(customizeArea.categoryId)
                else -> false
            }
            if (shouldShowModal) _destination.emit(Destination.CustomizeAreaModal(customizeArea))
        } catch (e: AppException.Api.Unauthorized) {
            Timber.e(e)
            logout(e)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onResume(): Job = viewModelScope.launch {
        val displayMode = _state.value.displayMode

        when (displayMode) {
            DisplayMode.DEFAULT -> Unit
            DisplayMode.SEARCH -> crossSearchEopLogger.pageview()
            DisplayMode.SEARCH_RESULT -> crossSearchResultEopLogger.pageview()
        }

        try {
            val book = historyRepository
                .getRecentAccessBooks()
                .firstOrNull()
            // An empty history gives null, which clears any earlier book.
            _state.update { state ->
                state.copy(
                    recentAccessBook = book
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickHome(): Job = viewModelScope.launch {
        tabBarEopLogger.tapHome()
        // State changes before saving, so the tab switches even if saving fails. The next onCreate
        // may then restore the older tab.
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
}
