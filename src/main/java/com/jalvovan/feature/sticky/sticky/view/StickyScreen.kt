/*
 * Shows a list of stickies in three modes (DEFAULT, SEARCH and DELETE), all driven by the view
 * model's UiState. The public overload collects that state and passes it, with view model method
 * references as handlers, to the internal overload, which reads state and sends events but never
 * changes the mode itself. The internal overload draws a LazyColumn with a pinned header and a
 * list of sticky rows. The header shows or hides the app bar, search bar and button row by mode.
 * In DEFAULT and DELETE the rows are filtered by the selected book, and a tap on a row either
 * opens the sticky or goes to the delete-selection handler, depending on the mode.
 */
package com.jalvovan.feature.sticky.sticky.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.Sticky
import com.jalvovan.domain.data.StickyId
import com.jalvovan.feature.common.compose.button.DeleteDeselectAllButton
import com.jalvovan.feature.common.compose.button.DeleteSelectAllButton
import com.jalvovan.feature.common.compose.button.FilterAllButton
import com.jalvovan.feature.common.compose.button.FilterButton
import com.jalvovan.feature.common.compose.search.SearchTopBar
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.data.CheckboxState
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.sticky.R
import com.jalvovan.feature.sticky.sticky.viewmodel.StickyViewModel

@Composable
fun StickyScreen(
    viewModel: StickyViewModel,
) {
    // The state is collected only while the lifecycle is at least STARTED, so the screen stops
    // receiving updates in the background and recomposes whenever a new UiState is emitted.
    val state: StickyViewModel.UiState by viewModel.state.collectAsStateWithLifecycle()
    // The arguments are positional and most share the type () -> Unit, so swapping two of them
    // would still compile but wire the wrong handler; the order must match the parameter list of
    // the internal overload exactly.
    return StickyScreen(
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
        viewModel::onClickSticky,
        viewModel::onClickDeleteSticky,
    )
}

/**
 * This overload keeps no state of its own; everything it shows comes from state, so it can be
 * driven with any UiState and plain lambdas without a view model.
 */
