/*
 * Holds two mutable internal composable lambdas with a BoxScope receiver, each set to draw
 * nothing, for use as empty box content.
 */
package com.jalvovan.feature.common.compose.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
object ComposableSingletonsBookImageKt {

	// Empty content slot
	internal var emptyContent: @Composable BoxScope.() -> Unit = {
	}

	// Empty content slot
	internal var secondEmptyContent: @Composable BoxScope.() -> Unit = {
	}
}
