/*
 * Renders a customize area as a full-width, clickable image banner. Coil loads the picture
 * asynchronously from the area's image URL, and the area's title serves as the accessibility
 * description.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.jalvovan.domain.data.customizearea.CustomizeArea

@Composable
fun CustomizeAreaBanner(
    customizeArea: CustomizeArea,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The 30:7 aspect ratio sets the height from the width, so a 300dp-wide banner is 70dp tall.
    // Fit keeps the whole image visible and leaves empty space when the image's own ratio differs.
    // Because clip comes before clickable, the press ripple is rounded too.
    AsyncImage(
        model = customizeArea.imageUrl.toString(),
        contentDescription = customizeArea.title,
        contentScale = ContentScale.Fit,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(30f / 7f)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
    )
}
