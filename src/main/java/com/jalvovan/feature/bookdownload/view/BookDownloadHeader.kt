/*
 * Shows a full-width section title on the section-header background in inverse text colour; the
 * download list uses it for its headings.
 */
package com.jalvovan.feature.bookdownload.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

/**
 * Caller modifiers go first, and background comes before padding, so the coloured band also covers
 * the 8 by 4 dp inset around the text.
 */
@Composable
internal fun BookDownloadHeader(
    title: String,
    modifier: Modifier = Modifier,
) = Text(
    text = title,
    modifier = modifier
        .fillMaxWidth()
        .background(MaterialTheme.colors.backgroundSectionHeader)
        .padding(horizontal = 8.dp, vertical = 4.dp),
    color = MaterialTheme.colors.textInverse,
    style = MaterialTheme.textStyles.headingXXS,
)
