/*
 * Renders a text button whose row content is an icon drawable followed by a string label, both
 * coloured with the theme's accent text colour and the label set in the small body style. The
 * caller passes resource ids rather than loaded painters or strings; they are resolved here during
 * composition, so the button follows the current configuration's resources.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.view.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

/**
 * An option of the bookshelf's option row: an icon and its label, both in the accent colour.
 */
@Composable
internal fun OptionButton(
    @DrawableRes icon: Int,
    @StringRes text: Int,
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick) {
        // Drawn at a fixed 20 dp whatever the drawable's intrinsic size, and with no spoken label
        // of its own.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colors.textAccent,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(text),
            color = MaterialTheme.colors.textAccent,
            style = MaterialTheme.textStyles.bodyS,
        )
    }
}
