/*
 * Renders one book search result as a full-width tappable row, with a small cover image at the
 * left and the title beside it, and passes the book's id to the caller on tap.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult.booksearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.common.compose.image.BookImage
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun BookSearchResultRow(
    book: Book,
    modifier: Modifier = Modifier,
    onClick: (BookId) -> Unit,
) {
    // Clickable comes before padding, so the whole row, including its 20dp by 10dp padding, is the
    // touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(book.id) }
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The 8dp vertical padding sits outside the fixed 36 by 44dp size, so the image takes 60dp
        // of height and starts 8dp below the top-aligned title.
        BookImage(
            book = book,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .size(width = 36.dp, height = 44.dp)
        )
        Spacer(Modifier.width(10.dp))
        // The title is cut with an ellipsis after two lines and wraps within the width left after
        // the image and the spacer.
        Text(
            text = book.name,
            color = MaterialTheme.colors.textDefault,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.textStyles.headingXS
        )
    }
}
