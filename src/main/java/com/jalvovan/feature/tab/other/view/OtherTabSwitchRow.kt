/*
 * Draws a full-width settings row with a label on the left and a Switch on the right that shows
 * isOn. No state is held here: both the row and the switch only call onClick, so the caller must
 * flip isOn to change what is shown.
 */
package com.jalvovan.feature.tab.other.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun OtherTabSwitchRow(
    text: String,
    isOn: Boolean,
    onClick: () -> Unit
) {
    // Clickable on the whole Row, with a 48 dp minimum height, makes any tap in the row act like
    // toggling the switch.
    Row(Modifier
        .fillMaxWidth()
        .heightIn(min = 48.dp)
        .clickable { onClick() }, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(20.dp))
        // weight(1f) lets the label take whatever width the 50 dp of spacers and the switch leave,
        // which pins the switch to the end edge.
        Text(
            modifier = Modifier.weight(1f).padding(vertical = 8.dp),
            text = text,
            color = MaterialTheme.colors.textDefault,
            style = MaterialTheme.textStyles.bodyM
        )
        Spacer(modifier = Modifier.width(10.dp))
        // The new checked value is ignored and onClick is called, so a tap on the switch does the
        // same as a tap on the row. The switch only moves once the caller recomposes it with a new
        // isOn.
        Switch(checked = isOn, onCheckedChange = { onClick() })
        Spacer(modifier = Modifier.width(20.dp))
    }
}
