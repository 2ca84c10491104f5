/*
 * Draws the memo screen for today's drug therapy. A stateful entry point collects the view model's
 * UI state and hands it, with back and memo-click callbacks, to a stateless overload. The overload
 * draws a themed scaffold whose top bar shows the item's title and formatted subtitle, and whose
 * lazy list renders one row per list entry. While the state has no item, the screen still draws,
 * with empty texts and no rows.
 */
package com.jalvovan.feature.product.todaydrugtherapy.memo.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.product.todaydrugtherapy.R
import com.jalvovan.feature.product.todaydrugtherapy.memo.viewmodel.TodayDrugTherapyMemoViewModel

@Composable
internal fun TodayDrugTherapyMemoScreen(
    viewModel: TodayDrugTherapyMemoViewModel,
) {
    // The state is collected with lifecycle awareness, so it is only gathered while the lifecycle
    // is at least started, and each new state recomposes the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Passes view model method references, so the stateless overload below can be previewed or
    // tested with any state and lambdas.
    TodayDrugTherapyMemoScreen(
        state = state,
        onClickBack = viewModel::onClickBack,
        onClickListItem = viewModel::onClickMemo
    )
}

@Composable
internal fun TodayDrugTherapyMemoScreen(
    state: TodayDrugTherapyMemoViewModel.UiState,
    onClickBack: () -> Unit,
    onClickListItem: (String?) -> Unit
) {
    // The theme wraps the whole scaffold, so the custom colors and text styles read below resolve
    // against it.
    AppTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    modifier = Modifier.shadow(4.dp),
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colors.backgroundAccent
                    ),
                    navigationIcon = {
                        IconButton(
                            onClick = onClickBack,
                            content = backIcon
                        )
                    },
                    title = {
                        Column {
                            // A null item gives an empty title rather than a crash.
                            Text(
                                text = state.item?.title ?: "",
                                style = MaterialTheme.textStyles.smallBold,
                                color = MaterialTheme.colors.textInverse
                            )
                            // With a null item, the subtitle resource is still formatted, with an
                            // empty string as its argument.
                            Text(
                                text = stringResource(
                                    R.string.todaydrugtherapy_memo_subtitle,
                                    state.item?.subtitle ?: ""
                                ),
                                style = MaterialTheme.textStyles.medium,
                                color = MaterialTheme.colors.textInverse
                            )
                        }
                    }
                )
            },
            containerColor = MaterialTheme.colors.backgroundPrimary
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = paddingValues
            ) {
                // Each entry's key and content type come from wrapping it in ItemType.ListItem.
                // Compose rejects duplicate keys in one list, so these keys must be unique across
                // the item's entries. A null item gives an empty list.
                items(
                    items = state.item?.listItems ?: emptyList(),
                    key = { item -> ItemType.ListItem(item).key },
                    contentType = { item -> ItemType.ListItem(item).contentType }
                ) { item ->
                    TodayDrugTherapyMemoRow(
                        listItem = item,
                        onClick = onClickListItem
                    )
                }
            }
        }
    }
}
