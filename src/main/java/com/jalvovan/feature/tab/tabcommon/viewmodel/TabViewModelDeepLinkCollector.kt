/*
 * Handles each deep link from the view model: it consumes the link in the repository, maps it to a
 * tab, shows that tab and saves it as the last selected one.
 */
package com.jalvovan.feature.tab.tabcommon.viewmodel

import com.jalvovan.domain.data.TabItem
import com.jalvovan.domain.data.deeplink.DeepLink

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TabViewModelDeepLinkCollector(
    private val viewModel: TabViewModel
) : FlowCollector<DeepLink> {

    override suspend fun emit(value: DeepLink) {
        viewModel.deepLinkRepository.consumeDeepLink()
        // The when is an expression with one branch, so Home is the only DeepLink case it has to
        // cover.
        val selectedTab = when (value) {
            is DeepLink.Home -> TabItem.HOME
        }
        viewModel._state.update { it.copy(selectedTab = selectedTab) }
        viewModel.appRepository.setLastSelectedTab(selectedTab)
    }
}
