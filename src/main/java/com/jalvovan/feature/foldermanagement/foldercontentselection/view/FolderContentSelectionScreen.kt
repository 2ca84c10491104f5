/*
 * Shows a list of folder content items to pick from, with a back button in the top bar. The
 * view-model overload collects the screen state and hands it, with the view model's click
 * handlers, to the stateless overload. That overload draws a themed Scaffold whose LazyColumn
 * renders one row per item in the state.
 */
package com.jalvovan.feature.foldermanagement.foldercontentselection.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.FolderContentSelectionItem
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.foldermanagement.foldercontentselection.viewmodel.FolderContentSelectionViewModel

/**
 * This internal overload is tied to the view model, while the public overload below works with any
 * UiState and callbacks.
 */
@Composable
internal fun FolderContentSelectionScreen(viewModel: FolderContentSelectionViewModel) {
    // The state is collected only while the lifecycle is active, and each new value recomposes the
    // screen through the delegated property.
    val state by viewModel.state.collectAsStateWithLifecycle()
    FolderContentSelectionScreen(
        state = state,
        onClickBack = viewModel::onClickBack,
        onClickItem = viewModel::onClickItem
    )
}

@Composable
fun FolderContentSelectionScreen(
    state: FolderContentSelectionViewModel.UiState,
    onClickBack: () -> Unit,
    onClickItem: (id: ProductKey) -> Unit
) {
    // The theme wraps the whole Scaffold so that the color lookups inside it resolve within the
    // theme.
    AppTheme {
        // The Scaffold's paddingValues go to the LazyColumn so that the first rows are not drawn
        // under the top bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { FolderContentSelectionTitle() },
                    navigationIcon = {
                        IconButton(onClick = onClickBack) { FolderContentSelectionBackIcon() }
                    },
                    modifier = Modifier.shadow(4.dp),
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colors.backgroundAccent),
                )
            },
            containerColor = MaterialTheme.colors.backgroundPrimary,
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxWidth()
            ) {
                // Key and content type of each row come from its item type
                val type: (FolderContentSelectionItem) -> LazyListScopeItemType = { ItemType.Item(it) }
                // With stable keys, a row's state follows its item when the list changes. Two
                // items with the same key make LazyColumn throw. Rows that share a contentType can
                // reuse each other's composition.
                items(
                    items = state.items,
                    key = { type(it).key },
                    contentType = { type(it).contentType }
                ) { item ->
                    FolderContentSelectionRow(
                        item,
                        onClickItem
                    )
                }
            }
        }
    }
}
