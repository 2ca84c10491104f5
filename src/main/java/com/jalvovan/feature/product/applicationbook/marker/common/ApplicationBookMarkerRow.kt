/*
 * Draws one list row for a marker: an optional product icon, then the marker's target text and
 * page title on one line each, then a divider. Tap and long press on the whole row go to the
 * caller's callbacks. `ImageSourceResolver` picks the icon source from the marker's product key.
 * Only a URL source draws an image, which Coil loads asynchronously, and any load failure is
 * logged through Timber.
 */
package com.jalvovan.feature.product.applicationbook.marker.common

import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.jalvovan.domain.data.product.applicationbook.Marker
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver

import timber.log.Timber

/**
 * `combinedClickable` is experimental foundation API, so this opt-in marker also passes the
 * requirement on to callers.
 */
@ExperimentalFoundationApi
@Composable
fun ApplicationBookMarkerRow(
    marker: Marker,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // The outer column puts the clickable row above the divider, so the divider spans the full
    // width and is not itself clickable.
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(onClick = onClick, onLongClick = onLongClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A URL source draws a 48dp box with 6dp padding on every side, which leaves a 36dp
            // image. `onError` logs the product key first and then the throwable from the failed
            // result.
            when (val source = ImageSourceResolver.resolve(marker.productKey)) {
                is ImageSourceResolver.Source.Drawable -> {}
                is ImageSourceResolver.Source.Url ->
                    AsyncImage(
                        model = source.url,
                        contentDescription = stringResource(R.string.common_content_description_icon),
                        modifier = Modifier
                            .size(48.dp)
                            .padding(6.dp),
                        onError = {
                            Timber.e(marker.productKey.toString())
                            Timber.e(it.result.throwable)
                        },
                    )
            }
            // Each text is capped at one line and ellipsized, so long content never makes the row
            // taller.
            Column {
                // With 4dp spacers above, between and below the two texts, the text column gets
                // 12dp of vertical spacing in total.
                Spacer(modifier = Modifier.height(4.dp))
                // Line separators are removed before ellipsizing, so "a\nb" shows as "ab" on a
                // system whose separator is "\n". A null target text shows as empty.
                Text(
                    text = marker.targetText?.replace(System.lineSeparator(), "").orEmpty(),
                    color = MaterialTheme.colors.textPrimary,
                    style = MaterialTheme.textStyles.smallBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // A null page title shows as an empty line of secondary-coloured text.
                Text(
                    text = marker.pageTitle.orEmpty(),
                    color = MaterialTheme.colors.textSecondary,
                    style = MaterialTheme.textStyles.xSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
        // The divider takes the theme's border colour and separates this row from the next.
        HorizontalDivider(color = MaterialTheme.colors.border)
    }
}
