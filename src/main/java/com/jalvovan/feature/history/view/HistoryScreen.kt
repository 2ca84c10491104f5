/*
 * Renders the history list screen in Jetpack Compose and routes every tap back to
 * HistoryViewModel. The first HistoryScreen collects the view model's UiState and passes it, plus
 * one lambda per view-model handler, to the second HistoryScreen. The second overload holds no
 * state of its own, so it can be driven with any UiState. It switches its top bar, sticky header
 * and row taps between a browse mode and a delete mode using state.isDeleteMode. It narrows the
 * list to one book when state.filteringBook is set. Beyond the remembered scroll position,
 * selection and filter state all live in UiState.
 */
package com.jalvovan.feature.history.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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

import com.jalvovan.domain.data.History
import com.jalvovan.feature.common.compose.button.DeleteDeselectAllButton
import com.jalvovan.feature.common.compose.button.DeleteSelectAllButton
import com.jalvovan.feature.common.compose.button.FilterAllButton
import com.jalvovan.feature.common.compose.button.FilterButton
import com.jalvovan.feature.common.data.CheckboxState
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.history.R
import com.jalvovan.feature.history.viewmodel.HistoryViewModel

@Composable
fun HistoryScreen(
    viewModel: HistoryViewModel,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED by
    // default, so the screen recomposes from new state only while it is visible.
    val state by viewModel.state.collectAsStateWithLifecycle()

    HistoryScreen(
        state = state,
        onClickBack = { viewModel.onClickBack() },
        onClickDeleteCancel = { viewModel.onClickDeleteCancel() },
        onClickTrash = { viewModel.onClickTrash() },
        onClickDelete = { viewModel.onClickDelete() },
        onClickFilterAll = { viewModel.onClickFilterAll() },
        onClickFilter = { viewModel.onClickFilter() },
        onClickDeleteSelectAll = { viewModel.onClickDeleteSelectAll() },
        onClickDeleteDeselectAll = { viewModel.onClickDeleteDeselectAll() },
        onClickHistory = { viewModel.onClickHistory(it) },
        onClickDeleteHistory = { viewModel.onClickDeleteHistory(it) }
    )
}

/**
 * Each callback is invoked as given. onClickHistory and onClickDeleteHistory receive the tapped
 * History, and the others take no arguments.
 */
