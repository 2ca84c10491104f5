/*
 * Holds two fixed composable labels, each a Text from a string resource with a theme text style,
 * with a RowScope receiver so they can fill row-shaped content slots.
 */
package com.jalvovan.feature.login.introduction.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.login.R

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsLoginIntroductionScreen {
    /**
     * Built once with the object, so every caller gets the same lambda instance; it uses a bold
     * caption style, while loginLabel uses a small heading style.
     */
    val linkLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.login_introduction_link),
            style = MaterialTheme.textStyles.captionLBold,
        )
    }

    val loginLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.login_introduction_login),
            style = MaterialTheme.textStyles.headingXXS,
        )
    }
}
