/*
 * Shows a list of books for deletion and a top bar with back and delete actions. The first
 * overload collects the view model's UiState and hands it, with the view model's handlers, to the
 * stateless overload, which draws only from its arguments. That overload lays out a sticky header,
 * a description, one row per book and a trailing spacer in a LazyColumn, and shows a progress
 * indicator over them while loading. The delete action is enabled only while selectedBooks is
 * non-empty. Taps flow back through onClickBook, and the screen keeps no selection state of its
 * own.
 */
package com.jalvovan.feature.bookdelete.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.bookdelete.R
import com.jalvovan.feature.bookdelete.viewmodel.BookDeleteViewModel
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.theme.AppTheme

/**
 * Connects the view model to the stateless screen below, so that the stateless screen can be
 * driven by plain values.
 */
@Composable
fun BookDeleteScreen(viewModel: BookDeleteViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates pause when the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    BookDeleteScreen(
        state = state,
        onClickBack = viewModel::onClickBack,
        onClickDelete = viewModel::onClickDelete,
        onClickBook = viewModel::onClickBook,
    )
}

/**
 * The opt-in is needed for the stickyHeader call in the list below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BookDeleteScreen(
    state: BookDeleteViewModel.UiState,
    onClickBack: () -> Unit,
    onClickDelete: () -> Unit,
    onClickBook: (BookId) -> Unit,
) {
    // The whole screen sits inside AppTheme, so the MaterialTheme lookups below resolve within it.
    AppTheme {
        Scaffold(
            topBar = {
                CenterAlignedTopAppBar(
                    title = { Text(text = stringResource(id = R.string.bookdelete_title)) },
                    navigationIcon = {
                        IconButton(onClick = onClickBack) {
                            Icon(
                                imageVector = Icons.Rounded.ArrowBack,
                                contentDescription = stringResource(id = com.jalvovan.feature.common.R.string.common_content_description_back),
                            )
                        }
                    },
                    actions = {
                        TextButton(
                            onClick = onClickDelete,
                            enabled = state.selectedBooks.isNotEmpty(),
                        ) {
                            Text(text = stringResource(id = com.jalvovan.feature.common.R.string.common_delete))
                        }
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = MaterialTheme.colors.bg,
                    ),
                )
            },
            containerColor = MaterialTheme.colors.bg,
        ) { padding ->
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(padding)
            ) {
                // Remembered, so the scroll position survives recomposition when state changes.
                val listState = rememberLazyListState()
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                ) {
                    // The header stays pinned at the top while the description and rows scroll
                    // beneath it.
                    stickyHeader {
                        Text(
                            modifier = Modifier
                                .wrapContentSize(Alignment.CenterStart)
                                .padding(start = 16.dp)
                                .height(40.dp),
                            text = stringResource(id = R.string.registered_books),
                            style = MaterialTheme.typography.titleSmall,
                            color = MaterialTheme.colors.textSub,
                        )
                    }

                    // A plain item, so the description scrolls away with the rows.
                    item {
                        Text(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                            text = stringResource(id = R.string.bookdelete_description),
                            style = MaterialTheme.typography.headlineSmall,
                        )
                    }

                    // Each book is wrapped in ItemType.BookItem to get its key and content type.
                    // Stable keys tie each row to its book when the list shrinks after a deletion.
                    // Keys must be unique in the list, or LazyColumn throws. A row is drawn as
                    // selected when its id is in selectedBooks.
                    items(
                        items = state.books,
                        key = { ItemType.BookItem(it).key },
                        contentType = { ItemType.BookItem(it).contentType },
                    ) { book ->
                        BookDeleteRow(
                            book = book,
                            isSelected = state.selectedBooks.contains(book.id),
                            onClick = onClickBook,
                        )
                    }

                    // Adds 72dp of empty space after the last row, so the last book can scroll up
                    // from the bottom edge.
                    item {
                        Spacer(modifier = Modifier.size(72.dp))
                    }
                }

                // The indicator is drawn after the list in the Box, so it sits on top of it. The
                // list stays visible and is not blocked while loading.
                if (state.isLoading) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colors.iconButton,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
        }
    }
}
