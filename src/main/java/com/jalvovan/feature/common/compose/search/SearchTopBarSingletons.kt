/*
 * Holds the search top bar's cancel label, clear icon and search icon as lambdas stored once in an
 * object, so each use passes the same reference. All three tint with the theme's textSearch color.
 */
package com.jalvovan.feature.common.compose.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

object SearchTopBarSingletons {
    /**
     * Intended as row content for a cancel action, and reads its text from a string resource on
     * each composition.
     */
    internal val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.common_cancel),
            color = MaterialTheme.colors.textSearch,
            style = MaterialTheme.textStyles.bodyM,
        )
    }
    internal val clearIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = stringResource(id = R.string.common_content_description_clear),
            tint = MaterialTheme.colors.textSearch,
        )
    }
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it,
     * unlike the labelled clear icon.
     */
    internal val searchIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            tint = MaterialTheme.colors.textSearch,
        )
    }
}
