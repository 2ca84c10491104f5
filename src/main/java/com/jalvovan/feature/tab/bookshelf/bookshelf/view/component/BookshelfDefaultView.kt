/*
 * Draws the bookshelf as one lazy vertical grid: an optional announcement banner, a row of folder
 * buttons, a row of option buttons and then the books, all in the same scrollable grid. Every tap
 * is forwarded unchanged through the callback parameters, so the caller owns all state and
 * recomposes this view with new values. Drag-and-drop reordering is wired through a reorderable
 * grid state built on the same grid state. That state turns grid indices back into book-list
 * positions before calling onMoveContent, so the move callback and the number of header items must
 * stay in step.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.view.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.Announcement
import com.jalvovan.domain.data.Folder
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.bookshelf.BookDisplayMode
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.horizontalNegativeMarginLayout
import com.jalvovan.feature.tab.bookshelf.R
import com.jalvovan.feature.tab.bookshelf.bookshelf.data.BookItem
import com.jalvovan.feature.tab.tabcommon.view.AnnouncementBanner

import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyGridState

/**
 * Stateless: nothing here stores selection, filter or display mode. The visibility flags only
 * decide which option buttons are drawn, and bookItems is drawn in the order given.
 */
@Composable
fun BookshelfDefaultView(
    announcement: Announcement?,
    folders: List<Folder>,
    selectedFolder: FolderId?,
    isNotDownloadedOnly: Boolean,
    bookDisplayMode: BookDisplayMode,
    bookItems: List<BookItem>,
    isNotDownloadedOnlyVisible: Boolean,
    isFolderEditVisible: Boolean,
    isFolderSettingVisible: Boolean,
    modifier: Modifier = Modifier,
    onClickAnnouncementClose: () -> Unit,
    onClickFolder: (FolderId?) -> Unit,
    onClickCreateFolder: () -> Unit,
    onClickNotDownloadedOnly: () -> Unit,
    onClickFolderEdit: () -> Unit,
    onClickFolderSetting: () -> Unit,
    onClickDisplayMode: () -> Unit,
    onClickNotDownloadedBook: (BookId) -> Unit,
    onClickDownloadingBook: (BookId) -> Unit,
    onClickDownloadedBook: (BookId) -> Unit,
    onMoveContent: (Int, Int) -> Unit,
) {
    // Used both as the grid's horizontal content padding and as the argument to
    // horizontalNegativeMarginLayout on the header rows, so both must change together.
    val marginHorizontal = 12.dp
    // Read once and shared by the move callback and every book item's content, so one feedback
    // source serves the whole grid.
    val haptic = LocalHapticFeedback.current
    // Passed to the reorderable state, which must watch the same grid state as the
    // LazyVerticalGrid or drags would not map to visible items.
    val gridState = rememberLazyGridState()
    val reorderableState = rememberReorderableLazyGridState(gridState) { from, to ->
        // Grid indices include the header items (announcement if shown, folders, options)
        val offset = if (announcement == null) {
            2
        } else {
            3
        }
        // The callback reports each step as it happens, so the caller is expected to move the item
        // in bookItems at once for the next step's indices to stay correct.
        onMoveContent(from.index - offset, to.index - offset)
        // Fires once per reported move step, after the caller has been told about the move.
        haptic.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
    }
    // Adaptive fits as many columns of at least 104dp as the width allows. For example, a 360dp
    // width minus 24dp padding leaves 336dp, which gives 3 columns of 112dp.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 104.dp),
        modifier = modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(horizontal = marginHorizontal),
    ) {
        // Adding or removing this item shifts every book's grid index by one, which is why the
        // move offset checks for the same null.
        if (announcement != null) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                ReorderableItem(reorderableState, "announcement") {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        AnnouncementBanner(
                            announcement = announcement,
                            modifier = Modifier
                                .horizontalNegativeMarginLayout(marginHorizontal),
                            onClickClose = onClickAnnouncementClose,
                        )
                        // Gap between the banner and the folder row; it exists only while the
                        // banner is shown.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
        // Header items span maxLineSpan so each takes a full row whatever the column count.
        item(span = { GridItemSpan(maxLineSpan) }) {
            ReorderableItem(reorderableState, "folders") {
                FlowRow(
                    modifier = Modifier
                        .horizontalNegativeMarginLayout(marginHorizontal)
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The "all" button stands for no folder filter: it is selected when
                    // selectedFolder is null and reports null on tap.
                    FolderButton(
                        text = stringResource(R.string.bookshelf_folder_all),
                        isSelected = selectedFolder == null,
                        onClick = { onClickFolder(null) },
                    )
                    // At most one folder button is shown as selected, the one whose id equals
                    // selectedFolder. Folders appear in list order, between the "all" and "create"
                    // buttons.
                    folders.forEach { folder ->
                        FolderButton(
                            text = folder.name,
                            isSelected = selectedFolder == folder.id,
                            onClick = { onClickFolder(folder.id) },
                        )
                    }
                    // Never shown as selected; it only calls onClickCreateFolder.
                    FolderButton(
                        text = stringResource(R.string.bookshelf_folder_create),
                        isSelected = false,
                        onClick = { onClickCreateFolder() },
                    )
                }
            }
        }
        // This row is always present even when all three flags are false, because the display-mode
        // button below has no flag. That keeps the header count fixed at two plus the
        // announcement.
        item(span = { GridItemSpan(maxLineSpan) }) {
            ReorderableItem(reorderableState, "options") {
                Row(
                    modifier = Modifier
                        .horizontalNegativeMarginLayout(marginHorizontal)
                        .fillMaxWidth()
                        .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The checkbox icon mirrors isNotDownloadedOnly, but the tap only calls
                    // onClickNotDownloadedOnly. The caller must pass the new value back for the
                    // icon to change.
                    if (isNotDownloadedOnlyVisible) {
                        OptionButton(
                            icon = if (isNotDownloadedOnly) {
                                R.drawable.bookshelf_icon_checkbox_on
                            } else {
                                R.drawable.bookshelf_icon_checkbox_off
                            },
                            text = R.string.bookshelf_option_not_downloaded_only,
                            onClick = onClickNotDownloadedOnly,
                        )
                    }
                    if (isFolderEditVisible) {
                        OptionButton(
                            icon = R.drawable.bookshelf_icon_edit,
                            text = R.string.bookshelf_option_edit,
                            onClick = onClickFolderEdit,
                        )
                    }
                    if (isFolderSettingVisible) {
                        OptionButton(
                            icon = R.drawable.bookshelf_icon_setting,
                            text = R.string.bookshelf_option_setting,
                            onClick = onClickFolderSetting,
                        )
                    }
                    // The icon drawn is the other mode's: the list icon in GRID mode and the grid
                    // icon in LIST mode.
                    IconButton(onClick = onClickDisplayMode) {
                        Icon(
                            painter = painterResource(
                                when (bookDisplayMode) {
                                    BookDisplayMode.GRID -> R.drawable.bookshelf_icon_list
                                    BookDisplayMode.LIST -> R.drawable.bookshelf_icon_grid
                                },
                            ),
                            contentDescription = stringResource(R.string.bookshelf_content_description_display_mode),
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colors.textAccent,
                        )
                    }
                }
            }
        }
        // The key and content type both come from ItemType.BookItem(item.book). Each book
        // therefore needs a distinct key, since lazy grids reject duplicate keys, and a book keeps
        // its key while it is moved.
        items(
            items = bookItems,
            key = { ItemType.BookItem(it.book).key },
            span = {
                GridItemSpan(
                    when (bookDisplayMode) {
                        // In GRID mode each book takes one cell, so books share rows by column
                        // count.
                        BookDisplayMode.GRID -> 1
                        // In LIST mode each book spans the full row, so the list shows one book
                        // per row at any width.
                        BookDisplayMode.LIST -> maxLineSpan
                    },
                )
            },
            contentType = { ItemType.BookItem(it.book).contentType },
        ) { item ->
            // The reorderable key must be the lazy key, or the library never matches the drag target.
            ReorderableItem(reorderableState, ItemType.BookItem(item.book).key) { isDragging ->
                BookshelfDefaultItemContent(
                    bookDisplayMode = bookDisplayMode,
                    item = item,
                    itemScope = this@items,
                    isNotDownloadedOnly = isNotDownloadedOnly,
                    hapticFeedback = haptic,
                    onClickNotDownloadedBook = onClickNotDownloadedBook,
                    onClickDownloadingBook = onClickDownloadingBook,
                    onClickDownloadedBook = onClickDownloadedBook,
                    gridHorizontalPadding = marginHorizontal,
                )(this, isDragging)
            }
        }
    }
}
