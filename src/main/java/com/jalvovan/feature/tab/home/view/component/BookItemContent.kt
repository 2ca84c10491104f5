/*
 * Draws one lazy-grid cell for a recently accessed book. It takes the item at the given index,
 * casts it to Book and shows its image with 20dp top padding. Clicking the image reports the
 * book's id.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.common.compose.image.BookImage

internal class BookItemContent(
    private val items: List<Any?>,
    private val onClickRecentAccessBook: (BookId) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The cast throws ClassCastException if the entry is not a Book, so only Book indices may
        // be routed here.
        val book = items[index] as Book
        BookImage(
            book = book,
            modifier = Modifier.padding(top = 20.dp),
            onClick = remember(onClickRecentAccessBook, book) {
                RecentAccessBookClickAction(
                    onClickRecentAccessBook = onClickRecentAccessBook,
                    book = book
                )
            }
        )
    }
}
