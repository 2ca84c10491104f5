/*
 * Holds one row of a book search that mixes index entries with full-text hits and turns it into a
 * domain result. from builds the row from a column-name map, and toModel then picks the result
 * type from the type column and attaches the caller's Isbn.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.data.search.crosssearch.EbookIndexSearchResult
import com.jalvovan.domain.data.search.crosssearch.EbookSearchResult
import com.jalvovan.domain.data.search.crosssearch.EbookWordSearchResult

data class PageAndRelatedUnionFullTextAndPageEntity(
    val page: Int,
    val nombre: String?,
    val title: String?,
    val sentence: String?,
    val type: String?,
) {
    fun toModel(isbn: Isbn): EbookSearchResult? {
        return when {
            // Related rows become index results and FullText rows become word results, each with
            // page raised by one, so a stored 3 is reported as 4. Any other type, null included,
            // yields null.
            type == "Related" -> EbookIndexSearchResult(
                isbn,
                title,
                sentence,
                nombre,
                page + 1,
            )
            type == "FullText" -> EbookWordSearchResult(
                isbn,
                title,
                nombre,
                sentence,
                page + 1,
            )
            else -> null
        }
    }

    companion object {
        /**
         * The page cast is non-null, so a missing or null page column throws here rather than in
         * toModel.
         */
        fun from(record: Map<String, Any?>): PageAndRelatedUnionFullTextAndPageEntity = PageAndRelatedUnionFullTextAndPageEntity(
            page = record["page"] as Int,
            nombre = record["nombre"] as String?,
            title = record["title"] as String?,
            sentence = record["sentence"] as String?,
            type = record["type"] as String?,
        )
    }
}
