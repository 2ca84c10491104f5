/*
 * Draws one marker as a full-width row that responds to both tap and long press, with a divider
 * underneath. The marker's book id is resolved to an image source, and an icon is loaded only when
 * that source is a URL. Beside it, a column shows the marker's target text and its page title,
 * each cut to one ellipsized line. The icon composable holds a remembered error callback that logs
 * the book id and the load failure.
 */
package com.jalvovan.feature.product.applicationbook.marker.view

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter

import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver

import timber.log.Timber

/**
 * The caller supplies both click handlers; this composable holds no state of its own apart from
 * the remembered error callback.
 */
@Composable
fun ApplicationBookMarkerRow(
    marker: ApplicationBookMarker,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    Column {
        // combinedClickable sits on the Row, so the icon and both texts share one tap and
        // long-press target, while the divider below stays outside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(
                    onClick = onClick,
                    onLongClick = onLongClick,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The source is resolved again on every recomposition. For the Drawable case nothing
            // is drawn, so the text column starts at the row's left edge.
            val source = ImageSourceResolver.resolve(marker.bookId)
            when (source) {
                is ImageSourceResolver.Source.Url -> {
                    val contentDescription = stringResource(R.string.common_content_description_icon)
                    // Keyed on marker, so the same callback instance is kept across recompositions
                    // until a different marker is passed in.
                    val error: ((AsyncImagePainter.State.Error) -> Unit)? = remember(marker) {
                        { state: AsyncImagePainter.State.Error ->
                            Timber.e(marker.bookId.toString())
                            // Logging the book id first ties the failure's stack trace to the
                            // marker that triggered it.
                            Timber.e(state.result.throwable)
                        }
                    }
                    // A 48dp box with 6dp padding on each side leaves 36dp for the image itself.
                    AsyncImage(
                        model = source.url,
                        contentDescription = contentDescription,
                        modifier = Modifier
                            .size(48.dp)
                            .padding(6.dp),
                        onError = error,
                    )
                }
                is ImageSourceResolver.Source.Drawable -> Unit
            }

            Column {
                Spacer(modifier = Modifier.height(4.dp))
                // Only the exact platform separator string is removed, with no space put in its
                // place, so "a" + separator + "b" shows as "ab". softWrap=false and maxLines=1
                // then ellipsize anything still too long.
                Text(
                    text = marker.targetText.replace(System.lineSeparator(), ""),
                    color = MaterialTheme.colors.textPrimary,
                    style = MaterialTheme.textStyles.smallBold,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = marker.pageTitle ?: "",
                    color = MaterialTheme.colors.textSecondary,
                    style = MaterialTheme.textStyles.xSmall,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
        // One divider follows each row, so a list of these rows gets a line under every entry,
        // including the last.
        HorizontalDivider(color = MaterialTheme.colors.borderOld)
    }
}
