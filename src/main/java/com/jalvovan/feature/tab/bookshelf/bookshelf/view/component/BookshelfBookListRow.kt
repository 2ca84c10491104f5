/*
 * Draws one bookshelf list row with a cover thumbnail, the book title and a reorder handle. A tap
 * anywhere on the row passes the book's id to the caller's onClick. The item's download status
 * controls two things: whether a mask covers the thumbnail, and which badge sits on it (a download
 * icon, a progress ring, or nothing). DownloadMarkBox draws the round badge background and needs a
 * BoxScope so it can centre itself over the cover.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.view.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
public fun BookshelfBookListRow(
    item: BookItem,
    isSortable: Boolean,
    modifier: Modifier = Modifier,
    onClick: (BookId) -> Unit,
) {
    // The row is top-aligned, so a two-line title lines up with the cover's top edge, while the
    // sort icon sets its own vertical centring below.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                onClick(item.book.id)
            }
            .padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box {
            // The mask darkens the cover while the book is not yet downloaded or is still
            // processing, and a Downloaded book shows the bare cover.
            BookImage(
                book = item.book,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .size(width = 48.dp, height = 62.dp),
                overlayContent = {
                when (item.downloadStatus) {
                    is BookDownloadStatus.NotDownloaded, is BookDownloadStatus.Processing -> ImageMask()
                    is BookDownloadStatus.Downloaded -> Unit
                }
            })

            // Binding the status to a val lets the Processing branch smart-cast and read progress.
            // The badge is declared after BookImage in the same Box, so it draws on top of the
            // cover.
            when (val downloadStatus = item.downloadStatus) {
                is BookDownloadStatus.NotDownloaded -> {
                    DownloadMarkBox {
                        Icon(
                            painter = painterResource(R.drawable.bookshelf_icon_download),
                            contentDescription = null,
                            modifier = Modifier
                                .size(16.dp)
                                .align(Alignment.Center),
                            tint = MaterialTheme.colors.iconButton,
                        )
                    }
                }

                is BookDownloadStatus.Downloaded -> Unit
                is BookDownloadStatus.Processing -> {
                    DownloadMarkBox {
                        // Progress is passed as a lambda, so the indicator reads the value when it
                        // draws rather than during composition.
                        CircularProgressIndicator(
                            progress = { downloadStatus.progress.value },
                            color = MaterialTheme.colors.bgButtonPrimary,
                            strokeWidth = 4.dp,
                            trackColor = Color.Unspecified,
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.width(10.dp))

        // weight(1F) gives the title all the width left over, which keeps the sort icon against
        // the end edge. Titles longer than two lines are cut off with an ellipsis.
        Text(
            text = item.book.name,
            modifier = Modifier.weight(1F),
            color = MaterialTheme.colors.textDefault,
            style = MaterialTheme.textStyles.headingXS,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // When isSortable changes, the icon animates in or out. While hidden it takes no width, so
        // the title can widen.
        AnimatedVisibility(
            visible = isSortable,
            modifier = Modifier.align(Alignment.CenterVertically),
        ) {
            Icon(
                painter = painterResource(R.drawable.bookshelf_icon_sort),
                contentDescription = stringResource(R.string.bookshelf_content_description_icon),
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.iconReorder,
            )
        }
    }
}

/**
 * As a BoxScope extension it can call align, which centres the 20dp circle over the whole cover
 * Box. Because the cover's vertical padding is equal top and bottom, that is also the image's
 * centre.
 */
@Composable
private fun BoxScope.DownloadMarkBox(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .size(20.dp)
            .background(
                color = MaterialTheme.colors.bgButton,
                shape = CircleShape
            )
            .align(Alignment.Center),
        content = { content() },
    )
}
