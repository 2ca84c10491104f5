/*
 * Renders one selectable book row for editing a folder: a check icon showing isSelected, a cover
 * loaded asynchronously from the book id, the title, and a "not downloaded" hint for books that
 * are not installed. The row holds no state of its own. Taps pass the book's id up through
 * onClick, and the caller must supply a new isSelected for the check icon to change.
 */
package com.jalvovan.feature.folderedit.view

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver

import timber.log.Timber

@Composable
internal fun FolderEditRow(
    book: Book,
    isSelected: Boolean,
    onClick: (BookId) -> Unit,
) {
    // Because clickable is applied before padding, the padded area also responds to taps. The
    // callback receives only the id, not the Book.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(book.id) }
            .padding(
                horizontal = 20.dp,
                vertical = 10.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(Modifier.width(2.dp))
        // The drawable and the content description both switch on isSelected, so screen readers
        // announce the same state the icon shows. The icon is aligned to the vertical center of
        // the row, overriding the Row's top alignment, while the text column stays at the top.
        Icon(
            painter = painterResource(
                if (isSelected) {
                    R.drawable.common_icon_check_on
                } else {
                    R.drawable.common_icon_check_off
                },
            ),
            contentDescription = stringResource(
                if (isSelected) {
                    R.string.common_content_description_selected
                } else {
                    R.string.common_content_description_unselected
                },
            ),
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.CenterVertically),
            tint = MaterialTheme.colors.iconButton,
        )
        Spacer(Modifier.width(12.dp))
        // The cover URL comes from ImageSourceResolver using only the book id. The same no-image
        // drawable is shown while loading and after a failure, and onError logs the id first and
        // then the throwable.
        AsyncImage(
            model = ImageSourceResolver.resolve(book.id).url,
            contentDescription = book.name,
            modifier = Modifier.size(
                width = 48.dp,
                height = 62.dp,
            ),
            placeholder = painterResource(R.drawable.common_no_image),
            error = painterResource(R.drawable.common_no_image),
            onError = {
                Timber.e(book.id.toString())
                Timber.e(it.result.throwable)
            },
        )
        Spacer(Modifier.width(10.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Titles longer than two lines are cut off with an ellipsis.
            Text(
                text = book.name,
                color = MaterialTheme.colors.textDefault,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.textStyles.headingXS,
            )

            // The download hint appears only when isInstalled is false. Installed books show just
            // the title, without the extra 4dp gap.
            if (!book.isInstalled) {
                Spacer(Modifier.height(4.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The content description is null because the text beside the icon carries its
                    // meaning. Color.Unspecified keeps the drawable's own colors instead of
                    // applying a tint.
                    Icon(
                        painter = painterResource(com.jalvovan.feature.folderedit.R.drawable.folderedit_icon_download),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = Color.Unspecified,
                    )
                    Spacer(Modifier.width(2.dp))
                    Text(
                        text = stringResource(com.jalvovan.feature.folderedit.R.string.folderedit_not_downloaded),
                        color = MaterialTheme.colors.textGray,
                        style = MaterialTheme.textStyles.captionM,
                    )
                }
            }
        }
    }
}
