/*
 * Renders one book tile in the bookshelf grid as a reorderable item. The class takes the items
 * list, drag state, display mode, filter flag, haptics and click callbacks up front. Its invoke
 * operator then needs only a grid item scope and an index, and draws the tile at that index.
 * Dragging is turned off in the not-downloaded-only mode. When dragging is on, a long-press haptic
 * plays when a drag starts and a gesture-end haptic plays when it stops. A click goes to one of
 * three callbacks, chosen by the mode and the book's download state.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.view.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.bookshelf.BookDisplayMode
import com.jalvovan.feature.tab.bookshelf.bookshelf.data.BookItem

import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState

/**
 * 书架默认视图的Item内容
 * 这个类封装了BookshelfDefaultView中items函数的内容，
 * 便于在BookshelfDefaultView中使用ext.compose.items函数
 */
internal class BookshelfDefaultViewItemContent(
    private val items: List<Any>,
    private val reorderableLazyGridState: ReorderableLazyGridState,
    private val bookDisplayMode: BookDisplayMode,
    private val isNotDownloadedOnly: Boolean,
    private val hapticFeedback: HapticFeedback,
    private val onClickNotDownloadedBook: (Book) -> Unit,
    private val onClickDownloadingBook: (Book) -> Unit,
    private val onClickDownloadedBook: (Book) -> Unit,
    private val gridHorizontalPadding: Float
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) {
        // The item at index i is cast to BookItem without a check, so a different type at that
        // index throws a ClassCastException.
        val item = items[i] as BookItem

        // The key is built the same way as ItemType.BookItem's key, "book_" plus the book id, so
        // the reorder state identifies a tile by its book rather than by its position.
        scope.ReorderableItem(
            state = reorderableLazyGridState,
            key = ItemType.BookItem(item.book).key,
        ) { isDragging ->

            BookshelfItem(
                modifier = Modifier
                    .width(76.dp)
                    .height(120.dp),
                displayMode = bookDisplayMode,
                book = item.book,
                enableShowDownloadingCount = false,
                enableShowTitle = true,
                bookDownloadingCount = 0,
                bookWatchingStatus = item.book.getWatchingStatus(),
                enableClickWatchingButton = false,
                onWatchingButtonClick = {},
                enableDragging = !isNotDownloadedOnly,
                draggingPlawAction = Modifier.draggableHandle(
                    onDragStarted = {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                    onDragStopped = {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureEnd)
                    },
                ).fillMaxSize(),
                enableDraggingFrame = isDragging,
                enableShowDownloadingProgress = true,
                onClick = when {
                    // The order of the branches matters. In not-downloaded-only mode every tile
                    // calls onClickNotDownloadedBook, even one whose book is downloading.
                    isNotDownloadedOnly -> {
                        { onClickNotDownloadedBook(item.book) }
                    }

                    // Outside that mode, downloading books go to onClickDownloadingBook and all
                    // other books go to onClickDownloadedBook.
                    item.book.isDownloading() -> {
                        { onClickDownloadingBook(item.book) }
                    }

                    else -> {
                        { onClickDownloadedBook(item.book) }
                    }
                },
            )
        }
    }
}
