/*
 * Builds the bookshelf menu sheet as a vertical list of icon-and-text rows. The internal overload
 * collects the view model's UiState and forwards each row's click to the view model method of the
 * same name. The public overload takes state and callbacks as plain parameters, so it can be shown
 * without a view model. Rows form two groups split by a divider, and only the second group depends
 * on state.
 */
package com.jalvovan.feature.tab.bookshelf.menu.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.tab.bookshelf.R
import com.jalvovan.feature.tab.bookshelf.menu.viewmodel.MenuViewModel

@Composable
internal fun MenuBottomSheet(viewModel: MenuViewModel) {
    // Collection follows the lifecycle, so updates are gathered only while the host is active, and
    // each new UiState recomposes the sheet.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Delegates to the stateless overload, binding each callback to this particular viewModel
    // instance.
    MenuBottomSheet(
        state = state,
        onClickBookmark = viewModel::onClickBookmark,
        onClickHistory = viewModel::onClickHistory,
        onClickSticky = viewModel::onClickSticky,
        onClickMemo = viewModel::onClickMemo,
        onClickMarker = viewModel::onClickMarker,
        onClickFolderSort = viewModel::onClickFolderSort,
        onClickDeleteDownloadedBooks = viewModel::onClickDeleteDownloadedBooks,
    )
}

@Composable
fun MenuBottomSheet(
    state: MenuViewModel.UiState,
    onClickBookmark: () -> Unit,
    onClickHistory: () -> Unit,
    onClickSticky: () -> Unit,
    onClickMemo: () -> Unit,
    onClickMarker: () -> Unit,
    onClickFolderSort: () -> Unit,
    onClickDeleteDownloadedBooks: () -> Unit,
) {
    // Wraps the content in the app theme so that MaterialTheme lookups below, such as the
    // divider's border color, resolve to its values.
    AppTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top padding of 16dp, mirrored by the final spacer at the bottom.
            Spacer(Modifier.height(16.dp))

            // The first group has five rows, and none of them is dangerous. Each is shown
            // unconditionally.
            MenuRow(
                icon = painterResource(R.drawable.bookshelf_icon_bookmark),
                text = stringResource(R.string.bookshelf_menu_bookmark),
                isDangerous = false,
                onClick = onClickBookmark
            )

            MenuRow(
                icon = painterResource(R.drawable.bookshelf_icon_history),
                text = stringResource(R.string.bookshelf_menu_history),
                isDangerous = false,
                onClick = onClickHistory
            )

            MenuRow(
                icon = painterResource(R.drawable.bookshelf_icon_sticky),
                text = stringResource(R.string.bookshelf_menu_sticky),
                isDangerous = false,
                onClick = onClickSticky
            )

            MenuRow(
                icon = painterResource(R.drawable.bookshelf_icon_memo),
                text = stringResource(R.string.bookshelf_menu_memo),
                isDangerous = false,
                onClick = onClickMemo
            )

            MenuRow(
                icon = painterResource(R.drawable.bookshelf_icon_marker),
                text = stringResource(R.string.bookshelf_menu_marker),
                isDangerous = false,
                onClick = onClickMarker
            )

            // The 16dp spacers on both sides of the divider give equal space above and below it.
            Spacer(Modifier.height(16.dp))
            HorizontalDivider(
                color = MaterialTheme.colors.border
            )
            Spacer(Modifier.height(16.dp))

            // When isFolderSortVisible is false, the row is dropped entirely with no placeholder.
            // The delete row then sits directly below the divider spacing.
            if (state.isFolderSortVisible) {
                MenuRow(
                    icon = painterResource(R.drawable.bookshelf_icon_folder_sort),
                    text = stringResource(R.string.bookshelf_menu_folder_sort),
                    isDangerous = false,
                    onClick = onClickFolderSort
                )
            }

            // This is the only row passed isDangerous = true, and it always shows whatever the
            // state is.
            MenuRow(
                icon = painterResource(R.drawable.bookshelf_icon_trash),
                text = stringResource(R.string.bookshelf_menu_delete_downloaded_books),
                isDangerous = true,
                onClick = onClickDeleteDownloadedBooks
            )

            // Bottom padding balancing the 16dp at the top.
            Spacer(Modifier.height(16.dp))
        }
    }
}
