/*
 * Renders the marker list screen in two layers. The first MarkerScreen collects UiState from
 * MarkerViewModel and passes it, along with the model's handler method references, to the second,
 * stateless MarkerScreen. The stateless one draws a scaffold whose top bar, sticky header and rows
 * all branch on state.isDeleteMode. Outside delete mode the header shows the current filter and
 * the rows are narrowed by state.filterItem. In delete mode the header offers select-all or
 * deselect-all, and each row shows a checkbox based on selectedDeleteMarkers. Every user action
 * goes back to the caller through a callback, so the screen changes only when a new UiState
 * arrives.
 */
package com.jalvovan.feature.marker.marker.view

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.feature.common.compose.button.DeleteDeselectAllButton
import com.jalvovan.feature.common.compose.button.DeleteSelectAllButton
import com.jalvovan.feature.common.compose.button.FilterAllButton
import com.jalvovan.feature.common.compose.button.FilterButton
import com.jalvovan.feature.common.data.CheckboxState
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.ext.domain.data.product.applicationbook.toStringResourceId
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.marker.R
import com.jalvovan.feature.marker.marker.viewmodel.MarkerViewModel
import com.jalvovan.feature.marker.marker.viewmodel.MarkerViewModel.FilterItem
import com.jalvovan.feature.marker.marker.viewmodel.MarkerViewModel.UiState

@Composable
fun MarkerScreen(
    model: MarkerViewModel,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and the
    // delegate reads the latest value on each recomposition.
    val state by model.state.collectAsStateWithLifecycle()
    // Arguments are positional, so their order must match the stateless overload's parameter list
    // exactly; swapping two handlers of the same () -> Unit type would still compile but wire the
    // wrong action.
    MarkerScreen(
        state,
        model::onClickBack,
        model::onClickDeleteCancel,
        model::onClickTrash,
        model::onClickDelete,
        model::onClickFilterAll,
        model::onClickFilter,
        model::onClickDeleteSelectAll,
        model::onClickDeleteDeselectAll,
        model::onClickMarker,
        model::onClickDeleteMarker,
    )
}

/**
 * Takes only plain values and callbacks and depends on no view model, so it can be driven with any
 * UiState.
 */
