/*
 * Shows a list of contents from which the user picks one, split into a stateful entry point and a
 * stateless overload. The first collects the view model's UI state and forwards it, with the view
 * model's click handler, to the second. The second draws one row per content inside the app theme
 * and a scaffold. A row is shown as selected when its product key equals the state's
 * selectedContent.
 */
package com.jalvovan.feature.startupcontentsetting.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.startupcontentsetting.viewmodel.StartupContentSettingViewModel

@Composable
fun StartupContentSettingScreen(viewModel: StartupContentSettingViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and reading value here recomposes
    // the screen on every new state.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    StartupContentSettingScreen(
        state = state,
        onClickContent = viewModel::onClickContent,
    )
}

@Composable
fun StartupContentSettingScreen(
    state: StartupContentSettingViewModel.UiState,
    onClickContent: (ProductKey) -> Unit,
) {
    AppTheme {
        Scaffold(
            containerColor = MaterialTheme.colors.backgroundPrimary
        ) { padding ->
            LazyColumn(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxWidth(),
            ) {
                // Key and content type of each row come from its item type
                val type: (Content) -> LazyListScopeItemType = { ItemType.Item(it) }
                // LazyColumn keys must be unique, so two contents that produce the same key make
                // it throw at runtime.
                items(
                    items = state.contents,
                    key = { type(it).key },
                    contentType = { type(it).contentType },
                ) { content ->
                    StartupContentSettingRow(
                        content = content,
                        selected = state.selectedContent == content.productKey,
                        onClick = onClickContent
                    )
                }
            }
        }
    }
}
