/*
 * Shows the search target setting list. The first overload collects the view model's state and
 * passes it, along with the view model's click handler, to the second overload, which draws only
 * from its arguments. The second overload draws a themed scaffold holding a lazy column with one
 * row per content, and marks a row when its product key is in the state's excluded set.
 */
package com.jalvovan.feature.searchtargetsetting.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.items
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.searchtargetsetting.viewmodel.SearchTargetSettingViewModel

@Composable
fun SearchTargetSettingScreen(
    viewModel: SearchTargetSettingViewModel,
) {
    // Collection pauses while the lifecycle is below STARTED.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    SearchTargetSettingScreen(
        state = uiState,
        onClickContent = viewModel::onClickContent,
    )
}

@Composable
fun SearchTargetSettingScreen(
    state: SearchTargetSettingViewModel.UiState,
    onClickContent: (ProductKey) -> Unit,
) {
    AppTheme {
        Scaffold(
            containerColor = MaterialTheme.colors.backgroundPrimary,
            content = { innerPadding ->
                LazyColumn(
                    modifier =
                        Modifier
                            .padding(innerPadding)
                            .fillMaxWidth(),
                ) {
                    // Each content is tagged with ItemType.Item as its item type.
                    items(
                        items = state.contents,
                        type = { ItemType.Item(it) },
                    ) {
                        // The excluded flag is recomputed from state.excludedProductKeys, so a
                        // click only shows once new state arrives.
                        SearchTargetSettingRow(
                            it,
                            state.excludedProductKeys.contains(it.productKey),
                            onClickContent,
                        )
                    }
                }
            },
        )
    }
}
