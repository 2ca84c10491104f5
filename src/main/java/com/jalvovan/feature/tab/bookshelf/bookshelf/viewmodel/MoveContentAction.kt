/*
 * Exchanges two positions in the view model's bookshelf list, publishes the new list to state,
 * then saves the resulting id order for the selected folder; failures are logged and shown as a
 * snackbar error.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel

import com.jalvovan.domain.repository.FolderRepository
import com.jalvovan.feature.tab.bookshelf.bookshelf.data.BookItem
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class MoveContentAction(
    private val viewModel: BookshelfTabViewModel,
    private val from: Int,
    private val to: Int
) {
    suspend fun run() {
        if (from == to) return
        try {
            val list = viewModel._state.value.bookItems.toMutableList()
            // An index outside the list throws here, before state changes, and goes to the catch
            // below.
            list.swap(from, to)
            viewModel._state.update {
                it.copy(bookItems = list)
            }
            val repository: FolderRepository = viewModel.folderRepository
            repository.updateBooksInFolder(
                viewModel._state.value.selectedFolder,
                viewModel._state.value.bookItems.map { it.book.id }
            )
        } catch (e: Exception) {
            Timber.e(e)
            viewModel._error.emit(BookshelfTabViewModel.Error.Snackbar(e))
        }
    }

    // Exchanges the items at the two positions in place.
    private fun MutableList<BookItem>.swap(index1: Int, index2: Int) {
        val tmp = this[index1]
        set(index1, this[index2])
        set(index2, tmp)
    }
}
