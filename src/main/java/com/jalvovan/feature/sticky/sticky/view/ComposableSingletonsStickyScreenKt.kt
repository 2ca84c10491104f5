/*
 * Holds reusable composable lambdas for the sticky screen: two text labels used inside a Row, two
 * icons, and two 10dp spacers for lazy list items. Each lambda is created once and stored in a val
 * on a singleton object, so every caller passes the same instance rather than building a new
 * lambda on each composition. Text and icons come from the common module's resources, and colours
 * and type styles come from the colors and textStyles extensions on MaterialTheme.
 */
package com.jalvovan.feature.sticky.sticky.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsStickyScreenKt {
    // Cancel button label.
    internal val cancelLabel: @Composable RowScope.() -> Unit =
        ComposableLambda@{
            // The RowScope receiver lets this label fill a Row-based content slot, such as a
            // button's; it uses the accent colour, unlike the delete label.
            Text(
                text = stringResource(R.string.common_cancel),
                color = MaterialTheme.colors.textAccent,
                style = MaterialTheme.textStyles.bodyM,
            )
        }

    // Back navigation icon.
    internal val backIcon: @Composable () -> Unit =
        ComposableLambda@{
            // The icon is tinted with the black text colour and carries a localized content
            // description for accessibility.
            Icon(
                painter = painterResource(R.drawable.common_icon_back),
                contentDescription = stringResource(R.string.common_content_description_back),
                tint = MaterialTheme.colors.textBlack,
            )
        }

    // Delete button label.
    internal val deleteLabel: @Composable RowScope.() -> Unit =
        ComposableLambda@{
            // The destructive colour marks this as the dangerous action, in contrast to
            // cancelLabel's accent colour.
            Text(
                text = stringResource(R.string.common_delete),
                color = MaterialTheme.colors.textDestructive,
                style = MaterialTheme.textStyles.bodyM,
            )
        }

    // Delete icon.
    internal val trashIcon: @Composable () -> Unit =
        ComposableLambda@{
            // Same tint and accessibility setup as backIcon, with the trash drawable.
            Icon(
                painter = painterResource(R.drawable.common_icon_trash),
                contentDescription = stringResource(R.string.common_content_description_delete),
                tint = MaterialTheme.colors.textBlack,
            )
        }

    /**
     * The LazyItemScope receiver lets this be used as the body of a lazy list item, adding a 10dp
     * vertical gap.
     */
    internal val spacer: @Composable LazyItemScope.() -> Unit =
        ComposableLambda@{
            Spacer(modifier = Modifier.height(10.dp))
        }

    /**
     * Identical 10dp gap to spacer, held in its own val.
     */
    internal val secondSpacer: @Composable LazyItemScope.() -> Unit =
        ComposableLambda@{
            Spacer(modifier = Modifier.height(10.dp))
        }
}
