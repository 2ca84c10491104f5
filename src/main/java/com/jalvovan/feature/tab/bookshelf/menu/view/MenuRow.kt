/*
 * Builds one full-width clickable menu row: a 20 dp icon, then a label filling the remaining
 * width, inset 20 dp at both ends. A single colour chosen from isDangerous tints both the icon and
 * the text, and taps anywhere on the row reach onClick.
 */
package com.jalvovan.feature.tab.bookshelf.menu.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

/**
 * One row of the bookshelf menu sheet. A dangerous row shows its icon and text in the
 * destructive colour.
 */
@Composable
internal fun MenuRow(
    icon: Painter,
    text: String,
    isDangerous: Boolean,
    onClick: () -> Unit
) {
    val color = if (isDangerous) MaterialTheme.colors.textDestructive else MaterialTheme.colors.textDefault
    // The 48 dp minimum keeps a usable touch target, and wrapped text can still make the row
    // taller.
    Row(Modifier
        .fillMaxWidth()
        .heightIn(min = 48.dp)
        .clickable { onClick() }, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(20.dp))
        Icon(
            modifier = Modifier.size(20.dp),
            painter = icon,
            contentDescription = null,
            tint = color,
        )
        Spacer(modifier = Modifier.width(10.dp))
        // Weight 1f gives the label the leftover width, keeping the trailing 20 dp spacer at the
        // right edge while long text wraps.
        Text(
            modifier = Modifier.padding(vertical = 8.dp).weight(1f),
            text = text,
            color = color,
            style = MaterialTheme.textStyles.bodyM
        )
        Spacer(modifier = Modifier.width(20.dp))
    }
}
