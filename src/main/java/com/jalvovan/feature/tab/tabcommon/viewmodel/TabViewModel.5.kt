package com.jalvovan.feature.tab.tabcommon.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.TabItem
import com.jalvovan.domain.eop.logger.TabBarEopLogger
import com.jalvovan.domain.repository.AppRepository
import com.jalvovan.domain.repository.SearchRepository
import com.jalvovan.domain.utility.ExternalApp
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class TabViewModel
    constructor(
        private val appRepository: AppRepository,
        private val searchRepository: SearchRepository,
        private val tabBarEopLogger: TabBarEopLogger,
    ) : ViewModel() {
        private val _state = MutableStateFlow(UiState())

        // No replay, so a destination emitted while nothing is collecting is dropped, and emit
        // suspends until current collectors take it.
        private val _destination = MutableSharedFlow<Destination>()

        // Returns the Job so callers can wait for or cancel the emission.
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

        fun onClickStoreConfirmOkDoNotShowAgain(): Job =
            viewModelScope.launch {
                tabBarEopLogger.tapStoreAlertAlwaysOk()
                // The preference is saved only after the navigation event has been emitted; a
                // failure in either is logged and not rethrown.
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
                // Store taps open an external link instead of changing selectedTabItem; only this
                // handler switches tabs.
                _state.update { it.copy(selectedTabItem = TabItem.OTHER) }
            }

        fun onClickOpenLicenseOk(): Job =
            viewModelScope.launch {
                _destination.emit(Destination.ExternalApp(ExternalApp.LicencePage.url))
            }

        fun onSearchFocusChanged(isFocused: Boolean): Job =
            viewModelScope.launch {
                _state.update { it.copy(isSearchFocused = isFocused) }
            }

        fun onSearchQueryChanged(value: TextFieldValue): Job =
            viewModelScope.launch {
                // The query is stored before the lookup so the field shows the input even if
                // fetching suggestions fails.
                _state.update { it.copy(searchQuery = value) }
                try {
                    val suggestKeywords = searchRepository.getSuggestKeywords(value.text)
                    _state.update { it.copy(suggestionKeywords = suggestKeywords) }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
    }
