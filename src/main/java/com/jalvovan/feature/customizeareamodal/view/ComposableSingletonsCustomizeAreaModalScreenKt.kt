/*
 * Holds two fixed composable lambdas for row-scoped content, each drawing one localized text label
 * in the theme's headingXXS style. Because they are stored as properties, callers share one lambda
 * instance instead of creating a new one each time they compose.
 */
package com.jalvovan.feature.customizeareamodal.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.R as CommonR
import com.jalvovan.feature.customizeareamodal.R

/**
 * Shared button contents of the customize area modal screen.
 */
object ComposableSingletonsCustomizeAreaModalScreenKt {
    /**
     * Label for the show-detail action, drawn in white text using this module's own string
     * resource.
     */
    internal val showDetailLabel: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(R.string.customizeareamodal_show_detail),
                color = MaterialTheme.colors.textWhite,
                style = MaterialTheme.textStyles.headingXXS,
            )
        }

    /**
     * Label for closing the modal, drawn in gray, with its text taken from the common module's
     * resources through the CommonR alias.
     */
    internal val closeLabel: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(CommonR.string.common_close),
                color = MaterialTheme.colors.textGray,
                style = MaterialTheme.textStyles.headingXXS,
            )
        }
}
