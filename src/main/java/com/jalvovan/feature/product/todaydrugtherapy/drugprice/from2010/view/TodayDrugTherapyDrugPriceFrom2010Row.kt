/*
 * Draws one drug price entry as a full-width row at least 48dp tall. The name fills the left side
 * and the price sits at its natural width on the right, with both texts centred vertically.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2010Item
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun TodayDrugTherapyDrugPriceFrom2010Row(
    item: TodayDrugTherapyDrugPriceFrom2010Item
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f makes the name take only the width the price leaves, so a long name wraps to
        // two lines and then ellipsizes instead of pushing the price off screen; a null name shows
        // as empty text.
        Text(
            text = item.name ?: "",
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textPrimary,
            style = MaterialTheme.textStyles.medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Spacer(modifier = Modifier.width(4.dp))
        // A null drugPrice shows as empty text; any other value is shown exactly as its toString()
        // returns it, with no formatting.
        Text(
            text = item.drugPrice?.toString() ?: "",
            color = MaterialTheme.colors.textPrimary,
            style = MaterialTheme.textStyles.medium
        )
        // This trailing 4dp spacer keeps the price off the row's right edge.
        Spacer(modifier = Modifier.width(4.dp))
    }
}
