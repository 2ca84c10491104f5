/*
 * Renders one book in the download list as a clickable row holding a thumbnail and the book name.
 * The thumbnail URL comes from ImageSourceResolver, keyed by the book id. One shared drawable
 * stands in both while loading and on failure, and a tap reports only the book id to the caller.
 */
package com.jalvovan.feature.bookdownload.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter

import com.jalvovan.domain.data.book.BookDownloadItem
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver

import timber.log.Timber

@Composable
internal fun BookDownloadRow(
    item: BookDownloadItem,
    onClick: (BookId) -> Unit,
) {
    // Clickable sits before padding, so the whole row, including its 6 by 4 dp inset, takes the
    // tap; the background is likewise drawn under the padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.backgroundPrimary)
            .clickable { onClick(item.id) }
            .padding(horizontal = 6.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image occupies a 48 dp box, but the padding inside it leaves 40 dp for the picture
        // itself.
        AsyncImage(
            model = ImageSourceResolver.resolve(item.id).url,
            contentDescription = item.name,
            modifier = Modifier
                .size(48.dp)
                .padding(4.dp),
            placeholder = painterResource(id = R.drawable.common_no_image),
            error = painterResource(id = R.drawable.common_no_image),
            onError = remember(item) {
                { error: AsyncImagePainter.State.Error ->
                    Timber.e(item.id.toString())
                    // On failure the book id is logged before the throwable, so each error trace
                    // can be matched to its book; remember(item) keeps this callback stable until
                    // the item changes.
                    Timber.e(error.result.throwable)
                }
            },
        )
        // Names longer than two lines are cut off with an ellipsis.
        Text(
            text = item.name,
            color = MaterialTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.textStyles.medium,
        )
    }
}
