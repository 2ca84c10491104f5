/*
 * Shows a section title in the headingXS style with the theme's default text color. Callers set
 * placement through the modifier, which is passed straight to Text.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun SectionHeader(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = text,
        color = MaterialTheme.colors.textDefault,
        style = MaterialTheme.textStyles.headingXS
    )
}
