/*
 * Holds fixed item bodies for the home screen's lazy grid: section headers with text from string
 * resources, and vertical spacers of set heights. Each one is a LazyGridItemScope extension lambda
 * that reads no outside state. The grid can therefore pass the same instance as an item's content
 * every time it builds its items.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.tab.home.R
import com.jalvovan.feature.tab.tabcommon.view.EmptyContentsView

// -- Lambdas composable simples (sem capturas) dos itens do grid da home,
// mantidas como valores top-level.

internal val EmptyContentsItem: @Composable LazyGridItemScope.() -> Unit = {
    EmptyContentsView(
        modifier = Modifier.padding(top = 100.dp)
    )
}

/**
 * A 40dp vertical gap, the same height as the other non-category spacers here.
 */
internal val RecentAccessSpacer: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(40.dp))
}

/**
 * The header text is looked up with stringResource during composition, so it follows the current
 * configuration's locale.
 */
internal val RecentAccessBooksHeader: @Composable LazyGridItemScope.() -> Unit = {
    SectionHeader(
        text = stringResource(R.string.home_recent_access_books),
    )
}

internal val RecentAccessBottomSpacer: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(40.dp))
}

internal val BestsellerBooksHeader: @Composable LazyGridItemScope.() -> Unit = {
    SectionHeader(
        text = stringResource(R.string.home_bestseller_books),
    )
}

internal val BestsellerSpacer: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(40.dp))
}

/**
 * Only the campaign header adds bottom padding, 10dp beneath its text.
 */
internal val CampaignHeader: @Composable LazyGridItemScope.() -> Unit = {
    SectionHeader(
        text = stringResource(R.string.home_campaign),
        modifier = Modifier.padding(bottom = 10.dp)
    )
}

internal val CampaignSpacer: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(40.dp))
}

internal val CategoryHeader: @Composable LazyGridItemScope.() -> Unit = {
    SectionHeader(
        text = stringResource(R.string.home_category),
    )
}

/**
 * Category spacers are 20dp, half the 40dp that the other spacers here use.
 */
internal val CategorySpacer: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(20.dp))
}

internal val CategoryBottomSpacer: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(20.dp))
}
