/*
 * Keeps fixed composable row contents for a lazy list of book search results: a message shown when
 * nothing matched, a plain 20dp gap, and a closing gap that clears the navigation bar. Each value
 * is a LazyItemScope extension lambda held in an object, so it is created once and the same
 * instance is handed to every list that uses it.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult.booksearch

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

internal object ComposableSingletonsBookSearchResultViewKt {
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

    internal val spacer20: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(20.dp))
    }

    /**
     * The navigation bar padding comes before the height, so the 20dp is added below the inset: a
     * 48dp bar inset gives a 68dp spacer, and no inset gives 20dp.
     */
    internal val navigationSpacer: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .navigationBarsPadding()
                .height(20.dp)
        )
    }
}
