/*
 * Reads the page, kanji and kana keys of a record into a KeywordEntity, and `toModel` copies each
 * nullable value unchanged into a Keyword.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.Keyword

data class KeywordEntity(
    val page: Int?,
    val kanji: String?,
    val kana: String?
) {
    fun toModel(): Keyword = Keyword(
        page = page,
        kanji = kanji,
        kana = kana
    )

    companion object {
        fun from(record: Map<String, Any?>): KeywordEntity {
            return KeywordEntity(
                page = record["page"] as Int?,
                kanji = record["kanji"] as String?,
                kana = record["kana"] as String?
            )
        }
    }
}
