/*
 * Draws one tab of a tab row as a clickable box that shares the row width with its sibling tabs
 * and centres its label. When selected, the tab uses the active text color and an underline.
 * Selection comes entirely from the caller's isSelected flag, and a click only calls onClick.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun RowScope.SearchResultTab(text: String, isSelected: Boolean, onClick: () -> Unit) {
    // weight(1F) needs RowScope, which is why this is an extension on it; with three such tabs,
    // each gets a third of the row.
    Box(
        modifier = Modifier
            .clickable(onClick = onClick)
            .heightIn(min = 48.dp)
            .weight(1F),
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            style = MaterialTheme.textStyles.headingXS,
            color = if (isSelected) MaterialTheme.colors.textTabActive else MaterialTheme.colors.textTab,
        )
        // The 2 dp divider is drawn only for the selected tab, at the bottom edge, in the same
        // color as the active label.
        if (isSelected) {
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 2.dp,
                color = MaterialTheme.colors.textTabActive,
            )
        }
    }
}
