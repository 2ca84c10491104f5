/*
 * Turns a row of related entries joined with pages, built from a column-name map, into an
 * IndexSearchResult2.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.IndexSearchResult2

data class RelatedJoinPageEntity(
    val page: Int?,
    val nombre: String?,
    val title: String?,
    val words: String?,
) {
    /**
     * Only nombre is required: a row lacking it is dropped as null, while page, title and words
     * pass through even when null.
     */
    fun toModel(): IndexSearchResult2? = if (nombre != null) {
        IndexSearchResult2(
            page = page,
            nombre = nombre,
            title = title,
            words = words,
        )
    } else null

    companion object {
        fun from(record: Map<String, Any?>) = RelatedJoinPageEntity(
            page = record["page"] as Int?,
            nombre = record["nombre"] as String?,
            title = record["title"] as String?,
            words = record["words"] as String?,
        )
    }
}
