/*
 * A tappable label in the accent color showing the select-all string, whose clicks go straight to
 * onClick only while enabled is true.
 */
package com.jalvovan.feature.common.compose.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun DeleteSelectAllButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // When enabled is false the label ignores taps but keeps its full accent color. The padding
    // stays inside the touch area.
    Text(
        modifier = Modifier
            .clickable(
                enabled = enabled,
                onClick = onClick,
            )
            .padding(vertical = 8.dp, horizontal = 4.dp),
        text = stringResource(R.string.common_delete_select_all),
        color = MaterialTheme.colors.textAccent,
        style = MaterialTheme.textStyles.bodyS,
    )
}
