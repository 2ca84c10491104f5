/*
 * Keeps the marker screen's back-arrow icon as one shared composable lambda, so each recomposition
 * reuses the same instance instead of allocating a new one.
 */
package com.jalvovan.feature.product.applicationbook.marker.activity.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalvovan.feature.common.R as CommonR
import com.jalvovan.feature.common.ext.compose.colors

internal object ComposableSingletons {
    internal object ApplicationBookMarkerActivityScreenKt {
        /**
         * The icon is tinted with the theme's inverse text color and labelled with the common back
         * content description for accessibility.
         */
        internal val backIcon: @Composable () -> Unit = {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                stringResource(CommonR.string.common_content_description_back),
                tint = MaterialTheme.colors.textInverse,
            )
        }
    }
}
