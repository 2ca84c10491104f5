/*
 * Draws one full-width, tappable row of the e-book About list, with a fixed info icon followed by
 * the caller's title, and calls the caller's onClick on a tap anywhere in the row.
 */
package com.jalvovan.feature.product.ebook.about.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.product.ebook.R

/**
 * One entry of the e-book About list: the info icon and the title, the whole row being the click
 * target. The divider below it is drawn by the screen.
 */
@Composable
internal fun EbookAboutRow(
    title: String,
    onClick: () -> Unit,
) {
    // The minimum height of 48dp keeps a single-line title row as tall as the icon box, and the
    // click region covers that whole area.
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 48dp box with 6dp horizontal padding leaves 36dp of width (48 - 2 × 6) for the glyph.
        // Color.Unspecified keeps the drawable's own colours, and a null description leaves the
        // icon out of accessibility.
        Icon(
            painter = painterResource(R.drawable.ebook_icon_info),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .padding(horizontal = 6.dp),
            tint = Color.Unspecified,
        )
        // weight(1f) gives the title all width left after the icon. Longer titles stop at two
        // lines, ending with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.textStyles.medium,
        )
    }
}
