/*
 * Shows the memo list screen in Compose, driven by the UiState of a MemoViewModel. The first
 * MemoScreen collects that state and hands it, together with one view-model handler per user
 * action, to the second overload, which holds no state of its own. Mode decides the layout:
 * DEFAULT shows the top bar, the search bar and the filter row; SEARCH shows only the search bar;
 * DELETE shows the top bar and a select-all or deselect-all row instead of search. Every user
 * action goes back out through a callback, and the screen changes only when the view model emits a
 * new state.
 */
package com.jalvovan.feature.memo.memo.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DeleteOutline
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.Memo
import com.jalvovan.feature.common.compose.button.DeleteDeselectAllButton
import com.jalvovan.feature.common.compose.button.DeleteSelectAllButton
import com.jalvovan.feature.common.compose.button.FilterAllButton
import com.jalvovan.feature.common.compose.button.FilterButton
import com.jalvovan.feature.common.compose.search.SearchTopBar
import com.jalvovan.feature.common.data.CheckboxState
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.items
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.memo.R
import com.jalvovan.feature.memo.memo.viewmodel.MemoViewModel

/**
 * Entry point that ties the screen to a live MemoViewModel. Each emitted UiState recomposes the
 * stateless overload below.
 */
@Composable
internal fun MemoScreen(viewModel: MemoViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // replays the latest value when collection resumes.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Arguments are positional, so their order must match the parameter list of the overload
    // exactly. Swapping two of the many () -> Unit references would still compile but would wire a
    // button to the wrong handler.
    MemoScreen(
        state,
        viewModel::onClickBack,
        viewModel::onClickDeleteCancel,
        viewModel::onClickTrash,
        viewModel::onClickDelete,
        viewModel::onSearchFocusChanged,
        viewModel::onSearchQueryChanged,
        viewModel::onSearchSubmit,
        viewModel::onSearchCancel,
        viewModel::onClickFilterAll,
        viewModel::onClickFilter,
        viewModel::onClickDeleteSelectAll,
        viewModel::onClickDeleteDeselectAll,
        viewModel::onClickMemo,
        viewModel::onClickDeleteMemo,
    )
}

/**
 * Renders purely from state and reports taps through the lambdas, so it can be driven by any
 * UiState without a view model.
 */
