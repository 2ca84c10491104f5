/*
 * Draws a section heading for the marker filter list in the shared heading style and default text
 * color.
 */
package com.jalvovan.feature.marker.filter.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
internal fun MarkerFilterHeader(
    text: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is kept and 30dp horizontal padding is added to it, the same inset the
    // color rows use, so headings and rows line up.
    Text(
        text = text,
        modifier = modifier.padding(horizontal = 30.dp),
        color = MaterialTheme.colors.textDefault,
        style = MaterialTheme.textStyles.headingXS,
    )
}
