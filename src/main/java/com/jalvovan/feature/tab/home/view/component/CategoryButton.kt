/*
 * Draws a tappable category label as a Material 3 button styled from the app theme's colors and
 * text styles. The caller supplies the label and click handler, and any modifier it passes is
 * extended with a minimum height rather than replaced.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun CategoryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // defaultMinSize keeps the button at least 48dp tall when short text would make it smaller,
    // but it does not override a minimum the caller's constraints already set.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colors.bgButton,
        ),
        contentPadding = PaddingValues(
            vertical = 8.dp,
            horizontal = 12.dp,
        )
    ) {
        // The text color is set explicitly from the theme rather than taken from the button's
        // default content color.
        Text(
            text = text,
            color = MaterialTheme.colors.iconButton,
            style = MaterialTheme.textStyles.headingXXS,
        )
    }
}
