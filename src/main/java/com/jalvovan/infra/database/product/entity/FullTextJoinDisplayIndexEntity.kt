/*
 * Carries one full-text row joined with its display-index columns, all of them nullable, and turns
 * it into three domain result types. Data comes in through from, which reads a map keyed by column
 * name. It goes out through toAround, toDrugSearchResult or toFullTextSearchResult, and each of
 * these passes every field across by name. Because from and the three converters list the same
 * nineteen fields, a column added here has to be added in all four places.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.Around
import com.jalvovan.domain.data.DrugSearchResult
import com.jalvovan.domain.data.FullTextSearchResult

/**
 * Only lineNumber and rank are Int. Every other column is read as a String, including visible,
 * print and the two flag fields.
 */
data class FullTextJoinDisplayIndexEntity(
    val lineNumber: Int?,
    val uid: String?,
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
) {
    /**
     * Copies all nineteen fields into an Around with no filtering or defaulting, so nulls carry
     * over as nulls.
     */
    fun toAround(): Around = Around(
        lineNumber = lineNumber,
        uid = uid,
        pageAnchor = pageAnchor,
        fullText = fullText,
        bigCategory = bigCategory,
        middleCategory = middleCategory,
        title = title,
        kanji = kanji,
        kana = kana,
        parent = parent,
        visible = visible,
        mark = mark,
        print = print,
        prefix = prefix,
        preview = preview,
        rank = rank,
        type = type, shouhinFlag = shouhinFlag, oyakoFlag = oyakoFlag
    )

    /**
     * Does the same one-to-one copy as toAround but builds a DrugSearchResult. The two differ only
     * in the type produced.
     */
    fun toDrugSearchResult(): DrugSearchResult = DrugSearchResult(
        lineNumber = lineNumber,
        uid = uid,
        pageAnchor = pageAnchor,
        fullText = fullText,
        bigCategory = bigCategory,
        middleCategory = middleCategory,
        title = title,
        kanji = kanji,
        kana = kana,
        parent = parent,
        visible = visible,
        mark = mark,
        print = print,
        prefix = prefix,
        preview = preview,
        rank = rank,
        type = type, shouhinFlag = shouhinFlag, oyakoFlag = oyakoFlag
    )

    /**
     * Does the same copy again for FullTextSearchResult, so callers choose the result type by
     * which converter they call.
     */
    fun toFullTextSearchResult(): FullTextSearchResult = FullTextSearchResult(
        lineNumber = lineNumber,
        uid = uid,
        pageAnchor = pageAnchor,
        fullText = fullText,
        bigCategory = bigCategory,
        middleCategory = middleCategory,
        title = title,
        kanji = kanji,
        kana = kana,
        parent = parent,
        visible = visible,
        mark = mark,
        print = print,
        prefix = prefix,
        preview = preview,
        rank = rank,
        type = type, shouhinFlag = shouhinFlag, oyakoFlag = oyakoFlag
    )

    companion object {
        // Two keys differ from their field names by more than case: midcategory feeds
        // middleCategory, and oyako_flag has an underscore while shouhinflag does not. A missing
        // key gives null. A value of another type, such as a Long under linenumber or rank, throws
        // ClassCastException.
        fun from(record: Map<String, Any?>): FullTextJoinDisplayIndexEntity {
            return FullTextJoinDisplayIndexEntity(
                lineNumber = record["linenumber"] as Int?,
                uid = record["uid"] as String?,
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
            )
        }
    }
}
