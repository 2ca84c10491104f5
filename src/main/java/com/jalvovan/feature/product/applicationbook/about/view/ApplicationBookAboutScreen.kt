/*
 * Shows the about screen's items as a scrolling list and sends each row's tap back to the view
 * model. The first overload collects the view model's state and binds its methods as callbacks. It
 * then hands both to the stateless overload, which lays out a themed Scaffold holding a
 * LazyColumn. Each item is wrapped in an ItemType only to derive its list key and content type.
 * Each tap is routed by the item's subtype to the matching callback.
 */
package com.jalvovan.feature.product.applicationbook.about.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.product.applicationbook.ApplicationBookAboutItem
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.product.applicationbook.about.viewmodel.ApplicationBookAboutViewModel

/**
 * Stateful entry point that connects the view model to the stateless overload below.
 */
@Composable
fun ApplicationBookAboutScreen(viewModel: ApplicationBookAboutViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new UiState it emits recomposes the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Callbacks are plain method references, so clicks reach the view model unchanged, except
    // Reset, whose handler takes no argument.
    ApplicationBookAboutScreen(
        state = state,
        onClickAdoptDrugImport = viewModel::onClickAdoptDrugImport,
        onClickCategory = viewModel::onClickCategory,
        onClickDrugIncremental = viewModel::onClickDrugIncremental,
        onClickHtml = viewModel::onClickHtml,
        onClickImport = viewModel::onClickImport,
        onClickIncremental = viewModel::onClickIncremental,
        onClickList = viewModel::onClickList,
        onClickReset = viewModel::onClickReset,
        onClickVersion = viewModel::onClickVersion,
    )
}

/**
 * Stateless overload that holds no view model reference and depends only on the given state and
 * callbacks.
 */
@Composable
fun ApplicationBookAboutScreen(
    state: ApplicationBookAboutViewModel.UiState,
    onClickAdoptDrugImport: (ApplicationBookAboutItem.AdoptDrugImport) -> Unit,
    onClickCategory: (ApplicationBookAboutItem.Category) -> Unit,
    onClickDrugIncremental: (ApplicationBookAboutItem.DrugIncremental) -> Unit,
    onClickHtml: (ApplicationBookAboutItem.Html) -> Unit,
    onClickImport: (ApplicationBookAboutItem.Import) -> Unit,
    onClickIncremental: (ApplicationBookAboutItem.Incremental) -> Unit,
    onClickList: (ApplicationBookAboutItem.List) -> Unit,
    onClickReset: () -> Unit,
    onClickVersion: (ApplicationBookAboutItem.Version) -> Unit,
) {
    AppTheme {
        // innerPadding becomes the list's content padding rather than a modifier, so rows scroll
        // under the scaffold's insets but the first and last rows can still scroll fully into
        // view.
        Scaffold(containerColor = MaterialTheme.colors.backgroundPrimary) { innerPadding ->
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = innerPadding,
            ) {
                // Maps each item to the type that supplies its list key and content type.
                val type: (ApplicationBookAboutItem) -> LazyListScopeItemType = { item ->
                    when (item) {
                        is ApplicationBookAboutItem.AdoptDrugImport -> ItemType.AdoptDrugImport(item)
                        is ApplicationBookAboutItem.Category -> ItemType.Category(item)
                        is ApplicationBookAboutItem.DrugIncremental -> ItemType.DrugIncremental(item)
                        is ApplicationBookAboutItem.Html -> ItemType.Html(item)
                        is ApplicationBookAboutItem.Import -> ItemType.Import(item)
                        is ApplicationBookAboutItem.Incremental -> ItemType.Incremental(item)
                        is ApplicationBookAboutItem.List -> ItemType.List(item)
                        is ApplicationBookAboutItem.Reset -> ItemType.Reset(item)
                        is ApplicationBookAboutItem.Version -> ItemType.Version(item)
                    }
                }
                // Keys keep each row's composition tied to its item when the list changes;
                // LazyColumn requires them to be unique, so two items mapping to the same key fail
                // at runtime. type(it) builds a fresh wrapper for each key and content-type
                // lookup.
                items(
                    items = state.items,
                    key = { type(it).key },
                    contentType = { type(it).contentType },
                ) {
                    // The onClick dispatch checks the same subtypes as the type lambda above, so a
                    // new item subtype needs a branch in both places.
                    ApplicationBookAboutRow(
                        item = it,
                        onClick = {
                            when (it) {
                                is ApplicationBookAboutItem.AdoptDrugImport -> onClickAdoptDrugImport(it)
                                is ApplicationBookAboutItem.Category -> onClickCategory(it)
                                is ApplicationBookAboutItem.DrugIncremental -> onClickDrugIncremental(it)
                                is ApplicationBookAboutItem.Html -> onClickHtml(it)
                                is ApplicationBookAboutItem.Import -> onClickImport(it)
                                is ApplicationBookAboutItem.Incremental -> onClickIncremental(it)
                                is ApplicationBookAboutItem.List -> onClickList(it)
                                is ApplicationBookAboutItem.Reset -> onClickReset()
                                is ApplicationBookAboutItem.Version -> onClickVersion(it)
                            }
                        },
                    )
                }
            }
        }
    }
}
