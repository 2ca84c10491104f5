/*
 * Draws one selectable row of a book list: a check icon showing whether the book is visible, the
 * book's cover, its name and, for books not installed, a "not downloaded" hint. The row keeps no
 * state of its own; the caller passes the current visibility and gets the book id back on a tap,
 * so it must update its state for the check icon to change.
 */
package com.jalvovan.feature.visiblesetting.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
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

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.compose.image.BookImage
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun VisibleSettingRow(
    book: Book,
    isVisible: Boolean,
    onClick: (BookId) -> Unit
) {
    // The clickable modifier comes before padding, so the whole padded area, at least 48dp tall,
    // reacts to taps and reports only the book id to the caller.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickable { onClick(book.id) }
            .padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The drawable and the content description are chosen from the same flag, so what
        // accessibility services read always matches the check icon on screen. Its own vertical
        // centering overrides the row's top alignment.
        Icon(
            painter = painterResource(
                id = if (isVisible) {
                    R.drawable.common_icon_check_on
                } else {
                    R.drawable.common_icon_check_off
                }
            ),
            contentDescription = stringResource(
                id = if (isVisible) {
                    R.string.common_content_description_selected
                } else {
                    R.string.common_content_description_unselected
                }
            ),
            modifier = Modifier
                .padding(2.dp)
                .size(20.dp)
                .align(Alignment.CenterVertically),
            tint = MaterialTheme.colors.iconButton
        )

        Spacer(Modifier.width(10.dp))

        // Only the width is fixed at 44dp; the cover's height is left to BookImage, and the texts
        // stay aligned to the row's top beside it.
        BookImage(
            book = book,
            modifier = Modifier.width(44.dp)
        )

        Spacer(Modifier.width(10.dp))

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Long names are cut to one line with an ellipsis, so the row height does not grow
            // with the title.
            Text(
                text = book.name,
                color = MaterialTheme.colors.textDefault,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.textStyles.headingXS
            )
            // The 4dp gap sits inside this branch, so an installed book gets neither the hint nor
            // any extra space under its name.
            if (!book.isInstalled) {
                Spacer(Modifier.height(4.dp))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The description is null because the text next to it says the same thing. An
                    // unspecified tint keeps the drawable's own colors instead of tinting it with
                    // one color.
                    Icon(
                        painter = painterResource(com.jalvovan.feature.visiblesetting.R.drawable.visiblesetting_icon_download),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = Color.Unspecified
                    )
                    Spacer(Modifier.width(2.dp))
                    Text(
                        text = stringResource(com.jalvovan.feature.visiblesetting.R.string.visiblesetting_not_downloaded),
                        color = MaterialTheme.colors.textGray,
                        style = MaterialTheme.textStyles.captionM
                    )
                }
            }
        }
    }
}
