/*
 * Reads a page and sentence row from a column-keyed map and turns it into a FullTextSearchResult2,
 * dropping rows that lack a nombre.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.FullTextSearchResult2

data class FullTextAndPageEntity(
    val page: String?,
    val nombre: String?,
    val title: String?,
    val sentence: String?
) {
    /**
     * Returns null when nombre is null, so callers can filter such rows out. Page, title and
     * sentence may still be null in a returned result.
     */
    fun toModel(): FullTextSearchResult2? {
        if (nombre != null) {
            return FullTextSearchResult2(
                page = page,
                nombre = nombre,
                title = title,
                sentence = sentence,
            )
        } else {
            return null
        }
    }

    companion object {
        /**
         * A missing key gives null. A non-String value throws ClassCastException.
         */
        fun from(record: Map<String, Any?>): FullTextAndPageEntity =
            FullTextAndPageEntity(
                page = record["page"] as String?,
                nombre = record["nombre"] as String?,
                title = record["title"] as String?,
                sentence = record["sentence"] as String?,
            )
    }
}
