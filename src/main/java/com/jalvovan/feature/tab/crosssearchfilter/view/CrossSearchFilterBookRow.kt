/*
 * Draws one book as a tappable list row: a 36 dp wide cover image, a 10 dp gap, then the book
 * name. A tap anywhere on the row passes only the book's id to onClick.
 */
package com.jalvovan.feature.tab.crosssearchfilter.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

/**
 * Stateless: the row reads only book and onClick, and the caller handles what a tap does.
 */
@Composable
fun CrossSearchFilterBookRow(
    book: Book,
    onClick: (BookId) -> Unit,
) {
    // clickable comes before padding, so the 30 dp side and 10 dp vertical padding are part of the
    // tap area too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(book.id) }
            .padding(horizontal = 30.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only the image width is fixed here, at 36 dp.
        BookImage(book, Modifier.width(36.dp))
        Spacer(Modifier.width(10.dp))
        // Long names wrap to at most two lines, and the second line ends in an ellipsis.
        // Alignment.Top lines the text up with the top of the image.
        Text(
            text = book.name,
            color = MaterialTheme.colors.textDefault,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.textStyles.headingXS
        )
    }
}
