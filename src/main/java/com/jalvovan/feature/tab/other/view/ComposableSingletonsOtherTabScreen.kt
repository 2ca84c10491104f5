/*
 * Holds two composable lambdas for the other tab's header: a title text in the theme's heading
 * style and black text color, and a center-aligned top app bar that shows that title on the theme
 * background.
 */
package com.jalvovan.feature.tab.other.view

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.tab.other.R

internal object ComposableSingletonsOtherTabScreen {
	// Title text of the other tab's top app bar
	val titleText: @Composable () -> Unit = @Composable {
		Text(
			text = stringResource(R.string.other_title),
			style = MaterialTheme.textStyles.headingXS,
			color = MaterialTheme.colors.textBlack,
		)
	}

	// Top app bar of the other tab
	val topAppBar: @Composable () -> Unit = @Composable {
		// Passes titleText as the title slot, so any change to the title's text or style also
		// shows up in this bar.
		CenterAlignedTopAppBar(
			title = titleText,
			colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
				containerColor = MaterialTheme.colors.bg,
			),
		)
	}
}
