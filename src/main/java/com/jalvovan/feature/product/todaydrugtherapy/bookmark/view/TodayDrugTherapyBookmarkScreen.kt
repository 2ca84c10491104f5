/*
 * Shows a bookmark screen for one item, with a top bar holding the item's title and subtitle and a
 * scrolling list of its entries. The first overload reads UI state from the view model and passes
 * it, along with the view model's click handlers, to the second overload. The second overload is
 * stateless, so it renders only from the state and callbacks it is given. Back clicks and row
 * clicks flow back to the view model through those callbacks.
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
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
import com.jalvovan.feature.common.ext.compose.items
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.product.todaydrugtherapy.R
import com.jalvovan.feature.product.todaydrugtherapy.bookmark.viewmodel.TodayDrugTherapyBookmarkViewModel

/**
 * Stateful entry point that binds this screen to its view model.
 */
@Composable
fun TodayDrugTherapyBookmarkScreen(
    viewModel: TodayDrugTherapyBookmarkViewModel
) {
    // Collecting with the lifecycle stops updates while the screen is below the started state, and
    // each new state triggers recomposition.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Method references keep the stateless overload free of any view model dependency, so it can
    // be previewed or tested with plain state.
    TodayDrugTherapyBookmarkScreen(
        state = state,
        onClickBack = viewModel::onClickBack,
        onClickListItem = viewModel::onClickBookmark,
    )
}

/**
 * Opt-in is required because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TodayDrugTherapyBookmarkScreen(
    state: TodayDrugTherapyBookmarkViewModel.UiState,
    onClickBack: () -> Unit,
    onClickListItem: (String?) -> Unit,
) {
    // AppTheme wraps the whole Scaffold so the colors and textStyles lookups below resolve against
    // the app theme.
    AppTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        val title = state.item?.title ?: ""
                        val subtitle = state.item?.subtitle ?: ""
                        Column {
                            // When state.item is null, both header texts fall back to empty
                            // strings instead of failing.
                            Text(
                                text = title,
                                style = MaterialTheme.textStyles.smallBold,
                                color = MaterialTheme.colors.textInverse,
                            )
                            // The subtitle is not shown directly; it is passed as a format
                            // argument into the string resource.
                            Text(
                                text = stringResource(
                                    id = R.string.todaydrugtherapy_bookmark_subtitle,
                                    subtitle
                                ),
                                style = MaterialTheme.textStyles.medium,
                                color = MaterialTheme.colors.textInverse,
                            )
                        }
                    },
                    modifier = Modifier.shadow(4.dp),
                    navigationIcon = {
                        IconButton(
                            onClick = onClickBack,
                            content = `ComposableSingletons$TodayDrugTherapyBookmarkScreenKt`.backIcon
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colors.backgroundAccent
                    ),
                )
            },
            containerColor = MaterialTheme.colors.backgroundPrimary,
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = paddingValues
            ) {
                // A null item gives an empty list, so the body shows no rows instead of failing.
                val items = state.item?.listItems ?: emptyList()
                // One item type per entry supplies both the key and the content type
                items(
                    items,
                    { item -> ItemType.ListItem(item) },
                ) { item ->
                    TodayDrugTherapyBookmarkRow(
                        item,
                        onClick = onClickListItem
                    )
                }
            }
        }
    }

}
