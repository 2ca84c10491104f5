/*
 * Holds one composable lambda that draws the auto-mirrored back arrow, tinted with the theme's
 * inverse text color and labelled from a shared string resource. Keeping it as a val in an object
 * means every caller passes the same lambda instance.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors

/**
 * Back icon shown on the same effect drug screen.
 */
internal object ComposableSingletons {
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.common_content_description_back),
            tint = MaterialTheme.colors.textInverse,
        )
    }
}
