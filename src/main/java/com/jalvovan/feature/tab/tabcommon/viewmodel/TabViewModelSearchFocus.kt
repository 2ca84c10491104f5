package com.jalvovan.feature.tab.tabcommon.viewmodel

import androidx.lifecycle.viewModelScope

import com.jalvovan.domain.data.TabItem

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun TabViewModel.onSearchFocusChanged(isFocused: Boolean) {
    viewModelScope.launch {
        // Only gaining focus logs and switches to search mode. Losing focus changes nothing.
        if (!isFocused) return@launch

        // Only the home and bookshelf tabs log the tap; other tabs skip it.
        when (_state.value.selectedTab) {
            TabItem.HOME -> homeEopLogger.tapSearchBar()
            TabItem.BOOKSHELF -> bookshelfEopLogger.tapSearchBar()
            else -> {}
        }

        crossSearchEopLogger.pageview()
        _state.update { it.copy(displayMode = TabViewModel.DisplayMode.SEARCH) }
    }
}
