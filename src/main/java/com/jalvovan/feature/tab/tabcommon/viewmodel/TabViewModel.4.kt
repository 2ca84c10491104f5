package com.jalvovan.feature.tab.tabcommon.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBook
import com.jalvovan.domain.data.book.Ebook
import com.jalvovan.domain.data.product.ebook.EbookType
import com.jalvovan.domain.eop.BookStatus
import com.jalvovan.domain.eop.logger.TabBarEopLogger
import com.jalvovan.domain.repository.EbookRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.domain.utility.Watch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class TabViewModel(
    private val ebookRepository: EbookRepository,
    private val todoRepository: TodoRepository,
    private val tabBarEopLogger: TabBarEopLogger,
    private val watch: Watch,
) : ViewModel() {

    private val _state = MutableStateFlow(UiState())

    /**
     * One buffered slot lets emit return without waiting on a slow collector; with no collector,
     * the value is dropped.
     */
    private val _destination = MutableSharedFlow<Destination>(extraBufferCapacity = 1)

    private val _error = MutableSharedFlow<Error>(extraBufferCapacity = 1)

    // 最後に閲覧した書籍
    fun onClickViewer(): Job =
        viewModelScope.launch {
            // With no recent book, nothing is emitted or logged.
            val book = _state.value.recentAccessBook ?: return@launch
            // Only an AppBook can be a trial; an Ebook is always logged with isTrial false.
            val isTrial = book is AppBook && book.isTrial

            try {
                // Only the four AppException types caught below are turned into an error and a
                // status log; any other exception from this check is not caught here.
                book.checkOpenAvailability(watch.now)

                // AVAILABLE is logged before the destination is resolved, so a later failure in
                // the inner block still counts as AVAILABLE.
                tabBarEopLogger.tapViewer(bookCId = book.id, isTrial = isTrial, status = BookStatus.AVAILABLE)
                // Failures while resolving or emitting the destination only show a snackbar
                try {
                    when (book) {
                        is AppBook -> {
                            // A missing content makes requireNotNull throw, which the inner catch
                            // turns into a snackbar.
                            val content = requireNotNull(todoRepository.getContent(ProductKey(book.id)))
                            _destination.emit(Destination.ApplicationBookWithContent(content))
                        }
                        is Ebook -> {
                            _destination.emit(
                                when (ebookRepository.getEbookType(bookId = book.id)) {
                                    EbookType.PDF   -> Destination.EbookPdf(bookId = book.id)
                                    EbookType.IMAGE -> Destination.EbookImage(bookId = book.id)
                                },
                            )
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    _error.emit(Error.Snackbar(e))
                }
            } catch (e: AppException.License.Expired) {
                Timber.e(e)
                _error.emit(Error.Snackbar(e))
                tabBarEopLogger.tapViewer(bookCId = book.id, isTrial = isTrial, status = BookStatus.FAILED_TO_CHECK_LICENSE)
            } catch (e: AppException.License.NotFound) {
                Timber.e(e)
                // Unlike an expired license, a missing one shows an alert naming the book.
                _error.emit(Error.NoLicenseAlert(bookName = book.name))
                tabBarEopLogger.tapViewer(bookCId = book.id, isTrial = isTrial, status = BookStatus.FAILED_TO_CHECK_LICENSE)
            } catch (e: AppException.Setting.Disable) {
                Timber.e(e)
                _error.emit(Error.Snackbar(e))
                tabBarEopLogger.tapViewer(bookCId = book.id, isTrial = isTrial, status = BookStatus.NOT_AVAILABLE)
            } catch (e: AppException.Trial.Expired) {
                Timber.e(e)
                _error.emit(Error.Snackbar(e))
                tabBarEopLogger.tapViewer(bookCId = book.id, isTrial = isTrial, status = BookStatus.TRIAL_EXPIRED)
            }
        }
}
