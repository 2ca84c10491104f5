/*
 * Maps a page row, read from a column-name map by from, into a domain Page through toModel.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.Page

data class PageEntity(
    val page: Int?,
    val nombre: String?,
    val title: String?,
    val width: String?,
    val height: String?,
) {
    /**
     * A row without nombre yields no Page, while the other columns may stay null.
     */
    fun toModel(): Page? = if (nombre != null) {
        Page(
            page = page,
            nombre = nombre,
            title = title,
            width = width,
            height = height
        )
    } else null

    companion object {
        /**
         * Each cast throws if the column holds a value of another type, such as a Long for page.
         */
        fun from(record: Map<String, Any?>): PageEntity = PageEntity(
            page = record["page"] as Int?,
            nombre = record["nombre"] as String?,
            title = record["title"] as String?,
            width = record["width"] as String?,
            height = record["height"] as String?,
        )
    }
}
