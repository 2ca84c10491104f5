/*
 * Renders the cross-search filter tab as one vertical lazy list of books taken from the view
 * model's UI state. The first overload collects that state and hands it, with the click handler,
 * to the second, which draws everything inside AppTheme. The list runs in a fixed order: a 16 dp
 * top gap, the title, another gap, one row per book, then a 96 dp bottom gap. Clicking a row sends
 * the book's id back to the view model.
 */
package com.jalvovan.feature.tab.crosssearchfilter.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.tab.crosssearchfilter.viewmodel.CrossSearchFilterViewModel

@Composable
fun CrossSearchFilterScreen(
    viewModel: CrossSearchFilterViewModel
) {
    // Collection runs only while the lifecycle is at least STARTED, and the delegate recomposes
    // the screen on each new state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // This overload needs no view model, so any UiState can be rendered directly.
    CrossSearchFilterScreen(
        state = state,
        onClickBook = viewModel::onClickBook
    )
}

@Composable
fun CrossSearchFilterScreen(
    state: CrossSearchFilterViewModel.UiState,
    onClickBook: (BookId) -> Unit,
) = AppTheme {
    LazyColumn(Modifier.fillMaxWidth()) {
        item(
            content = {
                Spacer(
                    Modifier.fillMaxWidth()
                        .height(16.dp)
                )
            }
        )
        // The title, then the gap above the books.
        item(content = ComposableSingletonsCrossSearchFilterScreen.title)
        item(content = ComposableSingletonsCrossSearchFilterScreen.spacer18)
        // Key and content type of each row come from its item type
        val itemType: (Book) -> LazyListScopeItemType = { ItemType.BookItem(it) }
        // Keys must be unique within the list, and two books with the same id would produce the
        // same key, which LazyColumn rejects at runtime.
        items(
            items = state.books,
            key = { itemType(it).key },
            contentType = { itemType(it).contentType }
        ) { book ->
            CrossSearchFilterBookRow(
                book = book,
                onClick = onClickBook
            )
        }
        // With an empty book list, only the gaps and the title remain.
        item(
            content = {
                Spacer(
                    Modifier.fillMaxWidth()
                        .height(96.dp)
                )
            }
        )
    }
}
