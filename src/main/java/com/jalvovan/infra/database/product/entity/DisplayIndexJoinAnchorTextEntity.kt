/*
 * Turns one database row, given as a map from column name to value, into a typed entity and then
 * into a cross-search result. The from function reads each column and casts it to its field's
 * type. toSearchResult then copies the fields out in the order the result's constructor expects.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexFullTextAnchorTextSearchResult

/**
 * Every field is nullable, so a column that is absent from the row gives null rather than an
 * error.
 */
data class DisplayIndexJoinAnchorTextEntity(
    val lineNumber: Int?,
    val uid: String?,
    val title: String?,
    val kanji: String?,
    val kana: String?,
    val parent: String?,
    val pageAnchor: String?,
    val visible: String?,
    val bigCategory: String?,
    val middleCategory: String?,
    val mark: String?,
    val print: String?,
    val prefix: String?,
    val preview: String?,
    val rank: Int?,
    val type: String?,
    val shouhinFlag: String?,
    val oyakoFlag: String?,
    val text: String?
) {
    /**
     * The arguments are positional, so their order must match the result's constructor. The
     * second-to-last slot always gets null because the entity holds no value for it.
     */
    fun toSearchResult() =
        AppBookDisplayIndexFullTextAnchorTextSearchResult(
            lineNumber,
            uid,
            title,
            kanji,
            kana,
            parent,
            pageAnchor,
            visible,
            bigCategory,
            middleCategory,
            mark,
            print,
            prefix,
            preview,
            rank,
            type,
            shouhinFlag,
            oyakoFlag,
            null,
            text
        )

    companion object {
        // Most keys are the field name in lowercase, but middleCategory reads "midcategory" and
        // oyakoFlag reads "oyako_flag". A missing key yields null. A value of another type, such
        // as a Long under "linenumber", throws ClassCastException.
        fun from(record: Map<String, Any?>) =
            DisplayIndexJoinAnchorTextEntity(
                lineNumber = record["linenumber"] as Int?,
                uid = record["uid"] as String?,
                title = record["title"] as String?,
                kanji = record["kanji"] as String?,
                kana = record["kana"] as String?,
                parent = record["parent"] as String?,
                pageAnchor = record["pageanchor"] as String?,
                visible = record["visible"] as String?,
                bigCategory = record["bigcategory"] as String?,
                middleCategory = record["midcategory"] as String?,
                mark = record["mark"] as String?,
                print = record["print"] as String?,
                prefix = record["prefix"] as String?,
                preview = record["preview"] as String?,
                rank = record["rank"] as Int?,
                type = record["type"] as String?,
                shouhinFlag = record["shouhinflag"] as String?,
                oyakoFlag = record["oyako_flag"] as String?,
                text = record["text"] as String?
            )
    }
}
