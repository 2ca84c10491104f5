/*
 * Holds two fixed composable labels, each a single Text with a string resource and a theme text
 * style, typed as RowScope lambdas so they can be passed as button content.
 */
package com.jalvovan.feature.login.authorize.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.login.R

/**
 * 認証リンクボタンのラベル。
 *
 */
internal val loginAuthorizeLinkLabel: @Composable RowScope.() -> Unit =
    @Composable {
        // As top-level values, these lambdas are built once and shared by every caller instead of
        // being recreated on each use.
        Text(
            text = stringResource(R.string.login_authorize_link),
            style = MaterialTheme.textStyles.headingXXS,
        )
    }

/**
 * ログアウトボタンのラベル。
 *
 */
internal val loginAuthorizeLogoutLabel: @Composable RowScope.() -> Unit =
    @Composable {
        Text(
            text = stringResource(R.string.login_authorize_logout),
            style = MaterialTheme.textStyles.bodyS,
        )
    }
