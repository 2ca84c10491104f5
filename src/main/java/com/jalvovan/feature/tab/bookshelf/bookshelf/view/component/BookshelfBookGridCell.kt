/*
 * Draws one bookshelf grid cell: the book cover with a title of up to two lines beneath it, and
 * the whole cell reports the book's id when tapped. The download status drives the cover: a
 * downloaded book shows the plain cover, while a book that is not downloaded or is still
 * processing gets a dimming mask plus a centred round badge, with a download icon or a progress
 * ring.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.book.BookDownloadStatus
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.common.compose.image.BookImage
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.tab.bookshelf.R
import com.jalvovan.feature.tab.bookshelf.bookshelf.data.BookItem

@Composable
fun BookshelfBookGridCell(
    item: BookItem,
    modifier: Modifier = Modifier,
    onClick: (BookId) -> Unit,
) {
    // The clickable comes before the caller's modifier, so any padding or size the caller adds
    // falls inside the tappable area.
    Column(
        modifier = Modifier
            .clickable { onClick(item.book.id) }
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // The mask is laid over the cover image itself for every status except Downloaded.
            BookImage(item.book, overlayContent = {
                when (item.downloadStatus) {
                    is BookDownloadStatus.Downloaded -> Unit

                    is BookDownloadStatus.NotDownloaded,
                    is BookDownloadStatus.Processing,
                        -> ImageMask()
                }
            })

            // Binding the status to a local val lets the Processing branch smart-cast it and read
            // its progress.
            when (val downloadStatus = item.downloadStatus) {
                is BookDownloadStatus.Downloaded -> Unit

                is BookDownloadStatus.NotDownloaded -> DownloadMarkBox {
                    // Its align modifier comes from the enclosing BoxScope, but the badge's own
                    // Box is what lays it out, so the icon is centred inside the 40dp circle.
                    Icon(
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.Center),
                        painter = painterResource(R.drawable.bookshelf_icon_download),
                        contentDescription = null,
                        tint = MaterialTheme.colors.iconButton,
                    )
                }

                is BookDownloadStatus.Processing -> DownloadMarkBox {
                    // The progress is read inside the lambda, so the ring picks up the current
                    // value when it draws.
                    CircularProgressIndicator(
                        progress = { downloadStatus.progress.value },
                        color = MaterialTheme.colors.bgButtonPrimary,
                        strokeWidth = 6.dp,
                        trackColor = Color.Unspecified,
                    )
                }
            }
        }


        Spacer(Modifier.height(6.dp))
        // Long titles stop at two lines and end with an ellipsis.
        Text(
            text = item.book.name,
            color = MaterialTheme.colors.textDefault,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.textStyles.captionMBold,
        )
    }
}

/**
 * BoxScope is the receiver so the badge can centre itself over the cover in the caller's Box.
 */
@Composable
private fun BoxScope.DownloadMarkBox(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(
                color = MaterialTheme.colors.bgButton,
                shape = CircleShape,
            )
            .align(Alignment.Center),
    ) {
        content()
    }
}
