/*
 * Shows the shared empty-contents message as centred text in the theme's default colour and bodyM
 * style.
 */
package com.jalvovan.feature.tab.tabcommon.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.tab.tabcommon.R

@Composable
fun EmptyContentsView(modifier: Modifier = Modifier) {
    // TextAlign.Center only centres lines within the text's own width, so the caller's modifier
    // must give it width, for example fillMaxWidth, for the message to look centred.
    Text(
        text = stringResource(R.string.tabcommon_empty_contents),
        modifier = modifier,
        color = MaterialTheme.colors.textDefault,
        style = MaterialTheme.textStyles.bodyM,
        textAlign = TextAlign.Center
    )
}
