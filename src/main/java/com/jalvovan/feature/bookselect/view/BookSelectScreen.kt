/*
 * Renders a book selection list and sends a chosen book's id back to the view model. The first
 * overload collects the view model's UI state and passes it, with the view model's click handler,
 * to the second, which only draws the given state inside the app theme.
 */
package com.jalvovan.feature.bookselect.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.bookselect.R
import com.jalvovan.feature.bookselect.viewmodel.BookSelectViewModel
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme

@Composable
fun BookSelectScreen(
    viewModel: BookSelectViewModel,
) {
    // Collection follows the lifecycle, and each new state recomposes the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()

    BookSelectScreen(state, viewModel::onClickBook)
}

/**
 * Needs no view model: it draws only the given state and forwards each click's BookId to
 * onClickBook.
 */
@Composable
fun BookSelectScreen(
    state: BookSelectViewModel.UiState,
    onClickBook: (BookId) -> Unit,
) {
    AppTheme {
        // Remembered so the scroll position survives recomposition.
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
        ) {
            item {
                Spacer(Modifier.height(32.dp))
            }

            item {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.bookselect_title),
                    color = MaterialTheme.colors.textBlack,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.textStyles.headingXS,
                )
            }

            item {
                Spacer(Modifier.height(28.dp))
            }

            // Key and content type of each row come from its item type
            val itemType: (Book) -> LazyListScopeItemType = { ItemType.BookItem(it) }
            // Keys must be unique across state.books, since LazyColumn rejects duplicate keys. An
            // empty list shows only the title and spacers.
            items(
                items = state.books,
                key = { itemType(it).key },
                contentType = { itemType(it).contentType },
            ) { book ->
                BookSelectRow(book, onClickBook)
            }

            // Bottom padding after the last row.
            item {
                Spacer(Modifier.height(10.dp))
            }
        }
    }
}
