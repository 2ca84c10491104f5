package com.jalvovan.feature.common.theme

import androidx.compose.ui.graphics.Color

/**
 * Every slot defaults to Color.Unspecified, so Colors() sets no color; copy() replaces single
 * slots while the rest stay as they were.
 */
data class Colors(
    val backgroundPrimary: Color = Color.Unspecified,
    val backgroundAccent: Color = Color.Unspecified,
    val backgroundBottomBar: Color = Color.Unspecified,
    val backgroundSectionHeader: Color = Color.Unspecified,
    val textPrimary: Color = Color.Unspecified,
    val textSecondary: Color = Color.Unspecified,
    val textInverse: Color = Color.Unspecified,
    val checkboxBackground: Color = Color.Unspecified,
    val checkboxCheck: Color = Color.Unspecified,
    val border: Color = Color.Unspecified,
    val markerBlue: Color = Color.Unspecified,
    val markerGreen: Color = Color.Unspecified,
    val markerPurple: Color = Color.Unspecified,
    val markerRed: Color = Color.Unspecified,
    val markerYellow: Color = Color.Unspecified,
    val markerUnknown: Color = Color.Unspecified,
)
