/*
 * Renders the folder-management list. The first overload collects the view model's state and
 * passes it, along with the view model's click handlers, to the second overload. The second
 * overload draws a themed scaffold whose lazy column shows one FolderManagementRow per folder,
 * keyed through ItemType.
 */
package com.jalvovan.feature.foldermanagement.foldermanagement.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.FolderId
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.foldermanagement.foldermanagement.viewmodel.FolderManagementViewModel

@Composable
fun FolderManagementScreen(viewModel: FolderManagementViewModel) {
    // Collection follows the lifecycle: updates are gathered only while the lifecycle is at least
    // STARTED, so a screen in the background does no work.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Bound method references send folder and menu clicks straight to this view model.
    FolderManagementScreen(state.value, viewModel::onClickFolder, viewModel::onClickMenu)
}

@Composable
fun FolderManagementScreen(
    state: FolderManagementViewModel.UiState,
    onClickFolder: (FolderId) -> Unit,
    onClickMenu: (FolderId) -> Unit
) {
    AppTheme {
        Scaffold(
            containerColor = MaterialTheme.colors.backgroundPrimary
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxWidth()
            ) {
                // The key comes from the folder id, so a folder with id value 7 gets the key
                // item_7. Every row shares one content type, so Compose can reuse row layouts.
                items(
                    items = state.folders,
                    key = { ItemType.Item(it).key },
                    contentType = { ItemType.Item(it).contentType }
                ) { item ->
                    FolderManagementRow(item, onClickFolder, onClickMenu)
                }
            }
        }
    }
}
