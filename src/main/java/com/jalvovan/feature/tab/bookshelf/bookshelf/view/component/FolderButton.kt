/*
 * Draws a pill-shaped, clickable folder chip with a single line of text. Its background, border
 * and text colors switch between the selected and unselected theme colors, based on isSelected.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
internal fun FolderButton(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Modifier order matters here. Clip comes before background and clickable, so the fill and the
    // touch ripple stay inside the rounded shape. Padding comes last, so the 16 by 6 dp inset is
    // inside the clickable area. The 99 dp radius is more than half of the 32 dp minimum height,
    // so both ends are fully round.
    Box(
        modifier = Modifier
            .heightIn(min = 32.dp)
            .clip(shape = RoundedCornerShape(99.dp))
            .background(
                color = if (isSelected) MaterialTheme.colors.bgFolderSelected
                else MaterialTheme.colors.bg,
            )
            .border(
                width = 1.dp,
                color = if (isSelected) MaterialTheme.colors.borderFolderSelected
                else MaterialTheme.colors.borderFolder,
                shape = RoundedCornerShape(99.dp),
            )
            .clickable(
                role = Role.Button,
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 6.dp),

        contentAlignment = Alignment.Center,
    ) {
        // A long folder name is cut to one line and ends in an ellipsis, so the chip never grows
        // taller than one text line plus padding.
        Text(
            text = text,
            color = if (isSelected) MaterialTheme.colors.textButton
            else MaterialTheme.colors.textDefault,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.textStyles.bodyS,
        )
    }
}
