/*
 * A row holding an equalizer icon and the filter-all label that acts as a single tap target. The
 * enabled flag both gates clicks on the whole row and dims the icon and text together. The
 * caller's modifier comes first in the chain, so the padding added here sits inside the clickable
 * area.
 */
package com.jalvovan.feature.common.compose.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun FilterAllButton(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .clickable(
                enabled = enabled,
                onClick = onClick,
            )
            .padding(vertical = 8.dp, horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a null content description, so only the label text is announced for
        // accessibility.
        Icon(
            modifier = Modifier.size(size = 20.dp),
            painter = painterResource(R.drawable.common_icon_equalizer),
            contentDescription = null,
            tint = if (enabled) {
                MaterialTheme.colors.textAccent
            } else {
                MaterialTheme.colors.textAccent.copy(alpha = 0.38f)
            },
        )

        // A 4dp gap separates the 20dp icon from the label.
        Spacer(modifier = Modifier.width(width = 4.dp))

        Text(
            text = stringResource(R.string.common_filter_all),
            color = if (enabled) {
                MaterialTheme.colors.textAccent
            } else {
                MaterialTheme.colors.textAccent.copy(alpha = 0.38f)
            },
            style = MaterialTheme.textStyles.bodyS,
        )
    }
}
