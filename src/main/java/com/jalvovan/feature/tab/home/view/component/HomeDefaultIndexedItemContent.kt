/*
 * Draws one bestseller book cell of a lazy grid, looking the book up by grid index and showing it
 * with its rank.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvovan.domain.data.bookstore.BestsellerBook
import com.jalvovan.domain.data.bookstore.StoreBookId

/**
 * ランキング本を順位付きで表示する
 */
internal class HomeDefaultIndexedItemContent(
    private val items: List<BestsellerBook>,
    private val onClickBestsellerBook: (StoreBookId) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val bestsellerBook = items[index]
        // Keyed on the callback and the book, so the click action is reused across recompositions
        // until either changes.
        val onClick = remember(onClickBestsellerBook, bestsellerBook) {
            BestsellerBookClickAction(onClickBestsellerBook, bestsellerBook)
        }
        // The rank is one-based: the item at index 0 is shown as rank 1, index 4 as rank 5.
        BestsellerBookImage(
            book = bestsellerBook,
            rank = index + 1,
            modifier = Modifier.padding(top = 10.dp),
            onClick = onClick,
        )
    }
}
