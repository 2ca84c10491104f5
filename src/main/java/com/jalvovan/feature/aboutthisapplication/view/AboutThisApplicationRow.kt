/*
 * Composable list row that shows one line of theme-styled text, start-aligned and vertically
 * centred, and calls onClick when tapped anywhere across its full width.
 */
package com.jalvovan.feature.aboutthisapplication.view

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
fun AboutThisApplicationRow(
	text: String,
	onClick: () -> Unit,
) {
	// Modifier order matters here: clickable comes before padding, so the touch area and ripple
	// cover the padded space and not just the text.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.clickable(onClick = onClick)
			.padding(horizontal = 20.dp, vertical = 16.dp),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		// Colour and style come from the app's MaterialTheme extensions, so every row follows the
		// shared theme.
		Text(
			text = text,
			color = MaterialTheme.colors.textDefault,
			style = MaterialTheme.textStyles.bodyM
		)
	}
}
