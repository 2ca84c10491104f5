package com.jalvovan.feature.common.theme.color

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Arguments are positional, so each slot's meaning comes from the Colors constructor's parameter
 * order. Adding or removing one shifts every later slot, and DarkColors must keep the same order.
 * Color(0xB3FBFBFB) is Gray01 at alpha 0xB3, about 70% (179/255).
 */
val LightColors: Colors = Colors(
    PrimitiveColor.Gray05,
    PrimitiveColor.Black,
    PrimitiveColor.Gray04,
    PrimitiveColor.White,
    PrimitiveColor.Main04,
    PrimitiveColor.Red04,
    PrimitiveColor.Gray03,
    PrimitiveColor.Main04,
    PrimitiveColor.Gray04,
    PrimitiveColor.Gray03,
    PrimitiveColor.Main06,
    PrimitiveColor.Gray03,
    PrimitiveColor.Main04,
    PrimitiveColor.Link,
    PrimitiveColor.Gray01,
    Color(0xB3FBFBFB),
    PrimitiveColor.Gray02,
    PrimitiveColor.Main01,
    PrimitiveColor.Main05,
    PrimitiveColor.White,
    PrimitiveColor.Main01,
    PrimitiveColor.Red04,
    Color(0xB3FBFBFB),
    Color(0xFFEDEDED),
    PrimitiveColor.Main01,
    PrimitiveColor.Gray03,
    PrimitiveColor.Main05,
    PrimitiveColor.Main04,
    PrimitiveColor.Gray02,
    PrimitiveColor.Yellow,
    Color(0xFFC0C0C2),
    PrimitiveColor.Gray02,
    PrimitiveColor.Gray03,
    Color(0xFFEBEBEB),
    Color(0xFFCDCDCD),
    PrimitiveColor.Main04,
    PrimitiveColor.Main,
    PrimitiveColor.GrayAlpha03,
    PrimitiveColor.GrayAlpha04,
    Color.White,
    Color(0xFF2196F3),
    Color(0xA09E9E9E),
    Color(0xFF9E9E9E),
    Color.Black,
    Color(0x89000000),
    Color.White,
    Color(0xFF4CAF50),
    Color.White,
    Color.LightGray,
    Color(0xFF7FEBFF),
    Color(0xFFBFFF8B),
    Color(0xFFEE82EE),
    Color(0xFFFF7F91),
    Color(0xFFFFF200),
)

/**
 * This uses only the Material 3 defaults, so it takes no values from LightColors or
 * PrimitiveColor.
 */
val LightColorScheme: ColorScheme = androidx.compose.material3.lightColorScheme()


/**
 * The last 17 entries, from GrayAlpha03 on, match LightColors exactly. Change both palettes to
 * keep them equal. Color(0xB3202026) is Main07 at about 70% alpha.
 */
val DarkColors: Colors = Colors(
    PrimitiveColor.Main02,
    PrimitiveColor.Main01,
    PrimitiveColor.Main03,
    PrimitiveColor.White,
    PrimitiveColor.Main03,
    PrimitiveColor.Red03,
    Color(0x80FFFFFF),
    PrimitiveColor.Main02,
    PrimitiveColor.Main02,
    PrimitiveColor.Gray04,
    PrimitiveColor.Main02,
    Color(0x33FFFFFF),
    PrimitiveColor.Main02,
    Color(0xFF99BBFF),
    PrimitiveColor.Main07,
    Color(0xB3202026),
    PrimitiveColor.Main06,
    PrimitiveColor.Main06,
    PrimitiveColor.Main04,
    PrimitiveColor.Main06,
    PrimitiveColor.Main06,
    PrimitiveColor.Red03,
    Color(0xB3202026),
    Color(0xFFFFFFFF),
    Color(0x9E5D5DA2),
    Color(0x33FFFFFF),
    PrimitiveColor.White,
    PrimitiveColor.Main03,
    PrimitiveColor.Main06,
    PrimitiveColor.Yellow,
    PrimitiveColor.Gray04,
    PrimitiveColor.Main06,
    PrimitiveColor.Main02,
    PrimitiveColor.Main06,
    Color(0x29FFFFFF),
    PrimitiveColor.Main03,
    PrimitiveColor.White,
    PrimitiveColor.GrayAlpha03,
    PrimitiveColor.GrayAlpha04,
    Color.White,
    Color(0xFF2196F3),
    Color(0xA09E9E9E),
    Color(0xFF9E9E9E),
    Color.Black,
    Color(0x89000000),
    Color.White,
    Color(0xFF4CAF50),
    Color.White,
    Color.LightGray,
    Color(0xFF7FEBFF),
    Color(0xFFBFFF8B),
    Color(0xFFEE82EE),
    Color(0xFFFF7F91),
    Color(0xFFFFF200),
)

/**
 * This uses only the Material 3 dark defaults, independent of DarkColors.
 */
val DarkColorScheme: ColorScheme = androidx.compose.material3.darkColorScheme()

/**
 * Providing a new value recomposes the whole provided subtree, not just its readers. Reads outside
 * any provider get Colors().
 */
val LocalColors = staticCompositionLocalOf { Colors() }
