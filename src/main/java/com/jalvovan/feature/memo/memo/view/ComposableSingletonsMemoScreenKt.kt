/*
 * Holds reusable composable lambdas for the memo screen: delete and cancel labels, back and trash
 * icons, and two list spacers. Each lambda is stored once as a val of a singleton object, so every
 * caller shares the same instance instead of building a new lambda on each recomposition. Colors
 * and text styles come from the common theme extensions, and strings and drawables come from the
 * common resources module.
 */
package com.jalvovan.feature.memo.memo.view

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

object ComposableSingletonsMemoScreenKt {

    /**
     * Delete label in the destructive text color with the bodyM style; its RowScope receiver means
     * it only fits slots whose content is row-scoped.
     */
    internal val deleteLabel: @Composable RowScope.() -> Unit = {
        val deleteText = stringResource(R.string.common_delete)
        val bodyM =
            MaterialTheme.textStyles.bodyM
        Text(
            text = deleteText,
            color = MaterialTheme.colors.textDestructive,
            style = bodyM,
        )
    }

    /**
     * Mirrors deleteLabel but uses the cancel string and the accent color.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        val cancelText = stringResource(R.string.common_cancel)
        val bodyM =
            MaterialTheme.textStyles.bodyM
        Text(
            text = cancelText,
            color = MaterialTheme.colors.textAccent,
            style = bodyM,
        )
    }

    /**
     * Tinted textBlack; the content description gives screen readers a label for this icon.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.common_icon_back),
            contentDescription = stringResource(R.string.common_content_description_back),
            tint = MaterialTheme.colors.textBlack,
        )
    }

    internal val trashIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.common_icon_trash),
            contentDescription = stringResource(R.string.common_content_description_delete),
            tint = MaterialTheme.colors.textBlack,
        )
    }

    /**
     * A 10dp gap that serves as lazy-list item content.
     */
    internal val spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.height(
                10.dp,
            ),
        )
    }

    /**
     * Its content is the same as spacer's, but it is a separate lambda, so editing one leaves the
     * other unchanged.
     */
    internal val secondSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.height(
                10.dp,
            ),
        )
    }
}
