/*
 * Shows one book as a row: a 36 dp wide cover from BookImage, a 10 dp gap, then the book's name.
 * The name may wrap to two lines and is ellipsized past that. Unlike the page row, this row takes
 * no query and no click handler, so any tap handling must come through the caller's modifier.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult.crosssearch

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
import com.jalvovan.feature.common.compose.image.BookImage
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun CrossSearchResultBookRow(
    book: Book,
    modifier: Modifier = Modifier,
) {
    // Top alignment keeps the cover level with the first line of the name when the name wraps to a
    // second line.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        BookImage(
            book = book,
            modifier = Modifier.width(36.dp),
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = book.name,
            color = MaterialTheme.colors.textDefault,
            style = MaterialTheme.textStyles.headingXS,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
