/*
 * Shows a scrollable list of calculators under a centred top bar with a back button. The first
 * overload collects the view model's state and passes its two handlers as method references. The
 * second overload holds no state and draws only from the state and callbacks it is given. The
 * scaffold pads content for the safe drawing area minus the navigation bars. The bottom inset is
 * instead added by a spacer at the end of the scrolling column.
 */
package com.jalvovan.feature.calculator.list.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalvovan.feature.calculator.R
import com.jalvovan.feature.calculator.list.viewmodel.CalculatorListViewModel
import com.jalvovan.feature.common.R as AppCommonR
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import kotlin.uuid.Uuid

@Composable
fun CalculatorListScreen(viewModel: CalculatorListViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each new
    // UiState it delivers recomposes the screen below.
    val state by viewModel.state.collectAsStateWithLifecycle()
    CalculatorListScreen(
        state = state,
        onClickBack = viewModel::onClickBack,
        onClickCalculator = viewModel::onClickCalculator,
    )
}

/**
 * This overload takes no view model, so it renders whatever state and callbacks it is passed. A
 * click on the back icon or on a row calls the matching callback and does nothing more here.
 */
@Composable
fun CalculatorListScreen(
    state: CalculatorListViewModel.UiState,
    onClickBack: () -> Unit,
    onClickCalculator: (Uuid) -> Unit,
) {
    AppTheme {
        Scaffold(
            topBar = {
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = stringResource(R.string.calculator_list_title),
                            color = MaterialTheme.colors.textBlack,
                            style = MaterialTheme.textStyles.headingXS,
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onClickBack) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(AppCommonR.string.common_content_description_back),
                                tint = MaterialTheme.colors.textBlack,
                            )
                        }
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = MaterialTheme.colors.bg,
                    ),
                )
            },
            containerColor = MaterialTheme.colors.bg,
            // The navigation bar inset is applied by the trailing spacer inside the scrolling content.
            contentWindowInsets = WindowInsets.safeDrawing.exclude(WindowInsets.navigationBars),
        ) { contentPadding ->
            val scrollState = rememberScrollState()
            // contentPadding is applied before verticalScroll, so the top bar and side insets stay
            // fixed outside the scrolling viewport rather than scrolling away with the rows.
            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .verticalScroll(scrollState),
            ) {
                // Each row's click lambda captures that calculator's id, so the callback receives
                // the chosen calculator. An empty list renders only the trailing spacer.
                state.calculators.forEach { calculator ->
                    CalculatorListRow(
                        calculator,
                        { onClickCalculator(calculator.id) },
                    )
                }
                // The spacer sits last inside the scrolling column, so the final row can scroll up
                // past the navigation bar instead of staying under it.
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }
    }
}
