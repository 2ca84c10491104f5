/*
 * Shows the contents of a home folder as a list the user can reorder by dragging. The view-model
 * overload collects the view model's state and passes it, with its handlers, to the stateless
 * overload. The stateless overload draws a top bar with the folder title and a back button, then a
 * lazy list of rows. Drags are reported to onMoveContent as index pairs, and the list only shows
 * the new order once state.contents comes back reordered.
 */
package com.jalvovan.feature.home.foldercontents.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.home.foldercontents.viewmodel.HomeFolderContentsViewModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Connects the view model to the stateless screen below, so that overload can be previewed or
 * tested with a plain UiState.
 */
@Composable
fun HomeFolderContentsScreen(viewModel: HomeFolderContentsViewModel) {
    // Collection stops while the lifecycle is below STARTED, so the screen gets no updates while
    // in the background.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Passes method references, so every click and move goes straight to the view model without
    // local handling.
    HomeFolderContentsScreen(
        state = uiState,
        onClickBack = viewModel::onClickBack,
        onClickContent = viewModel::onClickContent,
        onMoveContent = viewModel::onMoveContent,
    )
}

/**
 * Holds no state of its own, apart from scroll and drag state, so what it shows depends only on
 * state.
 */
@Composable
fun HomeFolderContentsScreen(
    state: HomeFolderContentsViewModel.UiState,
    onClickBack: () -> Unit,
    onClickContent: (ProductKey) -> Unit,
    onMoveContent: (fromIndex: Int, toIndex: Int) -> Unit,
) = AppTheme {
    // The padding given to content is applied to the LazyColumn so the first row is not drawn
    // under the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = state.title ?: "",
                        color = MaterialTheme.colors.textInverse,
                        style = MaterialTheme.textStyles.largeBold
                    )
                },
                modifier = Modifier.shadow(4.dp),
                navigationIcon = {
                    IconButton(
                        onClick = onClickBack,
                        content = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colors.backgroundAccent
                )
            )
        },
        containerColor = MaterialTheme.colors.backgroundPrimary,
        content = { padding ->
            val lazyListState = rememberLazyListState()
            val reorderableState = rememberReorderableLazyListState(lazyListState) { from, to ->
                onMoveContent(from.index, to.index)
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                state = lazyListState
            ) {
                // Each row's key is its toString(), and the ReorderableItem key must be the same
                // string for the drag to follow the row. Keys must be unique within contents,
                // because LazyColumn rejects duplicate keys.
                items(
                    items = state.contents,
                    key = { it.toString() },
                    itemContent = { content ->
                        ReorderableItem(
                            state = reorderableState,
                            key = content.toString(),
                            content = { isDragging ->
                                Column(
                                    modifier = Modifier.background(MaterialTheme.colors.backgroundPrimary)
                                ) {
                                    // Draws a top border only while the row is lifted, since a row
                                    // normally shows just the divider below it.
                                    if (isDragging) {
                                        HorizontalDivider(
                                            color = MaterialTheme.colors.border
                                        )
                                    }
                                    // Hands the row the ReorderableItem scope, which the
                                    // reorderable library's drag modifiers need.
                                    HomeFolderContentsRow(
                                        content,
                                        this@ReorderableItem,
                                        onClickContent
                                    )
                                    // The bottom divider is inside the opaque Column, so it moves
                                    // with the row during a drag.
                                    HorizontalDivider(
                                        color = MaterialTheme.colors.border
                                    )
                                }
                            }
                        )
                    }
                )
            }
        }
    )
}
