/*
 * Reads a raw record into a word rectangle entity, which toModel then copies field by field into
 * the domain WordRect.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.WordRect

data class WordRectEntity(
    val id: Int?,
    val page: Int?,
    val word: String?,
    val x: String?,
    val y: String?,
    val width: String?,
    val height: String?
) {

    /**
     * A straight copy with no conversion, so nulls and the string-typed coordinates and sizes pass
     * through unchanged.
     */
    fun toModel(): WordRect =
        WordRect(
            id = id,
            page = page,
            word = word,
            x = x,
            y = y,
            width = width,
            height = height
        )

    companion object {
        // Coordinates come from "ax"/"ay" when set, else "x"/"y": ax="12" with x="5" gives x="12",
        // and a null ax gives "5". The hard casts throw on any other type.
        fun from(record: Map<String, Any?>): WordRectEntity =
            WordRectEntity(
                id = record["id"] as Int?,
                page = record["page"] as Int?,
                word = record["word"] as String?,
                // "ax"/"ay" take precedence over "x"/"y" when present
                x = record["ax"] as String? ?: record["x"] as String?,
                y = record["ay"] as String? ?: record["y"] as String?,
                width = record["width"] as String?,
                height = record["height"] as String?
            )
    }
}
