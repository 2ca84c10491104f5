/*
 * Renders one selectable book as a row: a small cover image loaded asynchronously from a URL
 * derived from the book's id, then the book's name. Tapping anywhere on the row passes the book's
 * id to the caller through onClick, and the row keeps no state of its own.
 */
package com.jalvovan.feature.bookselect.view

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

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.common.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.utility.ImageSourceResolver

import timber.log.Timber

@Composable
fun BookSelectRow(
    book: Book,
    onClick: (BookId) -> Unit,
) {
    // Clickable comes before padding, so the padded area also responds to taps. Top alignment
    // keeps a two-line title level with the image's top edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(book.id) }
            .padding(horizontal = 30.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The URL is derived from the id alone.
        val imageUrl = ImageSourceResolver.resolve(book.id).url
        // The same drawable shows while loading and after a failure, and a failure logs the id and
        // its throwable.
        AsyncImage(
            model = imageUrl,
            contentDescription = book.name,
            modifier = Modifier.size(48.dp, 62.dp),
            placeholder = painterResource(R.drawable.common_no_image),
            error = painterResource(R.drawable.common_no_image),
            onError = {
                Timber.e(book.id.toString())
                Timber.e(it.result.throwable)
            },
        )

        Spacer(modifier = Modifier.width(10.dp))

        // Long names are cut to two lines with an ellipsis.
        Text(
            text = book.name,
            style = MaterialTheme.textStyles.bodyM,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            color = MaterialTheme.colors.textDefault,
        )
    }
}
