/*
 * Pairs one book's mixed search hits with the paging state hasNext and nextOffset.
 */
package com.jalvovan.domain.data.search.crosssearch

import com.jalvovan.domain.data.book.Book

data class CrossSearchResult(
    val book: Book,
    val items: List<CrossSearchItem>,
    val hasNext: Boolean,
    val nextOffset: Int,
)
