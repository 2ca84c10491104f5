package com.jalvovan.feature.common.theme.color

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Arguments are positional, so each slot's meaning comes from the Colors constructor's parameter
 * order. Adding or removing one shifts every later slot, and darkColors must keep the same order.
 * Color(0xB3FBFBFB) is Gray01 at alpha 0xB3, about 70% (179/255).
 */
val lightColors: Colors = Colors(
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
 * This uses only the Material 3 defaults, so it takes no values from lightColors or
 * PrimitiveColor.
 */
val lightColorScheme: ColorScheme = androidx.compose.material3.lightColorScheme()


/**
 * The last 17 entries, from GrayAlpha03 on, match lightColors exactly. Change both palettes to
 * keep them equal. Color(0xB3202026) is Main07 at about 70% alpha.
 */
val darkColors: Colors = Colors(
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
 * This uses only the Material 3 dark defaults, independent of darkColors.
 */
val darkColorScheme: ColorScheme = androidx.compose.material3.darkColorScheme()

/**
 * Providing a new value recomposes the whole provided subtree, not just its readers. Reads outside
 * any provider get Colors().
 */
val localColors = staticCompositionLocalOf { Colors() }

/**
 * Every slot defaults to Color.Unspecified, so Colors() sets no color; copy() replaces single
 * slots while the rest stay as they were. The slot order is the order of the palettes' positional
 * arguments above: text, background, icon, border, overlay, then the slots that are the same in
 * both palettes. bgTranslucent, bgSub, bgTranslucentSub, bgDialog and iconSub are read by no
 * screen.
 */
data class Colors(
    val textDefault: Color = Color.Unspecified,
    val textBlack: Color = Color.Unspecified,
    val textGray: Color = Color.Unspecified,
    val textWhite: Color = Color.Unspecified,
    val textAccent: Color = Color.Unspecified,
    val textDestructive: Color = Color.Unspecified,
    val textPlaceholder: Color = Color.Unspecified,
    val textButton: Color = Color.Unspecified,
    val textInfo: Color = Color.Unspecified,
    val textSub: Color = Color.Unspecified,
    val textSearch: Color = Color.Unspecified,
    val textTab: Color = Color.Unspecified,
    val textTabActive: Color = Color.Unspecified,
    val textLink: Color = Color.Unspecified,
    val bg: Color = Color.Unspecified,
    val bgTranslucent: Color = Color.Unspecified,
    val bgSearch: Color = Color.Unspecified,
    val bgInfo: Color = Color.Unspecified,
    val bgButtonPrimary: Color = Color.Unspecified,
    val bgButton: Color = Color.Unspecified,
    val bgSub: Color = Color.Unspecified,
    val textNote: Color = Color.Unspecified,
    val bgTranslucentSub: Color = Color.Unspecified,
    val bgDialog: Color = Color.Unspecified,
    val bgFolderSelected: Color = Color.Unspecified,
    val iconReorder: Color = Color.Unspecified,
    val iconButton: Color = Color.Unspecified,
    val iconAccent: Color = Color.Unspecified,
    val iconInverse: Color = Color.Unspecified,
    val iconStartActive: Color = Color.Unspecified,
    val iconStar: Color = Color.Unspecified,
    val iconSub: Color = Color.Unspecified,
    val icon: Color = Color.Unspecified,
    val borderOld: Color = Color.Unspecified,
    val borderFolder: Color = Color.Unspecified,
    val borderFolderSelected: Color = Color.Unspecified,
    val text1: Color = Color.Unspecified,
    val overlayDefault: Color = Color.Unspecified,
    val markerUnknown: Color = Color.Unspecified,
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
)
