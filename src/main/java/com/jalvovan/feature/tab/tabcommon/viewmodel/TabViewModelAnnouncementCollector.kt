/*
 * Writes each received announcement into the view model's state, replacing the one currently
 * shown.
 */
package com.jalvovan.feature.tab.tabcommon.viewmodel

import com.jalvovan.domain.data.Announcement

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TabViewModelAnnouncementCollector(
    private val viewModel: TabViewModel
) : FlowCollector<Announcement> {

    override suspend fun emit(value: Announcement) {
        viewModel._state.update { it.copy(announcement = value) }
    }
}
