/*
 * Carries one row of a combined related and full-text page search and converts it to a
 * BookSearchResult, dropping rows that have no nombre.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.BookSearchResult

data class RelatedAndPageUnionFullTextAndPageEntity(
    val type: String,
    val page: Int?,
    val sort: Int?,
    val nombre: String?,
    val title: String?,
    val sentence: String?
) {
    fun toModel(): BookSearchResult? = if (nombre != null) {
        BookSearchResult(
            type = type,
            page = page,
            sort = sort,
            nombre = nombre,
            title = title,
            sentence = sentence,
        )
    } else null

    companion object {
        /**
         * type is cast as non-null, so a null type column throws. sort is parsed from the text of
         * the sort1 column, so a number or numeric string becomes an Int, and any other value
         * becomes null.
         */
        fun from(record: Map<String, Any?>) = RelatedAndPageUnionFullTextAndPageEntity(
            type = record["type"] as String,
            page = record["page"] as Int?,
            sort = (record["sort1"])?.toString()?.toIntOrNull(),
            nombre = record["nombre"] as String?,
            title = record["title"] as String?,
            sentence = record["sentence"] as String?
        )
    }
}
