/*
 * Renders one tappable row of a marker color filter: a filled dot in that color followed by a
 * label naming the color. A tap anywhere across the full-width row hands the row's own color back
 * through onClick, so the caller decides what selecting it means. The row only reads the color it
 * is given and holds no state of its own.
 */
package com.jalvovan.feature.marker.filter.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.ext.domain.data.product.applicationbook.toComposeColor
import com.jalvovan.feature.common.ext.domain.data.product.applicationbook.toStringResourceId
import com.jalvovan.feature.marker.R

@Composable
internal fun MarkerFilterColorRow(
    color: ApplicationBookMarker.Color,
    onClick: (ApplicationBookMarker.Color) -> Unit
) {
    // clickable comes before padding in the chain, so the touch target also covers the 30dp by
    // 18dp padded area and not just the dot and label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(color) }
            .padding(horizontal = 30.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val colorSize = 20.dp

        // The Box has no content; all it draws is its background in CircleShape, which gives a
        // 20dp round swatch colored by toComposeColor.
        Box(
            modifier = Modifier
                .size(colorSize)
                .background(
                    color = color.toComposeColor(),
                    shape = CircleShape
                )
        )

        Spacer(Modifier.width(10.dp))

        // The color's own name resource is resolved first and passed as the format argument of
        // marker_filter_color, so the label's wording comes from that outer string.
        Text(
            text = stringResource(
                id = R.string.marker_filter_color,
                stringResource(color.toStringResourceId())
            ),
            color = MaterialTheme.colors.textDefault,
            style = MaterialTheme.textStyles.bodyM
        )
    }
}
