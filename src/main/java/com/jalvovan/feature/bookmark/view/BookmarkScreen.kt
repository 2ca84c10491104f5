/*
 * Renders the bookmark list in Jetpack Compose in two modes: a browsing mode with a book filter,
 * and a delete mode where rows are picked for removal. The view-model overload collects UiState
 * and forwards each user action, as a method reference, to the stateless overload, which draws
 * everything from the state it is given. The top bar, the sticky header and each row's checkbox
 * all switch on state.isDeleteMode. When state.filteringBook is set, the rows are narrowed to that
 * book's id. The only state kept here is the list's scroll position.
 */
package com.jalvovan.feature.bookmark.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.Bookmark
import com.jalvovan.feature.bookmark.R
import com.jalvovan.feature.bookmark.viewmodel.BookmarkViewModel
import com.jalvovan.feature.common.compose.button.DeleteDeselectAllButton
import com.jalvovan.feature.common.compose.button.DeleteSelectAllButton
import com.jalvovan.feature.common.compose.button.FilterAllButton
import com.jalvovan.feature.common.compose.button.FilterButton
import com.jalvovan.feature.common.data.CheckboxState
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme

/**
 * Entry point bound to a BookmarkViewModel; it adds no logic beyond wiring the view model's state
 * and handlers into the stateless overload.
 */
@Composable
fun BookmarkScreen(
    viewModel: BookmarkViewModel,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates emitted while the screen is stopped are picked up when it starts again.
    val state by viewModel.state.collectAsStateWithLifecycle()

    BookmarkScreen(
        state = state,
        onClickBack = viewModel::onClickBack,
        onClickDeleteCancel = viewModel::onClickDeleteCancel,
        onClickTrash = viewModel::onClickTrash,
        onClickDelete = viewModel::onClickDelete,
        onClickFilterAll = viewModel::onClickFilterAll,
        onClickFilter = viewModel::onClickFilter,
        onClickDeleteSelectAll = viewModel::onClickDeleteSelectAll,
        onClickDeleteDeselectAll = viewModel::onClickDeleteDeselectAll,
        onClickBookmark = viewModel::onClickBookmark,
        onClickDeleteBookmark = viewModel::onClickDeleteBookmark,
    )
}

/**
 * Stateless overload: everything drawn comes from state and every interaction leaves through a
 * callback, so it can be shown with any UiState and no view model.
 */
