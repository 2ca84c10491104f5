/*
 * Shows an empty-search-result notice as a column aligned to the top and start, with a heading
 * from the caller above a fixed description from this module's string resources. The caller's
 * modifier goes to the outer column, so the caller sets size and padding.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.tab.tabcommon.R

@Composable
fun SearchResultEmpty(text: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            color = MaterialTheme.colors.textDefault,
            style = MaterialTheme.textStyles.headingXS,
        )
        // A fixed 4 dp gap separates the heading from the description.
        Spacer(modifier = Modifier.height(4.dp))
        // The description is the same whatever heading is passed, and stringResource looks it up
        // for the current locale.
        Text(
            text = stringResource(id = R.string.tabcommon_search_result_empty_description),
            color = MaterialTheme.colors.textNote,
            style = MaterialTheme.textStyles.bodyS,
        )
    }
}
