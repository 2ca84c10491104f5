/*
 * A collector that calls loadRecentAccessBooks on the given view model for each emitted Unit.
 */
package com.jalvovan.feature.tab.home.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private class RecentAccessBooksCollector(
    private val viewModel: HomeTabViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.loadRecentAccessBooks()
    }
}
