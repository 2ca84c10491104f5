/*
 * Carries one joined search row and turns it into the domain search result. The companion from
 * reads a map keyed by column name and casts each value to String or Int. toModel then passes
 * every field on unchanged. Data thus flows from a raw record map, through this entity, into
 * DrugDetailSearchResult.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.DrugDetailSearchResult

data class DetailJoinFullTextJoinDisplayIndexJoinBigOrderEntity(
    val uid: String?,
    val lineNumber: Int?,
    val pageAnchor: String?,
    val fullText: String?,
    val bigCategory: String?,
    val middleCategory: String?,
    val title: String?,
    val kanji: String?,
    val kana: String?,
    val parent: String?,
    val visible: String?,
    val mark: String?,
    val print: String?,
    val prefix: String?,
    val preview: String?,
    val rank: Int?,
    val type: String?,
    val shouhinFlag: String?,
    val oyakoFlag: String?,
    val big: String?,
    val num: Int?
) {
    fun toModel(): DrugDetailSearchResult {
        // The arguments are positional, so they bind to the result's constructor parameters in the
        // order listed here. Swapping two fields of the same type would still compile but would
        // silently mix up the values.
        return DrugDetailSearchResult(
            uid,
            lineNumber,
            pageAnchor,
            fullText,
            bigCategory,
            middleCategory,
            title,
            kanji,
            kana,
            parent,
            visible,
            mark,
            print,
            prefix,
            preview,
            rank,
            type,
            shouhinFlag,
            oyakoFlag,
            big,
            num
        )
    }

    companion object {
        fun from(record: Map<String, Any?>): DetailJoinFullTextJoinDisplayIndexJoinBigOrderEntity {
            // A missing key or a null value gives null for that field. A value of another runtime
            // type, such as a Long for an Int field, throws ClassCastException.
            return DetailJoinFullTextJoinDisplayIndexJoinBigOrderEntity(
                uid = record["uid"] as String?,
                lineNumber = record["linenumber"] as Int?,
                pageAnchor = record["pageanchor"] as String?,
                fullText = record["fulltext"] as String?,
                bigCategory = record["bigcategory"] as String?,
                middleCategory = record["midcategory"] as String?,
                title = record["title"] as String?,
                kanji = record["kanji"] as String?,
                kana = record["kana"] as String?,
                parent = record["parent"] as String?,
                visible = record["visible"] as String?,
                mark = record["mark"] as String?,
                print = record["print"] as String?,
                prefix = record["prefix"] as String?,
                preview = record["preview"] as String?,
                rank = record["rank"] as Int?,
                type = record["type"] as String?,
                shouhinFlag = record["shouhinflag"] as String?,
                oyakoFlag = record["oyako_flag"] as String?,
                big = record["big"] as String?,
                num = record["num"] as Int?
            )
        }
    }
}
