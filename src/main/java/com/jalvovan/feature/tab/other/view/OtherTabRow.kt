/*
 * Draws one tappable, full-width list row holding a small icon and a text label, both tinted with
 * the theme's default text color. The row is inset 20 dp from each edge, and a tap anywhere on it
 * calls onClick.
 */
package com.jalvovan.feature.tab.other.view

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

@Composable
fun OtherTabRow(
    icon: Painter,
    text: String,
    onClick: () -> Unit
) {
    // The 48 dp minimum height keeps the touch target usable while still letting wrapped text make
    // the row taller. Because clickable sits on the Row, the spacers also respond to taps.
    Row(Modifier
        .fillMaxWidth()
        .heightIn(min = 48.dp)
        .clickable { onClick() }, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(20.dp))
        // A null contentDescription makes accessibility services skip the icon, so the text label
        // alone describes the row.
        Icon(
            modifier = Modifier.size(20.dp),
            painter = icon,
            contentDescription = null,
            tint = MaterialTheme.colors.textDefault,
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives the label all the width left after 70 dp of fixed content (20 + 20 + 10
        // + 20). Long text therefore wraps rather than pushing the trailing spacer off screen.
        Text(
            modifier = Modifier.padding(vertical = 8.dp).weight(1f),
            text = text,
            color = MaterialTheme.colors.textDefault,
            style = MaterialTheme.textStyles.bodyM
        )
        Spacer(modifier = Modifier.width(20.dp))
    }
}
