/*
 * Wraps a BookId flow so that collecting it delivers one Unit per id, through BookIdMapCollector,
 * to the downstream collector.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel

import com.jalvovan.domain.data.book.BookId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BookIdMapFlow(private val source: Flow<BookId>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(BookIdMapCollector(collector))
    }
}
