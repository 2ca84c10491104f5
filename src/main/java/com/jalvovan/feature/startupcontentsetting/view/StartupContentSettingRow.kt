/*
 * Draws one selectable list row for a content item, with an icon for its product key, its name, a
 * radio button and a divider underneath. The row holds no selection state of its own. A tap on the
 * row or on the button reports the product key to the caller, and the button changes only when the
 * caller passes back a new selected value. A content with no product key shows no icon and ignores
 * taps.
 */
package com.jalvovan.feature.startupcontentsetting.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver

import timber.log.Timber

@Composable
fun StartupContentSettingRow(
    content: Content,
    selected: Boolean,
    onClick: (ProductKey) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row fills the width and is at least 48dp tall, so a one-line name still gets a
        // full-height touch target. A two-line name can make the row taller.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(
                    min = 48.dp
                )
                .clickable {
                    // Copying productKey into a local lets it be smart-cast to non-null before
                    // onClick is called. A null key makes the tap do nothing.
                    val productKey = content.productKey
                    if (productKey != null) onClick(productKey)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When the key is null the whole icon slot is skipped, so the name starts at the row's
            // left edge.
            content.productKey?.let { pk ->
                when (val source = ImageSourceResolver.resolve(pk)) {
                    is ImageSourceResolver.Source.Url -> {
                        // The 48dp slot with 6dp padding on each side leaves a 36dp image area,
                        // the same as the drawable branch. A load failure logs the key and the
                        // error's throwable.
                        AsyncImage(
                            source.url,
                            contentDescription = stringResource(R.string.common_content_description_icon),
                            modifier = Modifier
                                .size(48.dp)
                                .padding(6.dp),
                            onError = {
                                Timber.e(pk.toString())
                                Timber.e(it.result.throwable)
                            }
                        )
                    }

                    is ImageSourceResolver.Source.Drawable -> {
                        // Color.Unspecified keeps the drawable's own colors instead of applying
                        // the default icon tint.
                        Icon(
                            painter = painterResource(source.resId),
                            stringResource(R.string.common_content_description_icon),
                            modifier = Modifier
                                .size(48.dp)
                                .padding(6.dp),
                            tint = androidx.compose.ui.graphics.Color.Unspecified
                        )
                    }
                }
            }
            // weight(1f) gives the name whatever width the icon and button leave. A long name
            // wraps to two lines and then ends in an ellipsis, so the button stays on screen. A
            // null name shows as empty text.
            Text(
                text = content.name ?: "",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.textStyles.medium,
            )
            // The button repeats the row's null-checked callback, so tapping either one reports
            // the same key.
            RadioButton(
                selected = selected,
                onClick = {
                    val productKey = content.productKey
                    if (productKey != null) onClick(productKey)
                },
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colors.checkboxBackground
                )
            )
        }
        // The divider sits outside the clickable Row, so it is not part of the touch area.
        HorizontalDivider(color = MaterialTheme.colors.border)
    }
}
