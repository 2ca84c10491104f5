/*
 * Holds a shared back-arrow icon for the memo screen. It is a top-level composable lambda, so
 * every caller receives the same instance.
 */
package com.jalvovan.feature.product.todaydrugtherapy.memo.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.common.R as CommonR
import com.jalvovan.feature.common.ext.compose.colors

/**
 * The arrow is auto-mirrored, so it flips in right-to-left layouts. Its tint is the theme's
 * inverse text color, and its content description comes from the common back string.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(CommonR.string.common_content_description_back),
        tint = MaterialTheme.colors.textInverse
    )
}
