/*
 * Holds a back-arrow icon as a composable lambda in a top-level value, so callers can pass the
 * same instance as slot content.
 */
package com.jalvovan.feature.product.ebook.version.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors

/**
 * The auto-mirrored arrow flips in right-to-left layouts, and the string resource gives screen
 * readers a back label.
 */
internal val EbookVersionBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.common_content_description_back),
        tint = MaterialTheme.colors.textInverse
    )
}
