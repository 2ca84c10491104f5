/*
 * Holds a single composable lambda, created once with the object, that draws the auto-mirrored
 * back arrow tinted with the theme's inverse text color.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors

/**
 * 同効薬ページからのバックアイコン
 */
@Suppress("ObjectPropertyNaming")
internal object ComposableSingletons {
    /**
     * The arrow flips in right-to-left layouts, and the description comes from common string
     * resources, so it follows the current locale.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.common_content_description_back),
            tint = MaterialTheme.colors.textInverse
        )
    }
}
