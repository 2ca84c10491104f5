/*
 * Holds the two fixed parts of the folder sort top bar as composable lambdas, the title text and
 * the back icon, both drawn in the theme's textBlack color.
 */
package com.jalvovan.feature.foldersort.view

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.foldersort.R
import com.jalvovan.feature.common.R as CommonR

/**
 * Because these are vals of an object, each lambda is built once and the same instance is handed
 * to every caller.
 */
internal object ComposableSingletonsFolderSortScreen {
    val titleText: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.foldersort_title),
            color = MaterialTheme.colors.textBlack,
            style = MaterialTheme.textStyles.headingXS,
        )
    }
    /**
     * Takes its drawable and content description from the common module, so screen readers
     * announce it as back.
     */
    val backIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(CommonR.drawable.common_icon_back),
            contentDescription = stringResource(CommonR.string.common_content_description_back),
            tint = MaterialTheme.colors.textBlack,
        )
    }
}
