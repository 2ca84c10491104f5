/*
 * Shows the identification-code search screen in one of two modes, chosen by the view model's
 * content type: a five-column grid of company marks, or a list of search results that can end in a
 * read-more row. The first overload collects the view model's state and passes that view model's
 * handlers to the second. The second overload draws purely from the given state and sends every
 * click back out through its callbacks, so it holds no state of its own.
 */
package com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyCompanyMark
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.item
import com.jalvovan.feature.common.ext.compose.items
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.viewmodel.IdentificationCodeSearchViewModel

@Composable
fun IdentificationCodeSearchScreen(
    viewModel: IdentificationCodeSearchViewModel
) {
    // Collection follows the lifecycle, so new states are only picked up while the screen is at
    // least started, and each new state recomposes the screen.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // The method references are bound to this view model instance, so clicks in the stateless
    // overload reach it directly.
    IdentificationCodeSearchScreen(
        state = uiState,
        onClickCompanyMark = viewModel::onClickCompanyMark,
        onClickSearchResult = viewModel::onClickSearchResult,
        onClickSearchResultReadMore = viewModel::onClickSearchResultReadMore
    )
}

@Composable
fun IdentificationCodeSearchScreen(
    state: IdentificationCodeSearchViewModel.UiState,
    onClickCompanyMark: (TodayDrugTherapyCompanyMark) -> Unit,
    onClickSearchResult: (Int?) -> Unit,
    onClickSearchResultReadMore: () -> Unit
) {
    AppTheme {
        Scaffold(
            containerColor = MaterialTheme.colors.backgroundPrimary
        ) { innerPadding ->
            when (state.contentType) {
                IdentificationCodeSearchViewModel.ContentType.COMPANY_MARK -> {
                    // Here the scaffold's inner padding shrinks the grid itself, while the result
                    // list below takes it as content padding so rows can scroll into the padded
                    // area.
                    LazyVerticalGrid(
                        modifier = Modifier
                            .padding(innerPadding)
                            .fillMaxWidth(),
                        columns = GridCells.Fixed(5),
                        verticalArrangement = Arrangement.spacedBy(space = 1.dp),
                        horizontalArrangement = Arrangement.spacedBy(space = 1.dp)
                    ) {
                        // Each cell's item type wraps its own mark.
                        items(
                            items = state.companyMarks,
                            type = { GridItemType.CompanyMark(companyMark = it) }
                        ) {
                            // A cell is highlighted only when its mark equals the selected one, so
                            // a null selection highlights no cell.
                            IdentificationCodeSearchCompanyMarkCell(
                                modifier = Modifier.padding(all = 4.dp),
                                companyMark = it,
                                isSelected = it == state.selectedMark,
                                onClick = { onClickCompanyMark(it) }
                            )
                        }
                    }
                }

                IdentificationCodeSearchViewModel.ContentType.SEARCH_RESULT -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = innerPadding
                    ) {
                        items(
                            items = state.searchResults,
                            type = { ListItemType.IdentificationCodeSearchResult(result = it) }
                        ) {
                            // The row's line number may be null, and it is passed on unchanged to
                            // the click callback.
                            IdentificationCodeSearchResultRow(
                                result = it,
                                onClick = { onClickSearchResult(it.lineNumber) }
                            )
                        }

                        // The read-more row is added after the results only while more results
                        // exist, and it always shows the fixed count of 25 however many results
                        // remain.
                        if (state.hasMoreSearchResults) {
                            item(type = ListItemType.ReadMore) {
                                IdentificationCodeSearchResultReadMore(
                                    nextCount = 25,
                                    onClick = onClickSearchResultReadMore
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
