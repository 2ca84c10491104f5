/*
 * Holds two composable icon lambdas as fields of a single object, so each is created once and the
 * same instance is reused wherever it is referenced.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.common.R as common_R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.product.todaydrugtherapy.R

internal object `ComposableSingletons$TodayDrugTherapyDrugPriceFrom2013ScreenKt` {
    /**
     * Back arrow that mirrors in right-to-left layouts; its label comes from the shared common
     * string resources, and it is tinted with the theme's inverse text color.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(common_R.string.common_content_description_back),
            tint = MaterialTheme.colors.textInverse
        )
    }

    /**
     * Refresh icon labelled from this feature's own string resources, tinted the same way as the
     * back icon.
     */
    internal val refreshIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Refresh,
            contentDescription = stringResource(R.string.todaydrugtherapy_drug_price_refresh_content_description),
            tint = MaterialTheme.colors.textInverse
        )
    }
}
