package com.jalvovan.feature.tab.tabcommon.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.data.product.ebook.EbookType
import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexFullSearchResult
import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexFullTextAnchorTextSearchResult
import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexFullTextSearchResult
import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexSearchResult
import com.jalvovan.domain.data.search.crosssearch.AppBookFtsIndexDisplayIndexFullTextSearchResult
import com.jalvovan.domain.data.search.crosssearch.CrossSearchItem
import com.jalvovan.domain.data.search.crosssearch.EbookIndexSearchResult
import com.jalvovan.domain.data.search.crosssearch.EbookWordSearchResult
import com.jalvovan.domain.eop.logger.CrossSearchResultEopLogger
import com.jalvovan.domain.repository.EbookRepository
import com.jalvovan.domain.repository.TodoRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class TabViewModel(
    private val ebookRepository: EbookRepository,
    private val todoRepository: TodoRepository,
    private val crossSearchResultEopLogger: CrossSearchResultEopLogger,
) : ViewModel() {

    private val _destination = MutableSharedFlow<Destination>()

    // Logs the tap on a cross-search result, resolves where it leads and emits that destination.
    fun onClickCrossSearchResult(bookId: BookId, item: CrossSearchItem): Job = viewModelScope.launch {
        // The tap is logged before resolution, so it is recorded even when no destination follows.
        crossSearchResultEopLogger.tapTextItem(bookId)

        suspend fun getDestination(lineNumber: Int?): Destination? =
            if (lineNumber == null) {
                null
            } else {
                val productKey = ProductKey(bookId.value)
                val content = todoRepository.getContent(productKey) ?: return null
                // Both the content and its display index for the line must exist; either missing
                // yields null.
                val displayIndex = todoRepository.getDisplayIndex(productKey, lineNumber) ?: return null
                Destination.ApplicationBookWithContentDisplayIndex(content, displayIndex)
            }

        suspend fun getDestinationForEbook(isbn: Isbn, first: String): Destination {
            // No else branch: every EbookType must map to a destination, and the page number
            // travels as text, e.g. 12 becomes "12".
            return when(ebookRepository.getEbookType(isbn)) {
                EbookType.PDF -> {
                    Destination.EbookPdf(isbn, first)
                }
                EbookType.IMAGE -> {
                    Destination.EbookImage(isbn, first)
                }
            }
        }

        // A null from any app-book branch ends the coroutine here, so nothing is emitted; the
        // ebook branches always yield a destination.
        val destination: Destination =
            when (item) {
                is AppBookDisplayIndexFullSearchResult ->
                    getDestination(item.lineNumber)
                is AppBookDisplayIndexFullTextAnchorTextSearchResult ->
                    getDestination(item.lineNumber)
                is AppBookDisplayIndexFullTextSearchResult ->
                    getDestination(item.lineNumber)
                is AppBookDisplayIndexSearchResult ->
                    getDestination(item.lineNumber)
                is AppBookFtsIndexDisplayIndexFullTextSearchResult ->
                    getDestination(item.lineNumber)

                is EbookIndexSearchResult -> getDestinationForEbook(item.isbn, item.pageNumber.toString())
                is EbookWordSearchResult -> getDestinationForEbook(item.isbn, item.pageNumber.toString())
            } ?: return@launch

        // With no replay or buffer, this waits for active collectors, and the value is lost if
        // none is collecting.
        _destination.emit(destination)
    }

}
