/*
 * Draws a full-width, single-line section header: the name in bold inverse text on the
 * section-header background, ellipsized when too long.
 */
package com.jalvovan.feature.product.genericco.view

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
internal fun GenericcoSectionHeader(standardName: String) {
    // Background comes before padding, so its colour also fills the 8 dp and 4 dp padding;
    // swapping the two modifiers would leave that margin uncoloured.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.backgroundSectionHeader)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        text = standardName,
        color = MaterialTheme.colors.textInverse,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.textStyles.mediumBold,
    )
}
