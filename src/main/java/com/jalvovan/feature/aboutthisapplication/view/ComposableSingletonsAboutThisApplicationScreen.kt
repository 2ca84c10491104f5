/*
 * Provides the about-this-application screen's top-bar content as composable lambdas held in
 * object fields, so every caller reuses the same lambda instance instead of building a new one.
 * Colours and text styles come from the common module's theme extensions.
 */
package com.jalvovan.feature.aboutthisapplication.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.aboutthisapplication.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

object ComposableSingletonsAboutThisApplicationScreen {

    /**
     * Shows the localized screen title in the theme's black text colour and small heading style.
     */
    internal val titleLambda: @Composable () -> Unit = {
        val title = stringResource(R.string.aboutthisapplication_title)
        Text(
            text = title,
            color = MaterialTheme.colors.textBlack,
            style = MaterialTheme.textStyles.headingXS,
        )
    }

    /**
     * Back arrow that flips in right-to-left layouts; its spoken label comes from the common
     * module's strings.
     */
    internal val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(com.jalvovan.feature.common.R.string.common_content_description_back),
            tint = MaterialTheme.colors.textBlack,
        )
    }
}
