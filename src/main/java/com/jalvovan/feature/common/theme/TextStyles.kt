package com.jalvovan.feature.common.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * テキストスタイル定義
 *
 * 末尾の xSmall / small / medium / large / xLarge とその Bold 版はリニューアル前の定義であり、
 * 新規実装では利用しないこと。
 */
data class TextStyles(
    /** 見出しXXL 40sp W700 LH48 */
    val headingXXL: TextStyle = TextStyle(
        fontSize = 40.sp,
        fontWeight = FontWeight.W700,
        lineHeight = 48.sp,
    ),

    /** 見出しXL 34sp W700 LH40 */
    val headingXL: TextStyle = TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.W700,
        lineHeight = 40.sp,
    ),

    /** 見出しL 28sp W700 LH36 */
    val headingL: TextStyle = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.W700,
        lineHeight = 36.sp,
    ),

    /** 見出しM 24sp W700 LH32 */
    val headingM: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.W700,
        lineHeight = 32.sp,
    ),

    /** 見出しS 20sp W700 LH24 */
    val headingS: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W700,
        lineHeight = 24.sp,
    ),

    /** 見出しXS 16sp W700 LH20 */
    val headingXS: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W700,
        lineHeight = 20.sp,
    ),

    /** 見出しXXS 14sp W700 LH20 */
    val headingXXS: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W700,
        lineHeight = 20.sp,
    ),

    /** 本文_Article 16sp Regular LH28 */
    val bodyArticle: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 28.sp,
    ),

    /** 本文M 16sp Regular LH24 */
    val bodyM: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 24.sp,
    ),

    /** 本文S 14sp Regular LH16 */
    val bodyS: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 16.sp,
    ),

    /** キャプションL 14sp Regular LH16 */
    val captionL: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 16.sp,
    ),

    /** キャプションL_Bold 14sp SemiBold LH16 */
    val captionLBold: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 16.sp,
    ),

    /** キャプションM 12sp Regular LH16 */
    val captionM: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 16.sp,
    ),

    /** キャプションM_Bold 12sp SemiBold LH16 */
    val captionMBold: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 16.sp,
    ),

    /** キャプションS 11sp Regular LH16 */
    val captionS: TextStyle = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 16.sp,
    ),

    /** キャプションS_Bold 11sp SemiBold LH16 */
    val captionSBold: TextStyle = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 16.sp,
    ),

    /** キャプションXS 10sp Regular LH16 */
    val captionXS: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 16.sp,
    ),

    /** キャプションXS_Bold 10sp SemiBold LH16 */
    val captionXSBold: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 16.sp,
    ),

    // 以下はリニューアル前のレガシー定義。新規実装では利用しないこと。

    @Deprecated("リニューアル前の定義のため、新規実装では使用しないこと")
    val xSmall: TextStyle = TextStyle(fontSize = 12.sp),
    @Deprecated("リニューアル前の定義のため、新規実装では使用しないこと")
    val xSmallBold: TextStyle = xSmall.copy(fontWeight = FontWeight.Bold),

    @Deprecated("リニューアル前の定義のため、新規実装では使用しないこと")
    val small: TextStyle = TextStyle(fontSize = 14.sp),
    @Deprecated("リニューアル前の定義のため、新規実装では使用しないこと")
    val smallBold: TextStyle = small.copy(fontWeight = FontWeight.Bold),

    @Deprecated("リニューアル前の定義のため、新規実装では使用しないこと")
    val medium: TextStyle = TextStyle(fontSize = 16.sp),
    @Deprecated("リニューアル前の定義のため、新規実装では使用しないこと")
    val mediumBold: TextStyle = medium.copy(fontWeight = FontWeight.Bold),

    @Deprecated("リニューアル前の定義のため、新規実装では使用しないこと")
    val large: TextStyle = TextStyle(fontSize = 20.sp),
    @Deprecated("リニューアル前の定義のため、新規実装では使用しないこと")
    val largeBold: TextStyle = large.copy(fontWeight = FontWeight.Bold),

    @Deprecated("リニューアル前の定義のため、新規実装では使用しないこと")
    val xLarge: TextStyle = TextStyle(fontSize = 24.sp),
    @Deprecated("リニューアル前の定義のため、新規実装では使用しないこと")
    val xLargeBold: TextStyle = xLarge.copy(fontWeight = FontWeight.Bold),
)

/**
 * Reads outside any provider get TextStyles().
 */
val localTextStyles = staticCompositionLocalOf { TextStyles() }
