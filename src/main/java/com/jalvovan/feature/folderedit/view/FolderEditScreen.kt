/*
 * Renders a folder-editing screen where the user toggles books and then confirms or cancels. The
 * first overload collects the view model's state and passes it, with method references to the view
 * model's handlers, to the second overload, which only renders from its parameters. Clicks go back
 * to the view model, and any new UiState it emits recomposes the screen.
 */
package com.jalvovan.feature.folderedit.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.folderedit.viewmodel.FolderEditViewModel

@Composable
fun FolderEditScreen(viewModel: FolderEditViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and each new UiState read through
    // the delegate triggers recomposition.
    val state by viewModel.state.collectAsStateWithLifecycle()

    FolderEditScreen(
        state = state,
        onClickCancel = viewModel::onClickCancel,
        onClickComplete = viewModel::onClickComplete,
        onClickBook = viewModel::onClickBook,
    )
}

/**
 * This overload holds no state, so it can be shown with any UiState; the title comes from state
 * while the cancel and complete buttons use fixed labels.
 */
@Composable
fun FolderEditScreen(
    state: FolderEditViewModel.UiState,
    onClickCancel: () -> Unit,
    onClickComplete: () -> Unit,
    onClickBook: (bookId: BookId) -> Unit,
) {
    AppTheme {
        // The list applies only the scaffold's top padding, so the rows start below the app bar.
        Scaffold(
            topBar = {
                CenterAlignedTopAppBar(
                    title = {
                        Text(state.title, color = MaterialTheme.colors.textBlack, style = MaterialTheme.textStyles.headingXS)
                    },
                    navigationIcon = {
                        TextButton(onClickCancel, content = ComposableSingletonsFolderEditScreenKt.cancelLabel)
                    },
                    actions = {
                        TextButton(onClickComplete, content = ComposableSingletonsFolderEditScreenKt.completeLabel)
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = MaterialTheme.colors.bg,
                    )
                )
            },
            containerColor = MaterialTheme.colors.bg
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .padding(top = innerPadding.calculateTopPadding())
                    .fillMaxSize(),
                state = rememberLazyListState(),
            ) {
                // The description header stays pinned at the top of the list while the book rows
                // scroll beneath it.
                stickyHeader(content = ComposableSingletonsFolderEditScreenKt.descriptionHeader)

                item(content = ComposableSingletonsFolderEditScreenKt.topSpacer)

                val books = state.books
                // Each book maps to an item type that supplies the list key and content type
                val type: (Book) -> LazyListScopeItemType = { ItemType.BookItem(it) }

                // Each row's selection is recomputed from state.selectedBooks on recomposition,
                // and a click sends the book id to onClickBook instead of toggling locally. Each
                // book needs its own key, since LazyColumn rejects duplicate keys.
                items(
                    items = books,
                    key = { type(it).key },
                    contentType = { type(it).contentType },
                ) { book ->
                    FolderEditRow(
                        book = book,
                        isSelected = state.selectedBooks.contains(book.id),
                        onClick = onClickBook
                    )
                }

                // This closing item comes after every book row, matching the spacer above them.
                item(content = ComposableSingletonsFolderEditScreenKt.bottomSpacer)
            }
        }
    }

}
