/*
 * Holds the back-arrow icon as a single top-level composable lambda, so screens can reuse it.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors

/**
 * The content description comes from the common back string, and the tint comes from the theme's
 * inverse text color.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.common_content_description_back),
        tint = MaterialTheme.colors.textInverse,
    )
}
