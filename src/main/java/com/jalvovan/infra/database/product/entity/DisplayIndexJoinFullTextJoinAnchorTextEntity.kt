/*
 * Turns one row of a joined query, given as a map from column name to value, into a flat record of
 * twenty nullable fields. It then copies those fields unchanged into either of two domain result
 * types. Callers build an instance with from and then call toModel or toSearchResult. No value is
 * changed or checked along the way.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.IndexSearchResult
import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexFullTextAnchorTextSearchResult

/**
 * Every field is nullable, so a row with absent columns still builds. from passes arguments by
 * position, so reordering these properties would silently swap values of the same type.
 */
data class DisplayIndexJoinFullTextJoinAnchorTextEntity(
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
    val fullText: String?,
    val text: String?
) {
    companion object {
        /**
         * Keys are looked up exactly as written, all lowercase. Two keys differ from their
         * property names: midcategory feeds middleCategory, and oyako_flag feeds oyakoFlag. A
         * missing key or a null value becomes null. A value of another type, such as a Long under
         * linenumber, makes the cast throw ClassCastException.
         */
        fun from(record: Map<String, Any?>): DisplayIndexJoinFullTextJoinAnchorTextEntity {
            return DisplayIndexJoinFullTextJoinAnchorTextEntity(
                record["linenumber"] as Int?,
                record["uid"] as String?,
                record["title"] as String?,
                record["kanji"] as String?,
                record["kana"] as String?,
                record["parent"] as String?,
                record["pageanchor"] as String?,
                record["visible"] as String?,
                record["bigcategory"] as String?,
                record["midcategory"] as String?,
                record["mark"] as String?,
                record["print"] as String?,
                record["prefix"] as String?,
                record["preview"] as String?,
                record["rank"] as Int?,
                record["type"] as String?,
                record["shouhinflag"] as String?,
                record["oyako_flag"] as String?,
                record["fulltext"] as String?,
                record["text"] as String?
            )
        }
    }

    /**
     * Copies every field by name into IndexSearchResult, and nulls pass through as they are.
     */
    fun toModel(): IndexSearchResult =
        IndexSearchResult(
            lineNumber = lineNumber,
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

    /**
     * Does the same twenty-field copy as toModel, but into the cross-search result type. A new
     * column must therefore be added to the constructor, from and both mappers together.
     */
    fun toSearchResult(): AppBookDisplayIndexFullTextAnchorTextSearchResult =
        AppBookDisplayIndexFullTextAnchorTextSearchResult(
            lineNumber = lineNumber,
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
