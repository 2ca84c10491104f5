/*
 * Holds one row of a search query result and turns it into the domain's FtsSearchResult. A row
 * arrives as a map from column names to values. from() reads that map into the nullable fields,
 * and toModel() then copies each field unchanged into the domain object, so the two are called in
 * that order.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.FtsSearchResult

/**
 * Every property is nullable, so a column that is absent or SQL NULL becomes null here rather than
 * causing a failure.
 */
data class FtsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextEntity(
    val lineNumber: Int?,
    val words: String?,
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
    val fullText: String?,
    val text: String?
) {
    /**
     * Maps each property to the parameter of the same name with no defaulting or conversion, so
     * any nulls from the row pass straight through to FtsSearchResult.
     */
    fun toModel(): FtsSearchResult {
        return FtsSearchResult(
            lineNumber = lineNumber,
            words = words,
            uid = uid,
            title = title,
            kanji = kanji,
            kana = kana,
            parent = parent,
            pageAnchor = pageAnchor,
            visible = visible,
            bigCategory = bigCategory,
            middleCategory = middleCategory,
            mark = mark,
            print = print,
            prefix = prefix,
            preview = preview,
            rank = rank,
            type = type,
            shouhinFlag = shouhinFlag,
            oyakoFlag = oyakoFlag,
            fullText = fullText,
            text = text
        )
    }

    companion object {
        /**
         * Keys must be the lowercase column names, and a few differ from the property names:
         * "midcategory" fills middleCategory and "oyako_flag" fills oyakoFlag. A missing key
         * yields null. A value of another type, such as a Long under "rank", throws
         * ClassCastException at the checked cast.
         */
        fun from(record: Map<String, Any?>): FtsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextEntity {
            return FtsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextEntity(
                lineNumber = record["linenumber"] as Int?,
                words = record["words"] as String?,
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
                fullText = record["fulltext"] as String?,
                text = record["text"] as String?
            )
        }
    }
}