@Composable
fun MarkerScreen(
    state: UiState,
    onClickBack: () -> Unit,
    onClickDeleteCancel: () -> Unit,
    onClickTrash: () -> Unit,
    onClickDelete: () -> Unit,
    onClickFilterAll: () -> Unit,
    onClickFilter: () -> Unit,
    onClickDeleteSelectAll: () -> Unit,
    onClickDeleteDeselectAll: () -> Unit,
    onClickMarker: (marker: ApplicationBookMarker) -> Unit,
    onClickDeleteMarker: (marker: ApplicationBookMarker) -> Unit,
) {
    AppTheme {
        Scaffold(
            topBar = {
                val topAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = MaterialTheme.colors.bg,
                )
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = stringResource(if (state.isDeleteMode) R.string.marker_title_delete else R.string.marker_title),
                            color = MaterialTheme.colors.textBlack,
                            style = MaterialTheme.textStyles.headingXS,
                        )
                    },
                    navigationIcon = {
                        if (state.isDeleteMode) {
                            // In delete mode the navigation slot shows a cancel text button in
                            // place of the back icon, and it calls onClickDeleteCancel instead of
                            // onClickBack.
                            TextButton(
                                onClick = onClickDeleteCancel,
                                content = cancelTextLambda,
                            )
                        } else {
                            IconButton(
                                onClick = onClickBack,
                                content = backIconLambda,
                            )
                        }
                    },
                    actions = {
                        if (state.isDeleteMode) {
                            // Delete stays disabled until at least one marker is selected; with
                            // selectedDeleteMarkers empty, onClickDelete cannot fire.
                            TextButton(
                                onClick = onClickDelete,
                                enabled = state.selectedDeleteMarkers.isNotEmpty(),
                                content = deleteTextLambda,
                            )
                        } else {
                            // The trash button is disabled only when state.markers is empty. It
                            // checks the full list, not the filtered one, so it stays enabled even
                            // when the current filter matches no markers.
                            IconButton(
                                onClick = onClickTrash,
                                enabled = state.markers.isNotEmpty(),
                                content = trashIconLambda,
                            )
                        }
                    },
                    colors = topAppBarColors,
                )
            },
            containerColor = MaterialTheme.colors.bg,
        ) { paddingValues ->
            val listState = rememberLazyListState()
            // The scaffold padding is passed as contentPadding rather than as a padding modifier,
            // so the top bar offsets the first item while the list itself fills the screen.
            LazyColumn(
                modifier = Modifier.Companion.fillMaxSize(),
                state = listState,
                contentPadding = paddingValues,
            ) {
                // The header stays pinned while rows scroll beneath it; its bg background keeps
                // those rows from showing through.
                stickyHeader {
                    Column(
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.bg)
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Companion.Start,
                    ) {
                        Spacer(Modifier.Companion.height(12.dp))
                        if (state.isDeleteMode) {
                            // With nothing selected the header offers select-all, which is enabled
                            // only if markers exist. Once one or more markers are selected it
                            // switches to deselect-all, so the two buttons never appear together.
                            if (state.selectedDeleteMarkers.isEmpty()) {
                                DeleteSelectAllButton(
                                    state.markers.isNotEmpty(),
                                    onClickDeleteSelectAll,
                                )
                            } else {
                                DeleteDeselectAllButton(onClickDeleteDeselectAll)
                            }
                        } else {
                            // A null filterItem means no filter, and the all button is disabled
                            // when there are no markers. A book filter labels the button with the
                            // book's name, while a color filter inserts the color's string into
                            // marker_filter_color.
                            when (val filterItem = state.filterItem) {
                                null -> FilterAllButton(state.markers.isNotEmpty(), onClick = onClickFilterAll)
                                is FilterItem.FilterBook -> FilterButton(
                                    filterItem.book.name,
                                    onClick = onClickFilter,
                                )

                                is FilterItem.FilterColor -> FilterButton(
                                    stringResource(
                                        R.string.marker_filter_color,
                                        stringResource(filterItem.color.toStringResourceId())
                                    ),
                                    onClick = onClickFilter,
                                )
                            }
                        }
                    }
                }
                item(content = itemSpacerLambda)
                // Filtering happens here on every recomposition, so state.markers always holds the
                // full list. For example, with markers whose bookIds are 1, 2 and 1 and a
                // FilterBook for book id 1, list holds the first and third markers.
                val list = when (val filterItem = state.filterItem) {
                    null -> state.markers
                    is FilterItem.FilterBook -> state.markers.filter { it.bookId == filterItem.book.id }
                    is FilterItem.FilterColor -> state.markers.filter { it.color == filterItem.color }
                }
                // Each marker is wrapped in ItemType.MarkerItem only to read its key and
                // contentType. Compose rejects duplicate keys within a LazyColumn, so every marker
                // must yield a distinct key.
                val type: (ApplicationBookMarker) -> LazyListScopeItemType = { it: ApplicationBookMarker -> ItemType.MarkerItem(it) }
                items(
                    list,
                    key = { item -> type(item).key },
                    contentType = { item -> type(item).contentType }
                ) { marker ->
                    val checkboxState = if (!state.isDeleteMode) {
                        // The checkbox is hidden outside delete mode. Inside it, checked means the
                        // marker is in selectedDeleteMarkers, and that membership test relies on
                        // ApplicationBookMarker equality.
                        CheckboxState.HIDDEN
                    } else {
                        if (state.selectedDeleteMarkers.contains(marker)) {
                            CheckboxState.CHECKED
                        } else {
                            CheckboxState.UNCHECKED
                        }
                    }
                    // The click lambda is cached on the state, both callbacks and the marker.
                    // Because state is a key, each new UiState rebuilds the lambda, so the
                    // captured isDeleteMode always matches the current one.
                    val onClick = remember(state, onClickDeleteMarker, onClickMarker, marker) {
                        {
                            if (state.isDeleteMode) {
                                onClickDeleteMarker(marker)
                            } else {
                                onClickMarker(marker)
                            }
                        }
                    }
                    // MarkerRow gets only the marker, its checkbox state and the already-resolved
                    // click, so the delete-mode branching stays in this screen.
                    MarkerRow(
                        marker,
                        checkboxState,
                        onClick,
                    )
                }
                // A trailing spacer item after the last row, also added when the filtered list is
                // empty.
                item(content = itemSpacerAfterLambda)
            }
        }
    }
}
