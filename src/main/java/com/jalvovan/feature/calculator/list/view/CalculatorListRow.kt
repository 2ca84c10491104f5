/*
 * Draws one tappable calculator entry for a list: a full-width row at least 48dp tall whose label
 * comes from the calculator's name string resource, inset by 20dp on each side. A tap anywhere on
 * the row calls the caller's onClick. Text color and style come from the app's theme extensions on
 * MaterialTheme.
 */
package com.jalvovan.feature.calculator.list.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalvovan.feature.calculator.common.Calculator
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
internal fun CalculatorListRow(calculator: Calculator, onClick: () -> Unit) {
    // heightIn sets only a minimum, so a name that wraps makes the row taller rather than being
    // clipped. clickable comes after the size modifiers, so the touch area covers the whole sized
    // row, spacers included.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier
            .width(
                width = 20.dp
            ))

        // weight(1f) gives the text all the width left after the two fixed spacers; for example, a
        // 360dp row leaves 320dp for the label.
        Text(
            modifier = Modifier
                .padding(
                    vertical = 16.dp
                )
                .weight(
                    weight = 1f
                ),
            text = stringResource(id = calculator.nameResId),
            color = MaterialTheme.colors.textDefault,
            style = MaterialTheme.textStyles.bodyM

        )

        // The trailing spacer repeats the 20dp inset on the right, so the weighted text does not
        // run to the row's edge.
        Spacer(modifier = Modifier
            .width(
                width = 20.dp
            ))
    }
}
