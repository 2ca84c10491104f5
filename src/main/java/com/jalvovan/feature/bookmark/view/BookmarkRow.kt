/*
 * Renders one bookmark as a tappable list row: a selection checkbox that animates in and out, a
 * cover image loaded asynchronously, then the title with the product name beneath. The caller owns
 * both the CheckboxState and the click handling. The row only reflects that state and forwards
 * taps through onClick, so a tap anywhere on the row, not only on the checkbox, reaches the
 * caller.
 */
package com.jalvovan.feature.bookmark.view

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
import com.jalvovan.domain.data.Bookmark
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.data.CheckboxState
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver
import timber.log.Timber

@Composable
fun BookmarkRow(
    bookmark: Bookmark,
    checkboxState: CheckboxState,
    onClick: () -> Unit
) {
    // Children align to the top so the cover and the text column line up at their upper edges;
    // only the checkbox overrides this and centers itself vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // checkbox
        AnimatedVisibility(
            visible = checkboxState != CheckboxState.HIDDEN,
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            // Both spacers sit inside the animated block, so the gaps around the icon appear and
            // vanish with it; when hidden, the cover starts right at the row's 20dp padding.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(Modifier.width(2.dp))

                val (iconId, descId) = when (checkboxState) {
                    // HIDDEN shares the unchecked icon so the when stays exhaustive; while the
                    // exit animation runs the content can still compose with HIDDEN, so it fades
                    // out as an empty box.
                    CheckboxState.HIDDEN,
                    CheckboxState.UNCHECKED -> {
                        R.drawable.common_icon_check_off to R.string.common_content_description_unselected
                    }

                    CheckboxState.CHECKED -> {
                        R.drawable.common_icon_check_on to R.string.common_content_description_selected                    }
                }
                Icon(
                    painter = painterResource(iconId),
                    contentDescription = stringResource(descId),
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colors.iconButton
                )

                Spacer(Modifier.width(12.dp))
            }
        }
        // The URL comes only from bookId; placeholder and error share the no-image drawable. A
        // failed load logs the book id and the throwable. The fixed 48x62 size keeps rows the same
        // height whether or not the image loads.
        AsyncImage(
            ImageSourceResolver.resolve(bookmark.bookId).url,
            contentDescription = bookmark.productName,
            placeholder = painterResource(id = R.drawable.common_no_image),
            error = painterResource(id = R.drawable.common_no_image),
            modifier = Modifier
                .size(48.dp, 62.dp),
            onError = {
                Timber.e(bookmark.bookId.toString())
                Timber.e(it.result.throwable)
            }
        )
        Spacer(Modifier.width(10.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = bookmark.title,
                color = MaterialTheme.colors.textDefault,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.textStyles.headingXS
            )
            Spacer(
                Modifier.height(4.dp)
            )
            // A null productName gives an empty line here, and also leaves the cover without a
            // content description, but the spacer and this Text still take up space.
            Text(
                text = bookmark.productName ?: "",
                color = MaterialTheme.colors.textGray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.textStyles.captionM
            )
        }
    }
}
