/*
 * Maps each marker color enum value to a display string resource and to a fixed Compose color.
 * Both mappings are exhaustive `when` expressions, so adding a Color value stops compilation until
 * it is mapped in both places.
 */
package com.jalvovan.feature.common.ext.domain.data.product.applicationbook

import androidx.compose.ui.graphics.Color
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.feature.common.R

fun ApplicationBookMarker.Color.toStringResourceId(): Int {
    // Used as a value, so the `when` must cover every Color; no else branch is needed.
    val id = when (this) {
        ApplicationBookMarker.Color.YELLOW -> R.string.common_marker_color_yellow
        ApplicationBookMarker.Color.GREEN -> R.string.common_marker_color_green
        ApplicationBookMarker.Color.BLUE -> R.string.common_marker_color_blue
        ApplicationBookMarker.Color.PURPLE -> R.string.common_marker_color_purple
        ApplicationBookMarker.Color.RED -> R.string.common_marker_color_red
    }
    return id
}

fun ApplicationBookMarker.Color.toComposeColor(): Color =
    when (this) {
        ApplicationBookMarker.Color.YELLOW -> Color(0xFFFFF200)
        ApplicationBookMarker.Color.GREEN -> Color(0xFFBFFF8B)
        ApplicationBookMarker.Color.BLUE -> Color(0xFF7FEBFF)
        ApplicationBookMarker.Color.PURPLE -> Color(0xFFEE82EE)
        ApplicationBookMarker.Color.RED -> Color(0xFFFF7F91)
    }
