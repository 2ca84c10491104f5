/*
 * Renders one bookshelf book as either a grid cell or a full-width list row inside a reorderable
 * lazy grid. The class is built once with the book, display mode, click callbacks and padding,
 * then invoked with the reorder scope. invoke picks the layout, builds a modifier that animates
 * placement and adds a long-press drag handle, and passes one click handler to the cell or row.
 * Dragging is disabled whenever isNotDownloadedOnly is true, and haptic feedback marks the start
 * and end of each drag.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.view.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalvovan.domain.data.book.BookDownloadStatus
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.bookshelf.BookDisplayMode
import com.jalvovan.feature.common.ext.compose.horizontalNegativeMarginLayout
import com.jalvovan.feature.tab.bookshelf.bookshelf.data.BookItem
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * itemScope supplies animateItem for both layouts, while gridHorizontalPadding is read only in
 * list mode, where it goes to horizontalNegativeMarginLayout.
 */
internal class BookshelfDefaultItemContent(
    private val bookDisplayMode: BookDisplayMode,
    private val item: BookItem,
    private val itemScope: LazyGridItemScope,
    private val isNotDownloadedOnly: Boolean,
    private val hapticFeedback: HapticFeedback,
    private val onClickNotDownloadedBook: (BookId) -> Unit,
    private val onClickDownloadingBook: (BookId) -> Unit,
    private val onClickDownloadedBook: (BookId) -> Unit,
    private val gridHorizontalPadding: Dp,
) {
    @Composable
    operator fun invoke(
        reorderableScope: ReorderableCollectionItemScope,
        isActive: Boolean,
    ) {
        // Routes the click to the handler matching the book's download state.
        val onClickItem: (BookId) -> Unit = {
            when (item.downloadStatus) {
                BookDownloadStatus.NotDownloaded -> {
                    onClickNotDownloadedBook(item.book.id)
                }

                is BookDownloadStatus.Processing -> {
                    // Processing is matched by type, so any of its instances goes to the
                    // downloading handler, while the other two states are matched by equality.
                    onClickDownloadingBook(item.book.id)
                }

                BookDownloadStatus.Downloaded -> {
                    onClickDownloadedBook(item.book.id)
                }
            }
        }

        when (bookDisplayMode) {
            BookDisplayMode.GRID -> {
                // The nested with blocks make animateItem available from the item scope and
                // longPressDraggableHandle from the reorder scope. The handle is appended after
                // padding and animation.
                val modifier = with(reorderableScope) {
                    with(itemScope) {
                        Modifier
                            .padding(8.dp)
                            .animateItem()
                    }.longPressDraggableHandle(
                        enabled = !isNotDownloadedOnly,
                        onDragStarted = {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureThresholdActivate)
                        },
                        onDragStopped = {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureEnd)
                        },
                    )
                }

                BookshelfBookGridCell(
                    item = item,
                    modifier = modifier,
                    onClick = onClickItem,
                )
            }

            BookDisplayMode.LIST -> {
                val modifier = with(reorderableScope) {
                    with(itemScope) {
                        // Unlike the grid cell, the row gets no padding; it fills the width and
                        // applies horizontalNegativeMarginLayout with the grid's horizontal
                        // padding before animateItem.
                        Modifier
                            .fillMaxWidth()
                            .horizontalNegativeMarginLayout(gridHorizontalPadding)
                            .animateItem()
                    }.longPressDraggableHandle(
                        enabled = !isNotDownloadedOnly,
                        onDragStarted = {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureThresholdActivate)
                        },
                        onDragStopped = {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureEnd)
                        },
                    )
                }

                // isSortable gets the same value as the drag handle's enabled flag, so both are
                // false when isNotDownloadedOnly is true.
                BookshelfBookListRow(
                    item = item,
                    isSortable = !isNotDownloadedOnly,
                    modifier = modifier,
                    onClick = onClickItem,
                )
            }
        }
    }
}