@Composable
fun HistoryScreen(
    state: HistoryViewModel.UiState,
    onClickBack: () -> Unit,
    onClickDeleteCancel: () -> Unit,
    onClickTrash: () -> Unit,
    onClickDelete: () -> Unit,
    onClickFilterAll: () -> Unit,
    onClickFilter: () -> Unit,
    onClickDeleteSelectAll: () -> Unit,
    onClickDeleteDeselectAll: () -> Unit,
    onClickHistory: (History) -> Unit,
    onClickDeleteHistory: (History) -> Unit,
) {
    AppTheme {
        Scaffold(
            topBar = {
                val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = MaterialTheme.colors.bg)
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = if (state.isDeleteMode) stringResource(id = R.string.history_title_delete) else stringResource(
                                id = R.string.history_title
                            ),
                            color = MaterialTheme.colors.textBlack,
                            style = MaterialTheme.textStyles.headingXS,
                        )
                    },
                    navigationIcon = {
                        if (state.isDeleteMode) {
                            // In delete mode the navigation slot becomes a text cancel button
                            // instead of the back icon, so leaving delete mode and leaving the
                            // screen are separate actions.
                            TextButton(onClick = onClickDeleteCancel, content = `ComposableSingletons$HistoryScreenKt`.cancelLabel)
                        } else {
                            IconButton(onClick = onClickBack, content = `ComposableSingletons$HistoryScreenKt`.backIcon)
                        }
                    },
                    actions = {
                        if (state.isDeleteMode) {
                            // Delete is disabled until at least one history is selected, so this
                            // button never calls onClickDelete with an empty selection.
                            TextButton(onClick = onClickDelete, enabled = state.selectedDeleteHistories.isNotEmpty(), content = `ComposableSingletons$HistoryScreenKt`.deleteLabel)
                        } else {
                            // Entering delete mode checks the unfiltered state.histories. It stays
                            // enabled while any history exists, even if the current book filter
                            // shows no rows.
                            IconButton(onClick = onClickTrash, enabled = state.histories.isNotEmpty(), content = `ComposableSingletons$HistoryScreenKt`.trashIcon)
                        }
                    },
                    colors = colors
                )
            },
            containerColor = MaterialTheme.colors.bg
        ) { paddingValues ->
            val listState = rememberLazyListState()

            // contentPadding takes the Scaffold padding so the first and last items are not
            // covered by the top bar.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = paddingValues,
            ) {
                // The header stays pinned while the list scrolls. Its opaque bg background keeps
                // rows scrolling beneath it from showing through.
                stickyHeader {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.bg)
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.height(12.dp))

                        if (state.isDeleteMode) {
                            // With nothing selected, the header offers select-all, which is
                            // disabled when there are no histories. Once any row is selected it
                            // switches to deselect-all, so a partial selection shows deselect-all.
                            if (state.selectedDeleteHistories.isEmpty()) {
                                DeleteSelectAllButton(
                                    enabled = state.histories.isNotEmpty(),
                                    onClick = onClickDeleteSelectAll
                                )
                            } else {
                                DeleteDeselectAllButton(
                                    onClick = onClickDeleteDeselectAll
                                )
                            }
                        } else {
                            // The value is copied into a local val so the null check below
                            // smart-casts it and filteringBook.name can be read without a
                            // null-safe call.
                            val filteringBook = state.filteringBook
                            if (filteringBook == null) {
                                FilterAllButton(
                                    enabled = state.histories.isNotEmpty(),
                                    onClick = onClickFilterAll
                                )
                            } else {
                                FilterButton(
                                    text = filteringBook.name,
                                    onClick = onClickFilter
                                )
                            }
                        }
                    }
                }
                // The spacer items before and after the rows are outside items(). They carry no
                // History key and stay present even when the filtered list is empty.
                item(content = `ComposableSingletons$HistoryScreenKt`.topSpacer)
                val filteringBook = state.filteringBook
                val filteringBookId = filteringBook?.id
                // Filtering matches each history's bookId against the selected book's id. For
                // example, with histories for books 1, 2 and 2 and a filter on book 2, two rows
                // are listed.
                val histories = if (filteringBookId == null) {
                    state.histories
                } else {
                    state.histories.filter { it.bookId == filteringBookId }
                }
                // Each history is wrapped in ItemType.Item to get its list key and content type.
                // Compose requires lazy-list keys to be unique, so two histories yielding the same
                // key would fail at runtime.
                val type: (History) -> LazyListScopeItemType = { ItemType.Item(it) }
                items(
                    histories,
                    key = { type(it).key },
                    contentType = { type(it).contentType }
                ) { history ->
                    val checkState = if (!state.isDeleteMode) {
                        // Outside delete mode the checkbox is hidden. Inside it, a row is checked
                        // when selectedDeleteHistories contains that History, compared with
                        // History's equals.
                        CheckboxState.HIDDEN
                    } else if (state.selectedDeleteHistories.contains(history)) {
                        CheckboxState.CHECKED
                    } else {
                        CheckboxState.UNCHECKED
                    }

                    HistoryRow(
                        history = history,
                        state = checkState
                    ) {
                        // The same row tap toggles the row for deletion in delete mode and opens
                        // the history otherwise. The choice is made from the state the row was
                        // composed with.
                        if (state.isDeleteMode) {
                            onClickDeleteHistory(history)
                        } else {
                            onClickHistory(history)
                        }
                    }
                }
                item(content = `ComposableSingletons$HistoryScreenKt`.bottomSpacer)
            }
        }
    }
}
