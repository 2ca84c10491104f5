/*
 * Holds three fixed composable lambdas for store search result list items: a gap, an empty-result
 * message and a gap below the navigation bar inset. Because each is a val in an object, callers
 * reuse the same lambda instance every time rather than creating a new one.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult.storesearch

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.tab.tabcommon.R
import com.jalvovan.feature.tab.tabcommon.view.searchresult.SearchResultEmpty

internal object ComposableSingletonsStoreSearchResultView {
    val spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(20.dp)
        )
    }

    /**
     * The message fills the width with 20 dp padding on every side, and its text is read from a
     * string resource.
     */
    val emptyTitle: @Composable LazyItemScope.() -> Unit = {
        SearchResultEmpty(
            text = stringResource(R.string.tabcommon_search_result_empty_title_store),
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
        )
    }

    /**
     * The inset padding is applied before the height, so the 20 dp sits inside the padding and the
     * total height is the bar inset plus 20 dp.
     */
    val navigationBarSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .navigationBarsPadding()
                .height(20.dp),
        )
    }
}
