/*
 * Holds three composable lambdas that draw icons: a back arrow, an edit icon drawn from the common
 * bookmark drawable, and an outlined refresh icon. Each one reads its accessibility description
 * from string resources and uses the theme's inverse text color as its tint. Each can only run
 * inside a composition where that theme is available. Callers pass them to any slot that takes
 * `@Composable () -> Unit`.
 */
package com.jalvovan.feature.product.genericco.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors

/**
 * The lambdas are fields of a singleton object, so each is created once and the same instance is
 * handed out on every use.
 */
object `ComposableSingletons$GenericcoScreenKt` {

    // Back navigation icon
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.common_content_description_back),
            tint = MaterialTheme.colors.textInverse,
        )
    }

    // Edit action icon
    internal val editIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.common_icon_bookmark),
            contentDescription = stringResource(
                com.jalvovan.feature.product.genericco.R.string.genericco_edit_content_description
            ),
            tint = MaterialTheme.colors.textInverse,
        )
    }

    // Refresh action icon
    internal val refreshIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Refresh,
            contentDescription = stringResource(
                com.jalvovan.feature.product.genericco.R.string.genericco_refresh_content_description
            ),
            tint = MaterialTheme.colors.textInverse,
        )
    }
}
