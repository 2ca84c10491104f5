/*
 * Shows a screen with a top bar and a scrolling list of rows built from a view model's UiState.
 * The first overload collects that state and hands it, with the view model's handlers, to the
 * second overload, which only draws. The second overload takes everything it shows from UiState
 * and reports every user action through a callback. A row click, a checkbox click and a memo click
 * each send that row's receiptElectronicProcessingCode, which may be null, rather than the row
 * itself.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.itemsIndexed
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.product.applicationbook.R
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.viewmodel.SameEffectDrugViewModel

/**
 * Stateful entry point that keeps view-model access out of the drawing code, so the stateless
 * overload can be shown with any UiState.
 */
@Composable
fun SameEffectDrugScreen(viewModel: SameEffectDrugViewModel) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED by
    // default, so values emitted in the background are not drawn until the screen is active again,
    // and each new value recomposes the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The named function-typed arguments match only the stateless overload, so this call does not
    // recurse into itself.
    SameEffectDrugScreen(
        state = state,
        onClickBack = viewModel::onClickBack,
        onClickItem = viewModel::onClickItem,
        onClickCheckbox = viewModel::onClickCheckbox,
        onClickMemo = viewModel::onClickMemo
    )
}

/**
 * Stateless overload whose lambdas only forward values, so whoever passes the callbacks decides
 * what a click does.
 */
@Composable
fun SameEffectDrugScreen(
    state: SameEffectDrugViewModel.UiState,
    onClickBack: () -> Unit,
    onClickItem: (ReceiptElectronicProcessingCode?) -> Unit,
    onClickCheckbox: (ReceiptElectronicProcessingCode?) -> Unit,
    onClickMemo: (ReceiptElectronicProcessingCode?) -> Unit
) {
    // The theme wraps the whole screen so every MaterialTheme lookup below reads the values
    // AppTheme provides.
    AppTheme {
        // Scaffold reports the space taken by the top bar as paddingValues, and the list uses it
        // as contentPadding so its first row starts below the bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A null title is drawn as an empty string, so the column keeps both
                            // text lines.
                            Text(
                                text = state.title ?: "",
                                color = MaterialTheme.colors.textInverse,
                                style = MaterialTheme.textStyles.smallBold
                            )
                            // The subtitle is inserted into a formatted string resource, and a
                            // null subtitle is passed as an empty argument so the resource's own
                            // text still shows.
                            Text(
                                text = stringResource(
                                    id = R.string.application_book_same_effect_drug_subtitle,
                                    state.subtitle ?: ""
                                ),
                                color = MaterialTheme.colors.textInverse,
                                style = MaterialTheme.textStyles.medium
                            )
                        }
                    },
                    modifier = Modifier.shadow(4.dp),
                    navigationIcon = {
                        IconButton(
                            onClick = onClickBack,
                            content = ComposableSingletons.backIconLambda
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colors.backgroundAccent)
                )
            },
            containerColor = MaterialTheme.colors.backgroundPrimary
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = paddingValues
            ) {
                // Key and content type of each row are derived from its item type
                itemsIndexed(
                    state.items,
                    { index, item -> ItemType.Item(index, item) }
                ) { _, item ->
                    SameEffectDrugItemRow(
                        item = item,
                        onClickItem = { onClickItem(item.receiptElectronicProcessingCode) },
                        onClickCheckbox = { onClickCheckbox(item.receiptElectronicProcessingCode) },
                        onClickMemo = { onClickMemo(item.receiptElectronicProcessingCode) }
                    )
                }
            }
        }
    }
}
