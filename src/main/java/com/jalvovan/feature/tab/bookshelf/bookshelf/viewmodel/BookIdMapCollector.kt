/*
 * Maps each BookId from upstream to a Unit emission on the wrapped collector, dropping the id
 * itself.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel

import com.jalvovan.domain.data.book.BookId
import kotlinx.coroutines.flow.FlowCollector

internal class BookIdMapCollector(
    private val collector: FlowCollector<Unit>
) : FlowCollector<BookId> {
    override suspend fun emit(value: BookId) {
        collector.emit(Unit)
    }
}
