/*
 * Carries one row of a full-text search result joined with display-index and ordering columns. The
 * companion's from builds it from a column-name map, and toModel turns it into the domain
 * NewDrugSearchResult. Every property is nullable, so a missing key or a null column simply yields
 * null. The calls run in that order: from reads the row, then toModel copies each field across by
 * name and leaves the model's last four positional arguments null.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.NewDrugSearchResult

data class FullTextJoinDisplayIndexJoinBigOrderEntity(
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
    val big: String?,
    val num: Int?,
) {
    /**
     * The four trailing nulls are positional,
     * which Kotlin allows after named arguments only while each named one is in its declared
     * position, so reordering these lines breaks compilation.
     */
    fun toModel() = NewDrugSearchResult(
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

    companion object {
        // Keys are the lowercase column names, and a few differ from the property names:
        // midcategory feeds middleCategory and oyako_flag feeds oyakoFlag. Each value is cast with
        // as, so a missing key gives null. A present value of another runtime type, for example a
        // Long under linenumber, throws ClassCastException instead of being converted.
        fun from(record: Map<String, Any?>): FullTextJoinDisplayIndexJoinBigOrderEntity {
            return FullTextJoinDisplayIndexJoinBigOrderEntity(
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
                big = record["big"] as String?,
                num = record["num"] as Int?,
            )
        }
    }
}
