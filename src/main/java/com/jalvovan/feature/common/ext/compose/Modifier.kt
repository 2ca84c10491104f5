/*
 * Lets content measure wider than its parent by twice negativeMargin, for example to span the
 * parent's horizontal padding.
 */
package com.jalvovan.feature.common.ext.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp

public fun Modifier.horizontalNegativeMarginLayout(negativeMargin: Dp): Modifier =
    layout { measurable, constraints ->
        val widthOffset = negativeMargin.roundToPx() * 2
        // With a 16dp margin at density 2, widthOffset is 64 px, so a maxWidth of 360 px becomes
        // 424.
        val newConstraints = constraints.copy(
            maxWidth = constraints.maxWidth + widthOffset
        )
        val placeable = measurable.measure(newConstraints)

        layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
