/*
 * Holds one ebook sentence hit, with non-null isbn and pageNumber and nullable text fields.
 */
package com.jalvovan.domain.data.search.crosssearch

import com.jalvovan.domain.data.book.Isbn

data class EbookWordSearchResult(
    val isbn: Isbn,
    val title: String?,
    val nombre: String?,
    val sentence: String?,
    val pageNumber: Int,
) : EbookSearchResult
