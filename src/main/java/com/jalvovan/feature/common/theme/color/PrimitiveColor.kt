/*
 * Holds fixed ARGB colors that lightColors and darkColors pick by name; they are plain vals with
 * no state or call order.
 */
package com.jalvovan.feature.common.theme.color

import androidx.compose.ui.graphics.Color

object PrimitiveColor {
    val Accent = Color(0xFFBA1064)
    val Main = Color(0xFF000066)
    val Link = Color(0xFF0033CC)
    val Yellow = Color(0xFFFFA700)
    val White = Color(0xFFFFFFFF)

    val Gray01 = Color(0xFFFBFBFB)
    val Gray02 = Color(0xFFEBEBEB)
    val Gray03 = Color(0xFFADADAD)
    val Gray04 = Color(0xFF707070)
    val Gray05 = Color(0xFF333333)
    val Black = Color(0xFF000000)
    /**
     * The GrayAlpha steps are black at alpha 0x0D, 0x1A, 0x33 and 0x66, about 5%, 10%, 20% and
     * 40%; for example, 0x33 is 51/255.
     */
    val GrayAlpha01 = Color(0x0D000000)
    val GrayAlpha02 = Color(0x1A000000)
    val GrayAlpha03 = Color(0x33000000)
    val GrayAlpha04 = Color(0x66000000)
    val Red01 = Color(0xFFFCF1F1)
    val Red02 = Color(0xFFF0BABA)
    val Red03 = Color(0xFFE68B8B)
    val Red04 = Color(0xFFCC1818)
    val Turquoise01 = Color(0xFFE8F6F6)
    val Turquoise02 = Color(0xFFBFE9EA)
    val Turquoise03 = Color(0xFF7FCBCC)
    val Turquoise04 = Color(0xFF3EACAE)

    val Main01 = Color(0xFFEBEBF4)
    val Main02 = Color(0xFFCCCCE0)
    val Main03 = Color(0xFF8A8ABA)
    val Main04 = Color(0xFF5D5DA2)
    /**
     * Main05 equals Main but is a separate val, so editing one leaves the other unchanged.
     */
    val Main05 = Color(0xFF000066)
    val Main06 = Color(0xFF292933)
    val Main07 = Color(0xFF202026)

}
