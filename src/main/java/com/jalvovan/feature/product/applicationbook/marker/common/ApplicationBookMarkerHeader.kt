/*
 * Renders a full-width label that names a marker colour, with that same colour as its background.
 * Two parallel `when` expressions over `Marker.Color` pick the text resource and the theme fill,
 * so each colour gets both a name and a matching swatch. The text always uses the inverse text
 * colour and medium bold style, so it stays legible on every fill.
 */
package com.jalvovan.feature.product.applicationbook.marker.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.product.applicationbook.Marker
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.product.applicationbook.R

@Composable
fun ApplicationBookMarkerHeader(color: Marker.Color) {
    // The background is applied before the padding, so the fill covers the 8dp by 4dp padded area
    // around the text and not just the glyph bounds.
    Text(
        text = stringResource(
            when (color) {
                // Neither `when` has an else branch, so adding a constant to `Marker.Color` stops
                // compilation here until it gets both a label and a fill.
                Marker.Color.BLUE -> R.string.application_book_marker_color_blue
                Marker.Color.GREEN -> R.string.application_book_marker_color_green
                Marker.Color.PURPLE -> R.string.application_book_marker_color_purple
                Marker.Color.RED -> R.string.application_book_marker_color_red
                Marker.Color.YELLOW -> R.string.application_book_marker_color_yellow
                Marker.Color.UNKNOWN -> R.string.application_book_marker_color_unknown
            },
        ),
        modifier = Modifier
            .fillMaxWidth()
            .background(
                when (color) {
                    // UNKNOWN gets its own fill, so an unrecognised colour still draws a header.
                    Marker.Color.BLUE -> MaterialTheme.colors.markerBlue
                    Marker.Color.GREEN -> MaterialTheme.colors.markerGreen
                    Marker.Color.PURPLE -> MaterialTheme.colors.markerPurple
                    Marker.Color.RED -> MaterialTheme.colors.markerRed
                    Marker.Color.YELLOW -> MaterialTheme.colors.markerYellow
                    Marker.Color.UNKNOWN -> MaterialTheme.colors.markerUnknown
                },
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = MaterialTheme.colors.textInverse,
        style = MaterialTheme.textStyles.mediumBold,
    )
}
