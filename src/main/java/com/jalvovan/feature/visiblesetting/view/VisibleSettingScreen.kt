/*
 * Shows a list of books, each marked as shown or hidden, filtered by a search field. The
 * view-model overload collects UiState and passes it, with the view model's handlers, to a
 * stateless overload. That overload only draws the state and reports back clicks and query edits;
 * it changes nothing itself. A book counts as visible when its id is not in hiddenBookIds, so the
 * view model's hidden set alone decides each row's flag. A progress spinner covers the list while
 * isLoading is true.
 */
package com.jalvovan.feature.visiblesetting.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.common.compose.search.SearchTopBar
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.items
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.visiblesetting.R
import com.jalvovan.feature.visiblesetting.viewmodel.VisibleSettingViewModel

/**
 * Screen entry point that connects the stateless overload below to the view model through method
 * references.
 */
@Composable
fun VisibleSettingScreen(viewModel: VisibleSettingViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below started. The
    // delegate then gives the latest UiState on each recomposition.
    val state by viewModel.state.collectAsStateWithLifecycle()
    VisibleSettingScreen(
        state = state,
        onClickBack = viewModel::onClickBack,
        onClickAll = viewModel::onClickAll,
        onSearchQueryChanged = viewModel::onSearchQueryChanged,
        onClickBook = viewModel::onClickBook,
    )
}

/**
 * Stateless overload that holds all the layout, so it can be driven by passing a UiState and
 * lambdas directly.
 */
@Composable
fun VisibleSettingScreen(
    state: VisibleSettingViewModel.UiState,
    onClickBack: () -> Unit,
    onClickAll: () -> Unit,
    onSearchQueryChanged: (TextFieldValue) -> Unit,
    onClickBook: (BookId) -> Unit,
) {
    AppTheme {
        Scaffold(
            topBar = {
                CenterAlignedTopAppBar(
                    title = titleLambda,
                    navigationIcon = {
                        IconButton(
                            onClick = onClickBack
                        ) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        TextButton(onClick = onClickAll) {
                            // The label is built as an annotated string so that only the appended
                            // resource text gets the underline span. stringResource is read inside
                            // the composable scope, so it follows configuration changes.
                            Text(
                                buildAnnotatedString {
                                    withStyle(
                                        style = SpanStyle(
                                            textDecoration = TextDecoration.Underline,
                                        )
                                    ) { append(stringResource(R.string.visiblesetting_all)) }
                                }
                            )
                        }
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = MaterialTheme.colors.bg,
                    ),
                )
            },
            containerColor = MaterialTheme.colors.bg,
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding()),
                contentAlignment = Alignment.TopStart,
            ) {
                // The Box applies only the Scaffold's top padding. The bottom is handled by this
                // list's content padding, taken from the IME bottom inset. When the keyboard is
                // open the last rows can scroll above it; when it is closed that padding is zero.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = WindowInsets.ime.only(WindowInsetsSides.Bottom)
                        .asPaddingValues(),
                ) {
                    // stickyHeader keeps the search field pinned at the top while the book rows
                    // scroll beneath it.
                    stickyHeader {
                        // The opaque bg background matters because the header is drawn over the
                        // rows that scroll under it, which would otherwise show through.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colors.bg)
                                .padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The search bar only reports query edits. Focus, submit and cancel
                            // are no-ops and the cancel button is hidden, so filtering depends
                            // entirely on the view model handling onSearchQueryChanged.
                            SearchTopBar(
                                placeholder = stringResource(R.string.visiblesetting_search_placeholder),
                                searchQuery = state.searchQuery,
                                isCancelVisible = false,
                                modifier = Modifier.fillMaxWidth(),
                                onFocusChanged = {},
                                onSearchQueryChanged = onSearchQueryChanged,
                                onSearchSubmit = {},
                                onSearchCancel = {},
                            )
                            // This 12dp gap lies inside the sticky header, so it stays pinned
                            // together with the search field.
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                    }
                    // Each row's visibility is worked out here. For example, with hiddenBookIds =
                    // {B}, book A is drawn as visible and book B as hidden. A click passes the
                    // book's id to onClickBook for the view model to act on.
                    items(
                        items = state.books,
                        type = { ItemType.Item(it) },
                    ) { book ->
                        VisibleSettingRow(
                            book = book,
                            isVisible = book.id !in state.hiddenBookIds,
                            onClick = onClickBook,
                        )
                    }
                    // A trailing 68dp blank item lets the last book row scroll up past the bottom
                    // edge instead of stopping flush against it.
                    item {
                        Spacer(modifier = Modifier.height(68.dp))
                    }
                }

                // The spinner is declared after the LazyColumn in the same Box, so it is drawn on
                // top of the list and centred. The list stays composed underneath while loading.
                if (state.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colors.iconButton,
                    )
                }
            }

        }
    }
}
