/*
 * Shows a screen that lists drug price rows under a top bar with a title, a subtitle and a back
 * button. A stateful entry point collects the view model's UI state and passes it, with the back
 * handler, to a stateless overload that draws it. State flows down into the layout and the only
 * event, the back click, flows up to the view model. Since the stateless overload depends only on
 * its parameters, it can be driven by a hand-built UiState without a view model.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.itemsIndexed
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.product.todaydrugtherapy.R
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.viewmodel.TodayDrugTherapyDrugPriceFrom2010ViewModel

@Composable
internal fun TodayDrugTherapyDrugPriceFrom2010Screen(viewModel: TodayDrugTherapyDrugPriceFrom2010ViewModel) {
    // Collection follows the lifecycle, pausing while the screen is not at least started, and the
    // delegate makes each new emission trigger recomposition of this function.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The back click reaches the view model through a bound method reference, so the overload
    // below never touches the view model itself.
    TodayDrugTherapyDrugPriceFrom2010Screen(
        state = state,
        onClickBack = viewModel::onClickBack,
    )
}

/**
 * Stateless overload that draws everything from its two parameters.
 */
@Composable
internal fun TodayDrugTherapyDrugPriceFrom2010Screen(
    state: TodayDrugTherapyDrugPriceFrom2010ViewModel.UiState,
    onClickBack: () -> Unit,
) {
    AppTheme {
        // The scaffold's inner padding goes to the list as content padding rather than as a
        // modifier, so the first row starts below the top bar while the list can still scroll
        // beneath it.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Column {
                            // Both header texts use the inverse text color so they stand out on
                            // the accent-colored bar.
                            Text(
                                text = state.title,
                                style = MaterialTheme.textStyles.smallBold,
                                color = MaterialTheme.colors.textInverse,
                            )
                            // The subtitle from state is inserted as a format argument into the
                            // string resource, so that resource needs a placeholder for it.
                            Text(
                                text = stringResource(R.string.todaydrugtherapy_drug_price_subtitle, state.subtitle),
                                style = MaterialTheme.textStyles.medium,
                                color = MaterialTheme.colors.textInverse,
                            )
                        }
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = onClickBack,
                            content = {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = null,
                                    tint = MaterialTheme.colors.textInverse,
                                )
                            },
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colors.backgroundAccent,
                    ),
                    modifier = Modifier
                        .shadow(4.dp),
                )
            },
            containerColor = MaterialTheme.colors.backgroundPrimary,
        ) { padding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = padding,
            ) {
                // The item type supplies both the key and the content type of each row.
                itemsIndexed(
                    items = state.items,
                    { index, item -> ItemType.Item(index, item) },
                ) { _, item ->
                    TodayDrugTherapyDrugPriceFrom2010Row(item)
                }
            }
        }
    }
}
