/*
 * Draws one clickable list row for an ApplicationBookMarker: an optional check icon, a coloured
 * bar, a cover image and three lines of text. Tapping anywhere in the row calls onClick.
 * checkboxState decides whether the icon section is shown and which icon and content description
 * it uses. If the cover fails to load, a no-image drawable is shown and the failure is logged.
 */
package com.jalvovan.feature.marker.marker.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter

import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.data.CheckboxState
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.ext.domain.data.product.applicationbook.toComposeColor
import com.jalvovan.feature.common.utility.ImageSourceResolver

import timber.log.Timber

@Composable
internal fun MarkerRow(marker: ApplicationBookMarker, checkboxState: CheckboxState, onClick: () -> Unit) {
    // height(IntrinsicSize.Min) sets the row's height to what its children need, so the
    // fillMaxHeight colour bar stretches only to the content height. clickable is applied before
    // padding, so the padding area also responds to taps.
    Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).clickable(onClick = onClick).padding(20.dp, 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The icon section animates in and out whenever the state switches to or from HIDDEN.
        AnimatedVisibility(visible = checkboxState != CheckboxState.HIDDEN, modifier = Modifier.align(Alignment.CenterVertically)) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Spacer(Modifier.width(2.dp))
                // HIDDEN shares the unchecked icon because the when must cover every state, and
                // AnimatedVisibility keeps the content composed while it animates out. So the off
                // icon stays visible during the fade.
                Icon(painterResource(when (checkboxState) {
                    CheckboxState.HIDDEN, CheckboxState.UNCHECKED -> R.drawable.common_icon_check_off
                    CheckboxState.CHECKED                         -> R.drawable.common_icon_check_on
                }), stringResource(when (checkboxState) {
                    CheckboxState.HIDDEN, CheckboxState.UNCHECKED -> R.string.common_content_description_unselected
                    CheckboxState.CHECKED                         -> R.string.common_content_description_selected
                }), Modifier.size(20.dp), tint = MaterialTheme.colors.iconButton)
                Spacer(Modifier.width(12.dp))
            }
        }
        // A 4 dp strip filled with the marker's colour; its height comes from the intrinsic sizing
        // set on the outer row.
        Box(modifier = Modifier.width(4.dp).fillMaxHeight().background(marker.color.toComposeColor()))
        Spacer(Modifier.width(10.dp))
        // The same no-image drawable is used while loading and on failure. remember(marker) keeps
        // one onError lambda across recompositions and creates a new one only when the marker
        // changes.
        AsyncImage(model = ImageSourceResolver.resolve(marker.bookId).url,
                   contentDescription = marker.productName,
                   modifier = Modifier.size(48.dp, 62.dp).align(Alignment.Top),
                   placeholder = painterResource(R.drawable.common_no_image),
                   error = painterResource(R.drawable.common_no_image),
                   onError = remember(marker) {
                       { error: AsyncImagePainter.State.Error ->
                           Timber.e(marker.bookId.toString())
                           // Logs the book id and the throwable as two separate error entries.
                           Timber.e(error.result.throwable)
                       }
                   })
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the text column only the width left after the fixed-size parts, so long
        // text is ellipsized instead of pushing the row wider.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A null pageTitle is shown as empty text, which still takes a line, so the captions
            // below stay in place.
            Text(text = marker.pageTitle ?: "",
                 maxLines = 2,
                 overflow = TextOverflow.Ellipsis,
                 color = MaterialTheme.colors.textDefault,
                 style = MaterialTheme.textStyles.headingXS)
            Spacer(modifier = Modifier.height(4.dp))
            // The product name is also the image's content description and is limited to one line.
            Text(text = marker.productName,
                 maxLines = 1,
                 overflow = TextOverflow.Ellipsis,
                 color = MaterialTheme.colors.textGray,
                 style = MaterialTheme.textStyles.captionM)
            Spacer(modifier = Modifier.height(4.dp))
            // The target text is shown last and is cut to one line with an ellipsis.
            Text(text = marker.targetText,
                 maxLines = 1,
                 overflow = TextOverflow.Ellipsis,
                 color = MaterialTheme.colors.textGray,
                 style = MaterialTheme.textStyles.captionM)
        }
    }
}