@Composable
internal fun MemoScreen(
    state: MemoViewModel.UiState,
    onClickBack: () -> Unit,
    onClickDeleteCancel: () -> Unit,
    onClickTrash: () -> Unit,
    onClickDelete: () -> Unit,
    onSearchFocusChanged: (Boolean) -> Unit,
    onSearchQueryChanged: (TextFieldValue) -> Unit,
    onSearchSubmit: () -> Unit,
    onSearchCancel: () -> Unit,
    onClickFilterAll: () -> Unit,
    onClickFilter: () -> Unit,
    onClickDeleteSelectAll: () -> Unit,
    onClickDeleteDeselectAll: () -> Unit,
    onClickMemo: (Memo) -> Unit,
    onClickDeleteMemo: (Memo) -> Unit,
) {
    AppTheme {
        Scaffold(
            containerColor = MaterialTheme.colors.bg,
        ) { scaffoldPadding ->
            val listState = rememberLazyListState()
            // The bottom safe-content inset is used as content padding, so the last rows can
            // scroll clear of the navigation bar or keyboard instead of ending underneath them.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = WindowInsets.safeContent.only(WindowInsetsSides.Bottom).asPaddingValues()
            ) {
                // The whole header column stays pinned while memos scroll. Its opaque bg
                // background keeps scrolled rows from showing through, and statusBarsPadding keeps
                // it below the status bar.
                stickyHeader {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.bg)
                            .statusBarsPadding()
                            .padding(horizontal = 16.dp)
                    ) {
                        // The top app bar is hidden only in SEARCH, so a focused search gets the
                        // header to itself.
                        AnimatedVisibility(
                            visible = state.mode != MemoViewModel.Mode.SEARCH
                        ) {
                            // The bar's own window insets are zeroed because the enclosing column
                            // already applies the status bar padding; keeping both would pad
                            // twice.
                            CenterAlignedTopAppBar(
                                title = {
                                    Text(
                                        stringResource(
                                            if (state.mode == MemoViewModel.Mode.DELETE) {
                                                R.string.memo_title_delete
                                            } else {
                                                R.string.memo_title
                                            }
                                        ),
                                        color = MaterialTheme.colors.textBlack,
                                        style = MaterialTheme.textStyles.headingXS
                                    )
                                },
                                navigationIcon = {
                                    if (state.mode == MemoViewModel.Mode.DELETE) {
                                        // In DELETE the back arrow becomes a cancel button that
                                        // leaves delete mode through onClickDeleteCancel rather
                                        // than navigating back.
                                        TextButton(onClick = onClickDeleteCancel) {
                                            Text(stringResource(com.jalvovan.feature.common.R.string.common_cancel))
                                        }
                                    } else {
                                        IconButton(onClick = onClickBack) {
                                            Icon(Icons.AutoMirrored.Default.ArrowBack, "back")
                                        }
                                    }
                                },
                                actions = {
                                    if (state.mode == MemoViewModel.Mode.DELETE) {
                                        // Delete is disabled until at least one memo is selected,
                                        // so this button never fires onClickDelete with an empty
                                        // selection.
                                        TextButton(
                                            onClick = onClickDelete,
                                            enabled = state.selectedDeleteMemos.isNotEmpty(),
                                        ) {
                                            Text(stringResource(com.jalvovan.feature.common.R.string.common_delete))
                                        }
                                    } else {
                                        // Trash is enabled based on the full state.memos, not the
                                        // filtered list. With a book filter that matches nothing
                                        // but other memos present, trash is still enabled.
                                        IconButton(onClick = onClickTrash, enabled = state.memos.isNotEmpty()) {
                                            Icon(Icons.Default.DeleteOutline, "trash")
                                        }
                                    }
                                },
                                windowInsets = WindowInsets(left = 0.dp),
                                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                                    containerColor = MaterialTheme.colors.bg,
                                )
                            )
                        }
                        // The search bar is hidden only in DELETE, so it shows in DEFAULT and
                        // SEARCH.
                        AnimatedVisibility(
                            visible = state.mode != MemoViewModel.Mode.DELETE
                        ) {
                            SearchTopBar(
                                placeholder = stringResource(R.string.memo_search_placeholder),
                                searchQuery = state.searchQuery,
                                isCancelVisible = state.isSearchCancelVisible,
                                modifier = Modifier.fillMaxWidth(),
                                onFocusChanged = onSearchFocusChanged,
                                onSearchQueryChanged = onSearchQueryChanged,
                                onSearchSubmit = onSearchSubmit,
                                onSearchCancel = onSearchCancel,
                            )
                        }
                        // The select or filter row shares the top bar's rule and is hidden only in
                        // SEARCH.
                        AnimatedVisibility(
                            visible = state.mode != MemoViewModel.Mode.SEARCH
                        ) {
                            Column {
                                Spacer(Modifier.height(12.dp))
                                if (state.mode == MemoViewModel.Mode.DELETE) {
                                    // The button flips as soon as anything is selected: with 0 of
                                    // 5 selected it offers select-all, and with 1 of 5 it offers
                                    // deselect-all, not select-all for the other four.
                                    if (state.selectedDeleteMemos.isEmpty()) {
                                        DeleteSelectAllButton(
                                            enabled = state.memos.isNotEmpty(),
                                            onClick = onClickDeleteSelectAll,
                                        )
                                    } else {
                                        DeleteDeselectAllButton(onClick = onClickDeleteDeselectAll)
                                    }
                                } else {
                                    // A null filteringBook means no filter. The "all" button is
                                    // then disabled for an empty list; otherwise the button is
                                    // labelled with the chosen book's name.
                                    state.filteringBook.let {
                                        if (it == null) {
                                            FilterAllButton(enabled = state.memos.isNotEmpty(), onClick = onClickFilterAll)
                                        } else {
                                            FilterButton(text = it.name, onClick = onClickFilter)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This fixed 52dp gap sits between the header and the first memo row as a normal
                // list item, so it scrolls away with the rows.
                item { Spacer(Modifier.height(52.dp)) }
                // In DEFAULT and DELETE the book filter is applied by matching bookId. For
                // example, a filter on book 3 over memos with bookIds 3, 5, 3 yields two rows. A
                // null filteringBook or a null id falls back to every memo. SEARCH ignores the
                // filter and shows state.memos as given.
                val items = when (state.mode) {
                    MemoViewModel.Mode.DEFAULT,
                    MemoViewModel.Mode.DELETE -> state.filteringBook?.id?.let { bookId ->
                        state.memos.filter { it.bookId == bookId }
                    } ?: state.memos

                    MemoViewModel.Mode.SEARCH -> state.memos
                }
                items(
                    items = items,
                    type = { ItemType.MemoItem(it) },
                ) { item ->
                    val checkboxState = when (state.mode) {
                        MemoViewModel.Mode.DEFAULT,
                        MemoViewModel.Mode.SEARCH -> CheckboxState.HIDDEN

                        // Whether a row is checked is decided by contains on selectedDeleteMemos,
                        // so it depends on Memo equality rather than on identity.
                        MemoViewModel.Mode.DELETE -> {
                            if (state.selectedDeleteMemos.contains(item)) {
                                CheckboxState.CHECKED
                            } else {
                                CheckboxState.UNCHECKED
                            }
                        }
                    }
                    // A tap is routed by mode. DEFAULT and SEARCH pass the memo to onClickMemo,
                    // while DELETE passes it to onClickDeleteMemo so the view model can update the
                    // selection.
                    val onClick = {
                        when (state.mode) {
                            MemoViewModel.Mode.DEFAULT, MemoViewModel.Mode.SEARCH -> onClickMemo(item)
                            MemoViewModel.Mode.DELETE -> onClickDeleteMemo(item)
                        }
                    }
                    MemoRow(
                        memo = item,
                        checkboxState = checkboxState,
                        onClick = onClick
                    )
                }
                // This trailing 16dp gap comes after the last row, on top of the bottom inset
                // padding set on the LazyColumn.
                item { Spacer(Modifier.height(16.dp)) }
            }
        }
    }
}
