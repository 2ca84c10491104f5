/*
 * Shows a screen for reordering folders. The first overload collects the view model's state and
 * passes its back and move handlers to the second, stateless overload. That overload draws a top
 * bar and a lazy list in which any row can be long-pressed and dragged. Each drag step reports
 * source and target list indices through onMoveFolder. Haptic feedback marks drag start, each move
 * and drag end. The order shown always comes from state.folders, so a move is visible only once
 * the view model emits an updated list.
 */
package com.jalvovan.feature.foldersort.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.items
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.foldersort.viewmodel.FolderSortViewModel

import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
internal fun FolderSortScreen(viewModel: FolderSortViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen stops collecting state while it is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    FolderSortScreen(
        state = state,
        onClickBack = viewModel::onClickBack,
        onMoveFolder = viewModel::onMoveFolder,
    )
}

/**
 * Takes state and callbacks as plain parameters and holds no view model reference, so it can be
 * rendered with any fixed UiState.
 */
@Composable
internal fun FolderSortScreen(
    state: FolderSortViewModel.UiState,
    onClickBack: () -> Unit,
    onMoveFolder: (from: Int, to: Int) -> Unit,
) {
    AppTheme {
        // The top bar and the scaffold both use colors.bg, so the bar blends into the list
        // background.
        Scaffold(
            topBar = {
                CenterAlignedTopAppBar(
                    title = ComposableSingletonsFolderSortScreen.titleText,
                    navigationIcon = {
                        IconButton(onClick = onClickBack) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                                contentDescription = null,
                                tint = MaterialTheme.colors.icon,
                            )
                        }
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = MaterialTheme.colors.bg),
                )
            },
            containerColor = MaterialTheme.colors.bg,
            content = { padding ->
                val hapticFeedback = LocalHapticFeedback.current
                val lazyListState = rememberLazyListState()
                val reorderableLazyListState = rememberReorderableLazyListState(lazyListState) { from, to ->
                    onMoveFolder(from.index, to.index)
                    // This runs once per position swap during a drag, so a long drag gives a
                    // series of ticks rather than one.
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
                }

                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = lazyListState,
                    contentPadding = padding,
                ) {
                    // ReorderableItem below is keyed by ItemType.FolderItem(folder).key, which is
                    // built from the same wrapper passed as type here, so each row is tied to its
                    // folder rather than to its position.
                    items(
                        state.folders,
                        type = { ItemType.FolderItem(it) },
                    ) { folder ->
                        ReorderableItem(
                            state = reorderableLazyListState,
                            key = ItemType.FolderItem(folder).key,
                        ) {
                            // The drag handle covers the whole row and starts only on long press,
                            // so a short tap or scroll does not begin a reorder.
                            FolderSortRow(
                                folder,
                                modifier = Modifier.longPressDraggableHandle(
                                    onDragStarted = {
                                        hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureThresholdActivate)
                                    },
                                    onDragStopped = {
                                        hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureEnd)
                                    },
                                ),
                            )
                        }
                    }
                }
            },
        )
    }
}
