/*
 * Draws one tappable row for a book in the marker filter list. It shows a fixed-size cover loaded
 * asynchronously from a URL built from the book's id, then the book name. Tapping anywhere on the
 * row passes the id back to the caller.
 */
package com.jalvovan.feature.marker.filter.view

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver
import timber.log.Timber

/**
 * Holds no state of its own; the caller decides what a click does with the id.
 */
@Composable
fun MarkerFilterBookRow(
    book: Book,
    onClick: (BookId) -> Unit,
) {
    // Clickable comes before padding, so the touch area includes the 30dp and 10dp margins, not
    // just the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(book.id) }
            .padding(horizontal = 30.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The same drawable shows while loading and on failure. Errors log the book id first so
        // the following throwable can be tied to a book.
        AsyncImage(
            modifier = Modifier.size(48.dp, 62.dp),
            model = ImageSourceResolver.resolve(book.id).url,
            placeholder = painterResource(id = R.drawable.common_no_image),
            error = painterResource(id = R.drawable.common_no_image),
            contentDescription = book.name,
            onError = { state: AsyncImagePainter.State.Error ->
                Timber.e(book.id.toString())
                Timber.e(state.result.throwable)
            },
        )

        Spacer(modifier = Modifier.width(10.dp))

        // Long names end with an ellipsis after the second line instead of growing the row.
        Text(
            text = book.name,
            style = MaterialTheme.textStyles.bodyM,
            color = MaterialTheme.colors.textDefault,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
