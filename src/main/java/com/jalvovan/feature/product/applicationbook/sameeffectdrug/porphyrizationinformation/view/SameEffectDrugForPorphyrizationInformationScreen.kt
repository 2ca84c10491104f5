/*
 * Shows a list screen for same-effect drugs tied to porphyrization information, driven by a view
 * model. The first composable collects the view model's UiState and passes it, along with the view
 * model's click handlers, to the second, stateless composable. The stateless one draws a scaffold
 * with a top bar and a lazy list of item rows. Each row's item, checkbox and memo clicks go back
 * to the view model with that row's receiptElectronicProcessingCode.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.view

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
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.viewmodel.SameEffectDrugForPorphyrizationInformationViewModel
import com.jalvovan.feature.product.applicationbook.R

/**
 * Connects the view model to the stateless overload below through method references. The overload
 * that takes plain state and lambdas can therefore be driven without a view model.
 */
@Composable
internal fun SameEffectDrugForPorphyrizationInformationScreen(viewModel: SameEffectDrugForPorphyrizationInformationViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
    // through the delegate recomposes this function whenever a new UiState is emitted.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Kotlin picks this overload by its parameter list, so the call goes to the stateless version,
    // not back into this function.
    SameEffectDrugForPorphyrizationInformationScreen(
        state = state,
        onClickBack = viewModel::onClickBack,
        onClickItem = viewModel::onClickItem,
        onClickCheckbox = viewModel::onClickCheckbox,
        onClickMemo = viewModel::onClickMemo,
    )
}

/**
 * Each callback takes a nullable code and gets the tapped row's receiptElectronicProcessingCode
 * unchanged. A null code is passed through, and the view model has to handle it.
 */
@Composable
fun SameEffectDrugForPorphyrizationInformationScreen(
    state: SameEffectDrugForPorphyrizationInformationViewModel.UiState,
    onClickBack: () -> Unit,
    onClickItem: (electronicCode: ReceiptElectronicProcessingCode?) -> Unit,
    onClickCheckbox: (electronicCode: ReceiptElectronicProcessingCode?) -> Unit,
    onClickMemo: (electronicCode: ReceiptElectronicProcessingCode?) -> Unit,
) {
    // Everything below reads its colors and text styles from MaterialTheme extensions, which get
    // their values inside this AppTheme.
    AppTheme {
        // The Scaffold's innerPadding becomes the LazyColumn's contentPadding, so the first row
        // begins below the top bar instead of behind it.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // A null title becomes an empty Text, so the bar keeps its two-line
                            // layout.
                            Text(
                                text = state.title ?: "",
                                color = MaterialTheme.colors.textInverse,
                                style = MaterialTheme.textStyles.smallBold,
                            )
                            // The subtitle goes into the string resource as a format argument. If
                            // it is null, an empty string is used, so the resource's fixed wording
                            // still shows.
                            Text(
                                text = stringResource(
                                    id = R.string.application_book_same_effect_drug_subtitle,
                                    state.subtitle ?: "",
                                ),
                                color = MaterialTheme.colors.textInverse,
                                style = MaterialTheme.textStyles.medium,
                            )
                        }
                    },
                    modifier = Modifier
                        .shadow(
                            elevation = 4.dp,
                        ),
                    navigationIcon = {
                        IconButton(onClick = onClickBack, content = ComposableSingletons.backIconLambda)
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colors.backgroundAccent,
                    ),
                )
            },
            containerColor = MaterialTheme.colors.backgroundPrimary,
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = innerPadding,
            ) {
                // Key and content type are both derived from the item type
                itemsIndexed(state.items, { index, item -> ItemType.Item(index, item) }) { _, it ->
                    SameEffectDrugForPorphyrizationInformationItemRow(
                        item = it,
                        onClickItem = { onClickItem(it.receiptElectronicProcessingCode) },
                        onClickCheckbox = { onClickCheckbox(it.receiptElectronicProcessingCode) },
                        onClickMemo = { onClickMemo(it.receiptElectronicProcessingCode) },
                    )
                }
            }
        }
    }
}
