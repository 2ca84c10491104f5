/*
 * Holds one shared composable lambda that draws the back arrow icon, labelled with the common back
 * description and tinted with the theme's inverse text color, so screens can pass it as a
 * ready-made slot.
 */
package com.jalvovan.feature.home.foldercontents.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming", "ktlint:standard:function-naming")
internal object ComposableSingletonsHomeFolderContentsScreenKt {
    /**
     * As a val inside an object, this lambda is created once and the same instance is reused on
     * every composition.
     */
    internal val backIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.common_content_description_back),
            tint = MaterialTheme.colors.textInverse,
        )
    }
}
