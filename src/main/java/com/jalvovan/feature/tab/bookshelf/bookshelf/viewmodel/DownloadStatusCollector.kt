/*
 * Folds each emitted map of per-book progress into the view model's state, recomputing every book
 * item's download status; a book missing from the map gets a null progress.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel

import com.jalvovan.domain.data.Progress
import com.jalvovan.domain.data.book.BookId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DownloadStatusCollector(
    private val model: BookshelfTabViewModel
) : FlowCollector<Map<BookId, Progress>> {
    override suspend fun emit(value: Map<BookId, Progress>) {
        model._state.update { state ->
            state.copy(bookItems = state.bookItems.map { item ->
                item.copy(downloadStatus = model.getDownloadStatus(item.book, value[item.book.id]))
            })
        }
    }
}
