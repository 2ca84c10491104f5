/*
 * Handles each download failure, given as a book id and exception pair. It logs both, then chooses
 * a reaction by exception type, acting through the view model's repository and error stream.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ErrorCollector(
    private val viewModel: BookshelfTabViewModel,
) : FlowCollector<Pair<BookId, Exception>> {
    override suspend fun emit(value: Pair<BookId, Exception>) {
        val (bookId, e) = value

        Timber.e("download error: ${bookId.value}")
        Timber.e(e)

        when (e) {
            is AppException.Api.Unauthorized -> {
                // On Unauthorized, each id that is a key in the current progress snapshot has its
                // download cancelled first, then logout runs with that exception.
                viewModel.bookRepository.downloadProgress.value.keys.forEach { bookId ->
                    viewModel.bookRepository.cancelDownload(bookId)
                }
                viewModel.logout(e)
            }

            is AppException.License.DeviceLimitExceeded -> viewModel._error.emit(
                BookshelfTabViewModel.Error.DeviceLimitExceededAlert
            )

            else -> viewModel._error.emit(BookshelfTabViewModel.Error.Snackbar(e))
        }
    }
}
