/*
 * Renders one selectable row of the book delete screen: a check icon showing isSelected, a cover
 * image loaded from a URL derived from the book id, and the book name. The row holds no selection
 * state itself; the caller passes isSelected and receives the book id through onClick, then
 * redraws the row.
 */
package com.jalvovan.feature.bookdelete.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.common.R as CommonR
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver
import timber.log.Timber

/**
 * 本棚の本削除画面の本表示行
 * @param book 本
 * @param isSelected 選択されているか
 * @param onClick クリック時の処理
 */
@Composable
fun BookDeleteRow(
    book: Book,
    isSelected: Boolean,
    onClick: (bookId: BookId) -> Unit
) {
    // clickable comes before padding, so taps on the padded edges also call onClick with book.id.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(book.id) }
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(
            modifier = Modifier.width(2.dp)
        )
        // Both the drawable and the accessibility description follow isSelected, so toggling
        // changes what is shown and what is announced; this icon alone is centered vertically,
        // overriding the row's Top alignment.
        Icon(
            painter = painterResource(
                if (isSelected) CommonR.drawable.common_icon_check_on else CommonR.drawable.common_icon_check_off
            ),
            contentDescription = stringResource(
                if (isSelected) CommonR.string.common_content_description_selected else CommonR.string.common_content_description_unselected
            ),
            modifier = Modifier
                .size(20.dp)
                .align(alignment = Alignment.CenterVertically),
            tint = MaterialTheme.colors.iconButton
        )
        Spacer(
            modifier = Modifier.width(12.dp)
        )
        // The cover URL is resolved from the id alone, not read from a field of Book.
        val url = ImageSourceResolver.resolve(book.id).url
        val name = book.name
        // The same no-image drawable covers both loading and failure; on error the book id and the
        // throwable are logged, and the fixed 48 by 62 dp size keeps row height stable either way.
        AsyncImage(
            model = url,
            contentDescription = name,
            modifier = Modifier.size(48.dp, 62.dp),
            placeholder = painterResource(CommonR.drawable.common_no_image),
            error = painterResource(CommonR.drawable.common_no_image),
            onError = {
                Timber.e(book.id.toString())
                Timber.e(it.result.throwable)
            }
        )
        Spacer(
            modifier = Modifier.width(10.dp)
        )
        // Long names stop at two lines with an ellipsis, within the width left after the fixed
        // icon, spacers and cover.
        Text(
            text = book.name,
            color = MaterialTheme.colors.textDefault,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.textStyles.headingXS
        )
    }
}
