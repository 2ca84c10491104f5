/*
 * Draws one full-width settings row: an icon, a title that fills the free width, and, only when a
 * checked state is given, a checkbox. Tapping the row or the checkbox calls the same onClick. The
 * row holds no state of its own, so the caller keeps isChecked and passes the new value back in
 * after handling the click.
 */
package com.jalvovan.feature.advancedsetting.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun AdvancedSettingRow(@DrawableRes iconRes: Int, @StringRes titleRes: Int, isChecked: Boolean? = null, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = stringResource(id = R.string.common_content_description_icon),
            tint = Color.Unspecified,
            modifier = Modifier
                .size(48.dp)
                .padding(6.dp)
        )
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textPrimary,
            style = MaterialTheme.textStyles.medium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        if (isChecked != null) {
            Checkbox(
                checked = isChecked,
                onCheckedChange = { onClick() },
                colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.checkboxBackground, checkmarkColor = MaterialTheme.colors.checkboxCheck))
        }
    }
}
