/*
 * Renders the book download screen. A stateful entry point collects the view model's UI state and
 * passes it, with view-model callbacks, to a stateless overload that does all drawing. That
 * overload shows a top bar with back navigation and an optional download-all action. Below it is a
 * lazy list of downloadable rows, then an updatable section that appears only when that list is
 * non-empty. A centred progress indicator is drawn over everything while loading, and every user
 * action leaves through the passed lambdas, so the screen keeps no state of its own.
 */
package com.jalvovan.feature.bookdownload.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.bookdownload.R
import com.jalvovan.feature.bookdownload.viewmodel.BookDownloadViewModel
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.items
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme

@Composable
internal fun BookDownloadScreen(viewModel: BookDownloadViewModel) {
    // The value is collected only while the lifecycle is at least STARTED, and the delegate makes
    // each new UiState recompose this function.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Forwarding to the stateless overload keeps the drawing code independent of the view model,
    // so it can run with a plain UiState.
    BookDownloadScreen(
        state = state,
        onClickBack = viewModel::onClickBack,
        onClickAll = viewModel::onClickAllDownload,
        onClickItem = viewModel::onClickItem,
    )
}

/**
 * Pure function of its arguments: the same UiState always yields the same layout, and clicks are
 * only reported through the callbacks.
 */
@Composable
internal fun BookDownloadScreen(
    state: BookDownloadViewModel.UiState,
    onClickBack: () -> Unit,
    onClickAll: () -> Unit,
    onClickItem: (BookId) -> Unit,
) {
    AppTheme {
        // A null titleResId gives an empty title instead of skipping the Text. The download-all
        // button exists only while isAllDownloadVisible is true.
        Scaffold(
            topBar = {
                val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = MaterialTheme.colors.backgroundAccent
                )
                CenterAlignedTopAppBar(
                    title = {
                        val text = state.titleResId?.let { stringResource(id = it) } ?: ""
                        Text(
                            text = text,
                            style = MaterialTheme.textStyles.headingXS,
                            color = MaterialTheme.colors.textInverse,
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onClickBack, content = ComposableSingletons.BookDownloadScreen.backIcon)
                    },
                    actions = {
                        if (state.isAllDownloadVisible) {
                            TextButton(onClick = onClickAll) {
                                Text(text = stringResource(id = R.string.bookdownload_all))
                            }
                        }
                    },
                    colors = colors,
                )
            },
            containerColor = MaterialTheme.colors.backgroundPrimary,
            content = { innerPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = innerPadding.calculateTopPadding()),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Only the Scaffold's top padding is applied; the trailing 68dp spacer
                    // supplies room at the bottom instead.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // The downloadable header is emitted even when downloadableItems is empty,
                        // unlike the updatable one.
                        item {
                            BookDownloadHeader(title = stringResource(id = R.string.bookdownload_downloadable))
                        }

                        // Each row's key wraps the item in ItemType.Item. Compose requires keys to
                        // be unique across the whole LazyColumn, so an item in both lists would
                        // clash if the wrapped keys compare equal.
                        items(state.downloadableItems, { ItemType.Item(it) }) { item ->
                            BookDownloadRow(
                                item = item,
                                onClick = { onClickItem(item.id) },
                            )
                        }
                        // When updatableItems is empty, the header, its 20dp gap and the rows are
                        // all left out.
                        if (state.updatableItems.isNotEmpty()) {
                            item {
                                Spacer(modifier = Modifier.height(20.dp).fillMaxWidth())
                                BookDownloadHeader(title = stringResource(id = R.string.bookdownload_updatable))
                            }

                            items(state.updatableItems, { ItemType.Item(it) }) { item ->
                                BookDownloadRow(
                                    item = item,
                                    onClick = { onClickItem(item.id) },
                                )
                            }
                        }
                        item {
                            Spacer(modifier = Modifier.height(68.dp).fillMaxWidth())
                        }
                    }

                    // Declared after the list inside the Box, so it draws on top while the rows
                    // stay visible and clickable beneath.
                    if (state.isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                            color = MaterialTheme.colors.iconButton,
                        )
                    }
                }
            },
        )
    }
}
