/*
 * Supplies fixed composable lambdas for the login screen: a back-arrow icon, the screen title and
 * the forgot-password label. Each is stored once as a val in a singleton object, so every
 * recomposition reuses the same lambda instance. All text comes from string resources and is
 * styled through the theme's colors and textStyles extensions.
 */
package com.jalvovan.feature.login.login.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalvovan.feature.common.R as CommonR
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.login.R

/**
 * The back icon uses an auto-mirrored arrow, so it flips in right-to-left layouts. The
 * forgot-password label has a RowScope receiver so it fits a row-based content slot, and it sets
 * no explicit color.
 */
object ComposableSingletonsLoginScreen {
    //region Lambda-1
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(CommonR.string.common_content_description_back),
            tint = MaterialTheme.colors.textBlack,
        )
    }
    //endregion
    //region Lambda-2
    internal val titleText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.login_login_title),
            style = MaterialTheme.textStyles.headingXS,
            color = MaterialTheme.colors.textBlack,
        )
    }
    //endregion
    //region Lambda-3
    internal val forgotPasswordLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.login_login_forgot_password),
            style = MaterialTheme.textStyles.bodyS,
        )
    }
    //endregion
}
