/*
 * Keeps fixed composable row contents for a lazy list of cross search results. They include an
 * empty-results message, a horizontal divider, a store section header and a closing gap that
 * clears the navigation bar. Each value is a LazyItemScope extension lambda held in an object, so
 * one instance is created and reused. The storeHeader lambda takes an Int argument, so callers
 * pass it where the item content receives an index.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult.crosssearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.tab.tabcommon.R
import com.jalvovan.feature.tab.tabcommon.view.searchresult.SearchResultEmpty

internal object ComposableSingletonsCrossSearchResultViewKt {
    /**
     * The message fills the row width and is inset by 20dp on every side.
     */
    internal val emptyTitle: @Composable (LazyItemScope.() -> Unit) = {
        SearchResultEmpty(
            text = stringResource(R.string.tabcommon_search_result_empty_title_book),
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
        )
    }

    /**
     * The 20dp horizontal inset lines the divider up with the header text padding, so the divider
     * does not run to the screen edges.
     */
    internal val divider: @Composable (LazyItemScope.() -> Unit) = {
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 20.dp),
            color = MaterialTheme.colors.border,
        )
    }

    /**
     * The background is applied before the padding, so the bg colour also covers the 20dp by 16dp
     * padded area. The header is therefore its text height plus 32dp tall.
     */
    internal val storeHeader: @Composable (LazyItemScope.(Int) -> Unit) = {
        Text(
            text = stringResource(R.string.tabcommon_search_result_cross_search_store_header),
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colors.bg)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            style = MaterialTheme.textStyles.headingXXS,
            color = MaterialTheme.colors.textGray,
        )
    }

    /**
     * The navigation bar padding comes before the height, so the spacer is the bar inset plus
     * 20dp, for example 48dp + 20dp = 68dp.
     */
    internal val navigationSpacer: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .navigationBarsPadding()
                .height(20.dp)
        )
    }
}
