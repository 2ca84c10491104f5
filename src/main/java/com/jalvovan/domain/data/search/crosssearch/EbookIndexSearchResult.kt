/*
 * Holds one ebook index hit; isbn and pageNumber are always set, while the other fields may be
 * null.
 */
package com.jalvovan.domain.data.search.crosssearch

import com.jalvovan.domain.data.book.Isbn

data class EbookIndexSearchResult(
    val isbn: Isbn,
    val title: String?,
    val word: String?,
    val nombre: String?,
    val pageNumber: Int,
) : EbookSearchResult
