/*
 * Rebuilds the book list on each Unit signal. It reads the selected folder and filter from current
 * state, fetches books, and pairs each book with a status from the progress snapshot. Exceptions
 * are logged and emitted as a snackbar instead of propagating.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel

import com.jalvovan.feature.tab.bookshelf.bookshelf.data.BookItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class ProcessBooksCollector(
    private val viewModel: BookshelfTabViewModel,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        try {
            val books = viewModel.getBooks(
                selectedFolder = viewModel._state.value.selectedFolder,
                isNotDownloadedOnly = viewModel._state.value.isNotDownloadedOnly,
            )
            // The snapshot is read after fetching, and a book missing from the map passes null
            // progress.
            val progressMap = viewModel.bookRepository.downloadProgress.value

            viewModel._state.update { st ->
                st.copy(bookItems = books.map { book ->
                    BookItem(book, viewModel.getDownloadStatus(book, progressMap[book.id]))
                })
            }
        } catch (e: Exception) {
            Timber.e(e)
            viewModel._error.emit(BookshelfTabViewModel.Error.Snackbar(e))
        }
    }
}
