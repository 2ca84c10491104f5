/*
 * Builds a LinkEntity from a record keyed by column name and copies its fields one-to-one into a
 * Link. The only choice made is which coordinate column to use.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.Link

data class LinkEntity(
    val id: Int?,
    val page: Int?,
    val x: String?,
    val y: String?,
    val width: String?,
    val height: String?,
    val url: String?,
    val word: String?
) {
    fun toModel(): Link = Link(
        id = id,
        page = page,
        x = x,
        y = y,
        width = width,
        height = height,
        url = url,
        word = word
    )

    companion object {
        fun from(record: Map<String, Any?>): LinkEntity {
            return LinkEntity(
                id = record["id"] as Int?,
                page = record["page"] as Int?,
                x = (record["ax"] as String?) ?: (record["x"] as String?),
                y = (record["ay"] as String?) ?: (record["y"] as String?),
                width = record["width"] as String?,
                height = record["height"] as String?,
                url = record["url"] as String?,
                word = record["word"] as String?
            )
        }
    }
}
