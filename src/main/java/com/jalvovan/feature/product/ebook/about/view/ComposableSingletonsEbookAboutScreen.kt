package com.jalvovan.feature.product.ebook.about.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors

/**
 * Back arrow of the About top bar, drawn like the Version screen's EbookVersionBackIcon.
 */
internal val ebookAboutBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.common_content_description_back),
        tint = MaterialTheme.colors.textInverse
    )
}
