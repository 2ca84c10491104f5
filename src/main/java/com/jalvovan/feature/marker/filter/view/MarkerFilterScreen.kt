/*
 * Collects the view model's UI state while the lifecycle is active and hands it, with the color
 * and book click handlers, to a stateless overload that draws the whole screen. That overload lays
 * out a single lazy list: a color header, a divider, one row per color, then a book header and one
 * row per book, separated by spacers. Row keys and content types come from ItemType wrappers
 * around each color or book.
 */
package com.jalvovan.feature.marker.filter.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.marker.filter.viewmodel.MarkerFilterViewModel

@Composable
fun MarkerFilterScreen(
    viewModel: MarkerFilterViewModel,
) {
    // Collection runs only while the lifecycle is at least STARTED, which is the default, and each
    // new state triggers recomposition.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Passing method references keeps the stateless overload free of any view model dependency.
    MarkerFilterScreen(
        state = state,
        onClickColor = viewModel::onClickColor,
        onClickBook = viewModel::onClickBook,
    )
}

@Composable
fun MarkerFilterScreen(
    state: MarkerFilterViewModel.UiState,
    onClickColor: (ApplicationBookMarker.Color) -> Unit,
    onClickBook: (BookId) -> Unit,
) = AppTheme {
    // Remembered so the scroll position survives recomposition when state changes.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
    ) {
        item { Spacer(modifier = Modifier.height(16.dp)) }
        // weight(1f) lets the header text take all the width left in the row.
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(com.jalvovan.feature.marker.R.string.marker_filter_header_color),
                    style = TextStyle(fontWeight = FontWeight.W600),
                )
            }
        }
        item { HorizontalDivider() }
        item { Spacer(modifier = Modifier.height(12.dp)) }
        // Keys must be unique across the whole LazyColumn, including the book keys below, because
        // Compose throws on a duplicate key. Stable keys keep each row's state with its color when
        // the list changes.
        items(
            items = state.colors,
            key = { ItemType.ColorItem(it).key },
            contentType = { ItemType.ColorItem(it).contentType },
        ) { color ->
            MarkerFilterColorRow(color, onClickColor)
        }
        item { Spacer(modifier = Modifier.height(24.dp)) }
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(com.jalvovan.feature.marker.R.string.marker_filter_header_book),
                    style = TextStyle(fontWeight = FontWeight.W600),
                )
            }
        }
        // Book rows use the same keying rule, so a book key must not equal any color key.
        items(
            items = state.books,
            key = { ItemType.BookItem(it).key },
            contentType = { ItemType.BookItem(it).contentType },
        ) { book ->
            MarkerFilterBookRow(book, onClickBook)
        }
        // Bottom padding after the last book row.
        item { Spacer(modifier = Modifier.height(16.dp)) }
    }
}
