/*
 * Draws a pill-shaped, clickable chip with a one-line label followed by a close icon, and the
 * whole chip calls onClick. Colours and text style come from the theme extensions.
 */
package com.jalvovan.feature.common.compose.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun FilterButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Caller modifiers go first. Clip comes before background so the fill is rounded. Clickable
    // comes before padding so the padded area also responds to taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(98.dp))
            .background(MaterialTheme.colors.bgButton)
            .clickable(
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The non-filling weight lets a long label shrink to leave room for the spacer and icon,
        // where it is cut with an ellipsis. A short label keeps its natural width.
        Text(
            text = text,
            modifier = Modifier.weight(1f, false),
            color = MaterialTheme.colors.textButton,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.textStyles.headingXXS
        )

        Spacer(Modifier.width(4.dp))

        // A null description leaves the icon unannounced, so only the label is read. The tint
        // matches the text.
        Icon(
            painter = painterResource(R.drawable.common_icon_close_fill),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colors.textButton
        )
    }
}
