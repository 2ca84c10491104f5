/*
 * Shows one suggested keyword as a full-width, tappable line of themed text, laid out the same way
 * as SearchHistoryRow. A tap passes the keyword back through onClick; the row keeps no state and
 * does not act on the keyword itself.
 */
package com.jalvovan.feature.tab.tabcommon.view.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun SearchSuggestRow(
    keyword: String,
    onClick: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(keyword) }
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // No line limit is set, so a long keyword wraps onto more lines and the row grows taller,
        // with the text kept at the top.
        Text(
            text = keyword,
            color = MaterialTheme.colors.textDefault,
            style = MaterialTheme.textStyles.bodyM,
        )
    }
}
