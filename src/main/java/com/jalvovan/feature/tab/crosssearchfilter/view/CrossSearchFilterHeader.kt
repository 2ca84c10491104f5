/*
 * Draws a sheet title as one text line in the theme's default text colour and XS heading style. It
 * is indented 30dp on both sides, and the caller's modifier is applied before that padding.
 */
package com.jalvovan.feature.tab.crosssearchfilter.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
internal fun CrossSearchFilterHeader(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = title,
        modifier = modifier.padding(horizontal = 30.dp),
        color = MaterialTheme.colors.textDefault,
        style = MaterialTheme.textStyles.headingXS
    )
}
