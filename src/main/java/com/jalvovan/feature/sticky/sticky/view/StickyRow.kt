/*
 * Draws one sticky as a full-width, clickable list row with an optional checkbox icon, a cover
 * image and a column of three text lines. The caller supplies the checkbox state and decides what
 * a tap does, so the row keeps no state of its own. Showing or hiding the checkbox is animated.
 * The image loads asynchronously, with a fallback drawable and error logging.
 */
package com.jalvovan.feature.sticky.sticky.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.jalvovan.domain.data.Sticky
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.data.CheckboxState
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver
import timber.log.Timber

@Composable
internal fun StickyRow(
    sticky: Sticky,
    checkboxState: CheckboxState,
    onClick: () -> Unit,
) {
    // The clickable modifier comes before padding, so the whole padded area (20dp at the sides,
    // 10dp at top and bottom) responds to taps. Swapping the two would shrink the tap target to
    // the inner content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick,
            )
            .padding(
                horizontal = 20.dp,
                vertical = 10.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Row children are top-aligned, but the checkbox is centred vertically against the image
        // and text. When it hides, its width collapses, so the image moves to the start of the
        // row.
        AnimatedVisibility(
            visible = checkboxState != CheckboxState.HIDDEN,
            modifier = Modifier.align(alignment = Alignment.CenterVertically)
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Spacer(modifier = Modifier.width(2.dp))

                // The HIDDEN branch is reachable. During the exit animation the content stays
                // composed after checkboxState is already HIDDEN, so the icon shows the off image
                // and the unselected description while it fades.
                val iconResourceId = when (checkboxState) {
                    CheckboxState.HIDDEN -> {
                        R.drawable.common_icon_check_off
                    }

                    CheckboxState.UNCHECKED -> {
                        R.drawable.common_icon_check_off
                    }

                    CheckboxState.CHECKED -> {
                        R.drawable.common_icon_check_on
                    }
                }

                val iconDescription = when (checkboxState) {
                    CheckboxState.HIDDEN -> {
                        stringResource(R.string.common_content_description_unselected)
                    }

                    CheckboxState.UNCHECKED -> {
                        stringResource(R.string.common_content_description_unselected)
                    }

                    CheckboxState.CHECKED -> {
                        stringResource(R.string.common_content_description_selected)
                    }
                }

                // Together with the 2dp and 12dp spacers around it, the 20dp icon makes the
                // checkbox block 34dp wide, which is the distance the image shifts when the
                // checkbox appears.
                Icon(
                    painter = painterResource(id = iconResourceId),
                    contentDescription = iconDescription,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colors.iconButton,
                )

                Spacer(modifier = Modifier.width(12.dp))
            }
        }

        // The image model is the url obtained by resolving bookId. The same no-image drawable
        // shows while loading and after a failure. On failure the bookId is logged first and then
        // the throwable. The fixed 48 by 62dp size does not depend on the loaded image's
        // dimensions.
        AsyncImage(
            model = ImageSourceResolver.resolve(sticky.bookId).url,
            contentDescription = sticky.productName,
            modifier = Modifier.size(
                width = 48.dp,
                height = 62.dp,
            ),
            placeholder = painterResource(id = R.drawable.common_no_image),
            error = painterResource(id = R.drawable.common_no_image),
            onError = {
                Timber.e(sticky.bookId.toString())
                Timber.e(it.result.throwable)
            },
        )

        Spacer(modifier = Modifier.width(10.dp))

        // The column takes the width left after the image and spacer. Because every text is
        // ellipsized, long values are cut off rather than wrapping past their line limits.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title may use two lines. The productName and stickyText lines below are limited
            // to one line each and share the gray caption style.
            Text(
                text = sticky.pageTitle,
                color = MaterialTheme.colors.textDefault,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.textStyles.headingXS,
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = sticky.productName,
                color = MaterialTheme.colors.textGray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.textStyles.captionM,
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = sticky.stickyText,
                color = MaterialTheme.colors.textGray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.textStyles.captionM,
            )
        }
    }
}