@Composable
fun BookmarkScreen(
    state: BookmarkViewModel.UiState,
    onClickBack: () -> Unit,
    onClickDeleteCancel: () -> Unit,
    onClickTrash: () -> Unit,
    onClickDelete: () -> Unit,
    onClickFilterAll: () -> Unit,
    onClickFilter: () -> Unit,
    onClickDeleteSelectAll: () -> Unit,
    onClickDeleteDeselectAll: () -> Unit,
    onClickBookmark: (Bookmark) -> Unit,
    onClickDeleteBookmark: (Bookmark) -> Unit,
) {
    AppTheme {
        Scaffold(
            topBar = {
                CenterAlignedTopAppBar(
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = MaterialTheme.colors.bg,
                    ),
                    navigationIcon = {
                        if (state.isDeleteMode) {
                            // In delete mode the navigation slot becomes a Cancel text button
                            // instead of the back arrow, so leaving delete mode and leaving the
                            // screen stay separate actions.
                            TextButton(onClick = onClickDeleteCancel) {
                                Text(stringResource(com.jalvovan.feature.common.R.string.common_cancel))
                            }
                        } else {
                            IconButton(onClick = onClickBack) {
                                Icon(
                                    painter = painterResource(com.jalvovan.feature.common.R.drawable.common_icon_back),
                                    contentDescription = null,
                                )
                            }
                        }
                    },
                    actions = {
                        if (state.isDeleteMode) {
                            // Delete is enabled only when at least one bookmark is selected, so
                            // onClickDelete is never triggered from here with an empty selection.
                            TextButton(
                                enabled = state.selectedDeleteBookmarks.isNotEmpty(),
                                onClick = onClickDelete,
                            ) {
                                Text(stringResource(com.jalvovan.feature.common.R.string.common_delete))
                            }
                        } else {
                            // The trash button checks the unfiltered state.bookmarks, so it stays
                            // enabled even when the active filter leaves no rows visible.
                            IconButton(
                                enabled = state.bookmarks.isNotEmpty(),
                                onClick = onClickTrash,
                            ) {
                                Icon(
                                    painter = painterResource(com.jalvovan.feature.common.R.drawable.common_icon_trash),
                                    contentDescription = null,
                                )
                            }
                        }
                    },
                    title = {
                        Text(
                            text = stringResource(
                                if (state.isDeleteMode) {
                                    R.string.bookmark_title_delete
                                } else {
                                    R.string.bookmark_title
                                }
                            ),
                            style = MaterialTheme.textStyles.headingXS,
                            color = MaterialTheme.colors.textBlack,
                        )
                    }
                )
            },
            containerColor = MaterialTheme.colors.bg,
        ) { paddingValues ->
            val lazyListState = rememberLazyListState()
            // contentPadding takes the Scaffold's insets so the first and last items are not drawn
            // under the top bar.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                contentPadding = paddingValues,
            ) {
                // The header stays pinned while rows scroll beneath it; its opaque bg background
                // keeps those rows from showing through.
                stickyHeader {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.bg)
                            .padding(horizontal = 16.dp)
                    ) {
                        // Gives 12dp of space between the top of the pinned header and its button.
                        Spacer(modifier = Modifier.height(12.dp))
                        if (state.isDeleteMode) {
                            // Select-all shows only while nothing is selected; once one bookmark
                            // is picked, deselect-all replaces it, so a partial selection offers
                            // deselect-all rather than select-all.
                            if (state.selectedDeleteBookmarks.isEmpty()) {
                                DeleteSelectAllButton(
                                    enabled = state.bookmarks.isNotEmpty(),
                                    onClick = onClickDeleteSelectAll,
                                )
                            } else {
                                DeleteDeselectAllButton(onClick = onClickDeleteDeselectAll)
                            }
                        } else {
                            val filteringBook = state.filteringBook
                            // With no filtering book the all-books button is shown, disabled when
                            // there are no bookmarks; with one set, the button shows that book's
                            // name and goes to onClickFilter.
                            if (filteringBook == null) {
                                FilterAllButton(
                                    enabled = state.bookmarks.isNotEmpty(),
                                    onClick = onClickFilterAll,
                                )
                            } else {
                                FilterButton(
                                    text = filteringBook.name,
                                    onClick = onClickFilter,
                                )
                            }
                        }
                    }
                }

                // Leading 20dp gap between the pinned header and the first row, scrolling with the
                // content.
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                }

                // Filtering happens here in the UI: if filteringBook has id 3, only bookmarks
                // whose bookId is 3 reach items; with no filter, every bookmark is shown.
                val filteringBookId = state.filteringBook?.id
                val shownBookmarks = if (filteringBookId == null) {
                    state.bookmarks
                } else {
                    state.bookmarks.filter { it.bookId == filteringBookId }
                }
                // Key and content type of each row come from its item type
                val itemType: (Bookmark) -> LazyListScopeItemType = { ItemType.BookmarkItem(it) }
                // Stable keys let the lazy list keep each row's position and remembered state
                // across updates; LazyColumn requires these keys to be unique within the list.
                items(
                    items = shownBookmarks,
                    key = { itemType(it).key },
                    contentType = { itemType(it).contentType },
                ) { bookmark ->
                    BookmarkRow(
                        bookmark = bookmark,
                        checkboxState = if (!state.isDeleteMode) {
                            // Checkbox state comes from mode and selection: hidden outside delete
                            // mode, checked when selectedDeleteBookmarks contains this bookmark by
                            // equality, unchecked otherwise.
                            CheckboxState.HIDDEN
                        } else if (state.selectedDeleteBookmarks.contains(bookmark)) {
                            CheckboxState.CHECKED
                        } else {
                            CheckboxState.UNCHECKED
                        },
                        onClick = {
                            if (state.isDeleteMode) {
                                // The same tap means two things: in delete mode it goes to
                                // onClickDeleteBookmark to change the selection, otherwise to
                                // onClickBookmark. The mode is read from the state captured at the
                                // last composition.
                                onClickDeleteBookmark(bookmark)
                            } else {
                                onClickBookmark(bookmark)
                            }
                        },
                    )
                }

                // Trailing 20dp gap so the last row does not sit flush against the bottom padding.
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }
}
