/*
 * Draws the heading above the list of past searches: a themed title on the left and a "delete all"
 * text button on the right. A tap on the button only calls onClickDeleteAll; the header holds no
 * state and clears nothing itself.
 */
package com.jalvovan.feature.tab.tabcommon.view.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.tab.tabcommon.R

@Composable
fun SearchHistoryHeader(
    modifier: Modifier = Modifier,
    onClickDeleteAll: () -> Unit
) {

    // Padding is appended to the caller's modifier, so whatever that modifier already sets is
    // kept.
    Row(
        modifier = modifier.padding(start = 20.dp, end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.tabcommon_search_history_header),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textDefault,
            style = MaterialTheme.textStyles.headingXS
        )
        TextButton(
            onClick = onClickDeleteAll
        ) {
            Text(
                text = stringResource(R.string.tabcommon_search_history_delete_all),
                color = MaterialTheme.colors.textLink,
                style = MaterialTheme.textStyles.bodyM
            )
        }
    }
}
