/*
 * Draws the e-book About screen. The first overload reads the view model's UiState in a
 * lifecycle-aware way and passes it, with the view model's click handlers, to the second overload.
 * The second overload takes only plain values and lambdas, so it can be rendered without a view
 * model. It lays out a themed Scaffold with a centered top bar and a scrolling column of two
 * tappable rows.
 */
package com.jalvovan.feature.product.ebook.about.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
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
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.product.ebook.R
import com.jalvovan.feature.product.ebook.about.viewmodel.EbookAboutViewModel

/**
 * Экран "About" E-Book.
 */
@Composable
fun EbookAboutScreen(
    viewModel: EbookAboutViewModel
) {
    // The state is collected only while the lifecycle is at least STARTED, and each new UiState
    // recomposes the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Clicks are sent back to the view model as method references, and the screen keeps no state
    // of its own.
    EbookAboutScreen(
        state = state,
        onClickBack = viewModel::onClickBack,
        onClickLicense = viewModel::onClickLicense,
        onClickVersion = viewModel::onClickVersion
    )
}

/**
 * Экран "About" E-Book.
 */
@Composable
fun EbookAboutScreen(
    state: EbookAboutViewModel.UiState,
    onClickBack: () -> Unit,
    onClickLicense: () -> Unit,
    onClickVersion: () -> Unit
) {
    // Everything sits inside AppTheme, so the MaterialTheme color and text style lookups below are
    // read within that theme.
    AppTheme {
        // The paddingValues from the Scaffold are applied to the column so the rows are not drawn
        // under the top bar.
        Scaffold(
            topBar = {
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = state.title.orEmpty(),
                            color = MaterialTheme.colors.textInverse,
                            style = MaterialTheme.textStyles.headingXS
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onClickBack) { ebookAboutBackIcon() }
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = MaterialTheme.colors.backgroundAccent
                    )
                )
            },
            containerColor = MaterialTheme.colors.backgroundPrimary
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                // The rows appear in this order: license first, then version, and each one
                // forwards its click to the matching callback.
                EbookAboutRow(
                    title = stringResource(R.string.ebook_about_license),
                    onClick = onClickLicense
                )
                // This divider separates the license row from the version row.
                HorizontalDivider(color = MaterialTheme.colors.borderOld)

                EbookAboutRow(
                    title = stringResource(R.string.ebook_about_version),
                    onClick = onClickVersion
                )
                // A divider also follows the last row, so the list ends with a line.
                HorizontalDivider(color = MaterialTheme.colors.borderOld)
            }
        }
    }
}
