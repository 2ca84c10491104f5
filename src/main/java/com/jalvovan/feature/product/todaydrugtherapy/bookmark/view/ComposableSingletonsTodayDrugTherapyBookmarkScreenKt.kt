/*
 * Holds a back-arrow icon as one composable lambda created once, so screens can pass the same
 * instance wherever a composable slot is expected.
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors

@Suppress("ClassName", "FunctionName")
internal object `ComposableSingletons$TodayDrugTherapyBookmarkScreenKt` {
    /**
     * Tinted with the inverse text colour, with the common back description for accessibility
     * services.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.common_content_description_back),
            tint = MaterialTheme.colors.textInverse,
        )
    }
}
