/*
 * Turns one row, given as a map from column name to value, into a typed entity and then into the
 * NewDrugSearchResult domain model. The companion's from reads each column into a field, and
 * toModel copies those fields into the model, filling the model's last four parameters with null.
 * No state is shared between calls.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.NewDrugSearchResult

/**
 * Every field is nullable, so a row that lacks a column still builds, and that field is simply
 * null.
 */
data class DisplayIndexJoinFullTextJoinBigOrderEntity(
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
    val big: String?,
    val num: Int?
) {
    /**
     * The four trailing positional nulls fill the parameters that follow num in
     * NewDrugSearchResult, in order, so adding or reordering parameters there shifts which fields
     * they set.
     */
    fun toModel(): NewDrugSearchResult =
        NewDrugSearchResult(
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
            big = big,
            num = num,
            null,
            null,
            null,
            null,
        )

    /**
     * Holds only the row factory and keeps no state.
     */
    companion object {
        // Column keys are lowercase and do not always match the property names: "midcategory"
        // fills middleCategory and "oyako_flag" fills oyakoFlag. A missing key gives null. A value
        // of another type makes its cast throw ClassCastException, so the whole row fails. For
        // example, a num value that arrives as the Long 5L fails the "as Int?" cast instead of
        // being converted.
        fun from(record: Map<String, Any?>): DisplayIndexJoinFullTextJoinBigOrderEntity =
            DisplayIndexJoinFullTextJoinBigOrderEntity(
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
                fullText = record["fulltext"] as String?,
                big = record["big"] as String?,
                num = record["num"] as Int?,
            )
    }
}
