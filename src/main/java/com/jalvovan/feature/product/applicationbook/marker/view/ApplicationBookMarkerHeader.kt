/*
 * Draws a full-width heading strip for one marker colour, showing that colour's localized name in
 * inverse text on a background of the same colour. Both `when` blocks have no `else`, so adding a
 * colour constant breaks compilation here until both mappings handle it.
 */
package com.jalvovan.feature.product.applicationbook.marker.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.product.applicationbook.R

@Composable
fun ApplicationBookMarkerHeader(color: ApplicationBookMarker.Color) {
    // Background is applied before padding, so the fill spans the whole width and also covers the
    // 8dp horizontal and 4dp vertical inset around the text.
    Text(
        text = stringResource(
            id = when (color) {
                // Picks the label's string resource by colour; it must stay in step with the
                // background mapping below.
                ApplicationBookMarker.Color.BLUE -> R.string.application_book_marker_color_blue
                ApplicationBookMarker.Color.GREEN -> R.string.application_book_marker_color_green
                ApplicationBookMarker.Color.PURPLE -> R.string.application_book_marker_color_purple
                ApplicationBookMarker.Color.RED -> R.string.application_book_marker_color_red
                ApplicationBookMarker.Color.YELLOW -> R.string.application_book_marker_color_yellow
            },
        ),
        style = MaterialTheme.textStyles.mediumBold,
        color = MaterialTheme.colors.textInverse,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = when (color) {
                    // Fills with the theme's marker colour matching the label chosen above.
                    ApplicationBookMarker.Color.BLUE -> MaterialTheme.colors.markerBlue
                    ApplicationBookMarker.Color.GREEN -> MaterialTheme.colors.markerGreen
                    ApplicationBookMarker.Color.PURPLE -> MaterialTheme.colors.markerPurple
                    ApplicationBookMarker.Color.RED -> MaterialTheme.colors.markerRed
                    ApplicationBookMarker.Color.YELLOW -> MaterialTheme.colors.markerYellow
                },
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
    )
}
