/*
 * Holds fixed composable lambdas for the folder edit screen: two accent-colored text labels for
 * row-scoped slots, two spacers and a description header for lazy list items. Each value is built
 * once when the object is first used. Every call reads its string, color and text style from the
 * current composition, so the output follows the active theme and locale.
 */
package com.jalvovan.feature.folderedit.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.R as CommonR
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.folderedit.R

internal object ComposableSingletonsFolderEditScreenKt {
    /**
     * Has RowScope as receiver, so it can be passed straight into a slot that expects row content,
     * such as a Material 3 button's content.
     */
    val completeLabel: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.folderedit_complete),
                color = MaterialTheme.colors.textAccent,
                style = MaterialTheme.textStyles.bodyM,
            )
        }

    /**
     * The cancel text comes from the common module's resources through the CommonR alias, not from
     * this feature's own R.
     */
    val cancelLabel: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(CommonR.string.common_cancel),
                color = MaterialTheme.colors.textAccent,
                style = MaterialTheme.textStyles.bodyM,
            )
        }

    /**
     * The top and bottom spacers are the same, both 10 dp tall, and are kept as separate values.
     */
    val topSpacer: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.height(10.dp))
        }

    val bottomSpacer: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.height(10.dp))
        }

    /**
     * Takes an Int to fit an indexed item slot but never uses it. The modifier order sets the
     * layout: the outer bg fills the full width behind 20 dp padding on the start, top and end. A
     * bgInfo box with 10 dp rounded corners is drawn inside that padding, and the text sits 20 dp
     * in from the box's sides and 10 dp from its top and bottom.
     */
    val descriptionHeader: @Composable LazyItemScope.(Int) -> Unit =
        {
            Text(
                text = stringResource(R.string.folderedit_description),
                modifier =
                    Modifier
                        .background(MaterialTheme.colors.bg)
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            top = 20.dp,
                            end = 20.dp,
                            bottom = 0.dp,
                        ).background(
                            color = MaterialTheme.colors.bgInfo,
                            shape = RoundedCornerShape(10.dp),
                        ).padding(
                            horizontal = 20.dp,
                            vertical = 10.dp,
                        ),
                color = MaterialTheme.colors.textInfo,
                style = MaterialTheme.textStyles.bodyS,
            )
        }
}
