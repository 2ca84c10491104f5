/*
 * Carries one search-result row, read from a map of column values and turned into the domain
 * search result. The companion's from builds the entity from the map, and toModel then hands its
 * fields to NewDrugSearchResult. Neither step checks or changes the values.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.NewDrugSearchResult

/**
 * Every property is nullable, so a row with missing or null columns can still be built. Being a
 * data class, equality compares all 23 properties, including word and search, which toModel leaves
 * out.
 */
data class FtsIndexJoinDisplayIndexJoinFullTextJoinBigOrderEntity(
    val word: String?,
    val uid: String?,
    val search: String?,
    val lineNumber: Int?,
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
    val fullText: String?,
    val big: String?,
    val num: Int?
) {
    /**
     * Builds a new result on each call, and null properties pass through as null.
     */
    fun toModel(): NewDrugSearchResult {
        // Arguments are positional, so their order must match the NewDrugSearchResult constructor.
        // word and search are not passed on, and the four trailing parameters are always null.
        return NewDrugSearchResult(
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
            fullText,
            big,
            num,
            null,
            null,
            null,
            null
        )
    }

    companion object {
        /**
         * A key that is absent and a key mapped to null both give null. A value of another type
         * makes the cast throw a ClassCastException. For example, rank stored as a Long 3 fails
         * the Int? cast.
         */
        fun from(record: Map<String, Any?>): FtsIndexJoinDisplayIndexJoinFullTextJoinBigOrderEntity {
            // Keys are lowercase column names and do not always match the property names:
            // lineNumber reads "linenumber", middleCategory reads "midcategory" and oyakoFlag
            // reads "oyako_flag".
            return FtsIndexJoinDisplayIndexJoinFullTextJoinBigOrderEntity(
                word = record["word"] as String?,
                uid = record["uid"] as String?,
                search = record["search"] as String?,
                lineNumber = record["linenumber"] as Int?,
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
                fullText = record["fulltext"] as String?,
                big = record["big"] as String?,
                num = record["num"] as Int?
            )
        }
    }
}
