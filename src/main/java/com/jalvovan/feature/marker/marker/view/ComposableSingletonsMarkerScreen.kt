/*
 * Holds top-level composable lambdas for the marker screen's cancel and delete actions, its back
 * and trash icons, and list spacing. Each lambda is stored once as a value, so passing it as a
 * slot reuses the same instance on every recomposition. Strings, drawables, colors and text styles
 * are read from the common resources and theme when the lambda runs, so they follow the current
 * locale and theme.
 */
package com.jalvovan.feature.marker.marker.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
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

/**
 * Extracted Composable lambda for static usage in ComposableSingletons.
 * These avoid creating new lambda instances on every recomposition.
 */

internal val cancelTextLambda: @Composable RowScope.() -> Unit = {
    val cancelText = stringResource(R.string.common_cancel)
    val bodyM = MaterialTheme.textStyles.bodyM
    Text(
        text  = cancelText,
        color = MaterialTheme.colors.textAccent,
        style = bodyM
    )
}

/**
 * Has no receiver, so it fits plain composable slots, unlike the RowScope text lambdas.
 */
internal val backIconLambda: @Composable () -> Unit = {
    Icon(
        painter            = painterResource(id = R.drawable.common_icon_back),
        contentDescription = stringResource(id = R.string.common_content_description_back),
        tint               = MaterialTheme.colors.textBlack
    )
}

/**
 * Styled like the cancel text, but with the destructive color.
 */
internal val deleteTextLambda: @Composable RowScope.() -> Unit = {
    val deleteText = stringResource(R.string.common_delete)
    val bodyM = MaterialTheme.textStyles.bodyM
    Text(
        text  = deleteText,
        color = MaterialTheme.colors.textDestructive,
        style = bodyM
    )
}

/**
 * The content description gives screen readers a label for this icon-only control.
 */
internal val trashIconLambda: @Composable () -> Unit = {
    Icon(
        painter            = painterResource(id = R.drawable.common_icon_trash),
        contentDescription = stringResource(id = R.string.common_content_description_delete),
        tint               = MaterialTheme.colors.textBlack
    )
}

/**
 * The LazyItemScope receiver lets this be used directly as lazy list item content, adding a 10.dp
 * vertical gap.
 */
internal val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(10.dp))
}

/**
 * Produces the same 10.dp gap as itemSpacerLambda, but changing one height leaves the other
 * unchanged.
 */
internal val itemSpacerAfterLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(10.dp))
}