@Composable
internal fun StickyScreen(
    state: StickyViewModel.UiState,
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
    onClickSticky: (StickyId) -> Unit,
    onClickDeleteSticky: (StickyId) -> Unit,
) {
    // The colors and text styles read below through MaterialTheme come from this theme wrapper.
    AppTheme {
        // The list pads only the bottom, using the safe content inset, so rows scroll up under the
        // pinned header while the last row stays clear of the navigation bar and keyboard.
        Scaffold(
            containerColor = MaterialTheme.colors.bg,
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = rememberLazyListState(),
                contentPadding = WindowInsets.safeContent
                    .only(WindowInsetsSides.Bottom)
                    .asPaddingValues(),
            ) {
                // The header stays pinned while the rows scroll. Its opaque background stops rows
                // showing through it, and the status bar padding supplies the top inset that the
                // list's content padding leaves out.
                stickyHeader {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.bg)
                            .statusBarsPadding()
                            .padding(
                                horizontal = 16.dp,
                                vertical = 0.dp,
                            ),
                    ) {
                        // The app bar is shown in DEFAULT and DELETE and hidden in SEARCH. Its
                        // window insets are set to zero because the enclosing column already
                        // applies the status bar padding, and the default insets would add it a
                        // second time.
                        AnimatedVisibility(state.mode != StickyViewModel.Mode.SEARCH) {
                            CenterAlignedTopAppBar(
                                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                                    containerColor = MaterialTheme.colors.bg,
                                ),
                                title = {
                                    Text(
                                        text = stringResource(
                                            id = when (state.mode) {
                                                // Only DELETE gets its own title; every other mode
                                                // falls through to the regular title.
                                                StickyViewModel.Mode.DELETE -> R.string.sticky_title_delete
                                                else -> R.string.sticky_title
                                            }
                                        ),
                                        color = MaterialTheme.colors.textBlack,
                                        style = MaterialTheme.textStyles.headingXS,
                                    )
                                },
                                navigationIcon = {
                                    when (state.mode) {
                                        StickyViewModel.Mode.DELETE -> {
                                            // In DELETE mode the navigation slot cancels deletion
                                            // instead of navigating back.
                                            TextButton(onClick = onClickDeleteCancel, content = ComposableSingletonsStickyScreenKt.cancelLabel)
                                        }

                                        else -> {
                                            IconButton(onClick = onClickBack, content = ComposableSingletonsStickyScreenKt.backIcon)
                                        }
                                    }
                                },
                                actions = {
                                    when (state.mode) {
                                        StickyViewModel.Mode.DELETE -> {
                                            // Delete is disabled while no sticky is selected, so
                                            // it can only fire with at least one id in
                                            // selectedDeleteStickies.
                                            TextButton(
                                                enabled = state.selectedDeleteStickies.isNotEmpty(),
                                                onClick = onClickDelete,
                                                content = ComposableSingletonsStickyScreenKt.deleteLabel,
                                            )
                                        }

                                        else -> {
                                            // Entering delete mode needs at least one sticky in
                                            // the full list; this check ignores any book filter.
                                            IconButton(
                                                enabled = state.stickies.isNotEmpty(),
                                                onClick = onClickTrash,
                                                content = ComposableSingletonsStickyScreenKt.trashIcon,
                                            )
                                        }
                                    }
                                },
                                windowInsets = WindowInsets(
                                    left = 0.dp,
                                    right = 0.dp,
                                    top = 0.dp,
                                    bottom = 0.dp,
                                ),
                            )
                        }
                        // The search bar is hidden only in DELETE. Together with the app bar and
                        // button row, this gives DEFAULT all three sections, SEARCH the search bar
                        // alone, and DELETE the app bar and button row.
                        AnimatedVisibility(
                            visible = (state.mode != StickyViewModel.Mode.DELETE),
                        ) {
                            // The query text and the cancel button's visibility come from state;
                            // focus, edit, submit and cancel events are only forwarded to the
                            // handlers.
                            SearchTopBar(
                                modifier = Modifier.fillMaxWidth(),
                                placeholder = stringResource(
                                    id = R.string.sticky_search_placeholder,
                                ),
                                onFocusChanged = onSearchFocusChanged,
                                onSearchQueryChanged = onSearchQueryChanged,
                                onSearchSubmit = onSearchSubmit,
                                onSearchCancel = onSearchCancel,
                                searchQuery = state.searchQuery,
                                isCancelVisible = (state.isSearchCancelVisible),
                            )
                        }
                        // The button row uses the same visibility condition as the app bar, so it
                        // is hidden only while searching.
                        AnimatedVisibility(
                            visible = state.mode != StickyViewModel.Mode.SEARCH,
                        ) {
                            Column(
                                modifier = Modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Spacer(modifier = Modifier.height(12.dp))
                                when (state.mode) {
                                    StickyViewModel.Mode.DELETE -> {
                                        // The select-all button shows only when nothing is
                                        // selected. With 0 selected it shows select-all, and with
                                        // 1 of 5 selected it already shows deselect-all, even
                                        // though not every sticky is selected.
                                        when {
                                            state.selectedDeleteStickies.isEmpty() -> {
                                                // Select-all is disabled when there are no stickies
                                                // at all.
                                                DeleteSelectAllButton(
                                                    enabled = (state.stickies.isNotEmpty()),
                                                    onClick = onClickDeleteSelectAll,
                                                )
                                            }

                                            else -> {
                                                DeleteDeselectAllButton(
                                                    onClick = onClickDeleteDeselectAll,
                                                )
                                            }
                                        }
                                    }

                                    else -> {
                                        // With no book filter, the filter-all button shows and is
                                        // enabled only if stickies exist. With a book set, the
                                        // button is labelled with that book's name.
                                        when (val book = state.filteringBook) {
                                            null -> {
                                                FilterAllButton(
                                                    enabled = state.stickies.isNotEmpty(),
                                                    onClick = onClickFilterAll,
                                                )
                                            }

                                            else -> {
                                                FilterButton(
                                                    text = book.name,
                                                    onClick = onClickFilter,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Top gap between the pinned header and the first row.
                item {
                    Spacer(modifier = Modifier.height(12.dp))
                }
                // Key and content type of each row come from its item type
                val itemType: (Sticky) -> LazyListScopeItemType = { sticky ->
                    ItemType.StickyItem(
                        sticky = sticky,
                    )
                }
                items(
                    items = when (state.mode) {
                        // In DEFAULT and DELETE the rows are limited to the filter book. For
                        // example, with a filter book whose id is 3, only stickies whose bookId
                        // equals 3 are shown, and with no filter book the whole list is shown.
                        StickyViewModel.Mode.DEFAULT, StickyViewModel.Mode.DELETE -> {
                            when (val bookId = state.filteringBook?.id) {
                                null -> {
                                    state.stickies
                                }

                                else -> {
                                    state.stickies.filter { sticky ->
                                        sticky.bookId == bookId
                                    }
                                }
                            }
                        }

                        // While searching, the book filter is not applied here; every sticky in
                        // state is shown as it is.
                        StickyViewModel.Mode.SEARCH -> {
                            state.stickies
                        }
                    },
                    key = { sticky -> itemType(sticky).key },
                    contentType = { sticky -> itemType(sticky).contentType },
                ) { sticky ->
                    val checkboxState = when (state.mode) {
                        // Checkboxes appear only in DELETE mode.
                        StickyViewModel.Mode.DEFAULT, StickyViewModel.Mode.SEARCH -> {
                            CheckboxState.HIDDEN
                        }

                        StickyViewModel.Mode.DELETE -> {
                            when {
                                // A row is checked when its id is in the selected set. For
                                // example, with ids 1 and 4 selected, those two rows are checked
                                // and the rest are unchecked.
                                sticky.id in state.selectedDeleteStickies -> {
                                    CheckboxState.CHECKED
                                }

                                else -> {
                                    CheckboxState.UNCHECKED
                                }
                            }
                        }
                    }
                    // The click lambda is remembered with state among its keys, so it is rebuilt
                    // on every new UiState and reads the current mode when the row is tapped.
                    StickyRow(
                        sticky = sticky,
                        checkboxState = checkboxState,
                        onClick = remember(state, onClickDeleteSticky, sticky, onClickSticky) {
                            {
                                // In DELETE mode a tap goes to the delete-selection handler; in
                                // the other modes it opens the sticky.
                                when (state.mode) {
                                    StickyViewModel.Mode.DELETE -> {
                                        onClickDeleteSticky(sticky.id)
                                    }

                                    else -> {
                                        onClickSticky(sticky.id)
                                    }
                                }
                            }
                        },
                    )
                }
                // Bottom gap after the last row, added on top of the list's bottom inset padding.
                item {
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }
}
