/*
 * Renders a section heading for the drug price list: a single full-width line of the given name in
 * inverse text on the section-header background colour.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
internal fun TodayDrugTherapyDrugPriceFrom2013SectionHeader(
    standardName: String,
) {
    // Background is applied before padding, so the colour fills the whole padded area. Text longer
    // than one line is cut with an ellipsis.
    Text(
        text = standardName,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.backgroundSectionHeader,
            )
            .padding(horizontal = 8.dp, vertical = 4.dp)
        ,
        color = MaterialTheme.colors.textInverse,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.textStyles.mediumBold,
    )
}
