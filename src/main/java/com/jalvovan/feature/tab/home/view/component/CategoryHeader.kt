/*
 * Shows a plain, non-clickable category title in the theme's gray text color, using the same
 * headingXXS style as CategoryButton so headers and buttons match in size.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun CategoryHeader(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colors.textGray,
        style = MaterialTheme.textStyles.headingXXS,
    )
}
