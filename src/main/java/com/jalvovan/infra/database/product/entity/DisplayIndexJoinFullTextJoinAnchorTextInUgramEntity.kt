/*
 * Turns one row of a joined search result into a domain object in two steps: from builds this
 * entity out of a map keyed by column name, and toModel copies it into UgramSearchResult. All
 * twenty fields are nullable, so a row with missing columns still produces an entity.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.UgramSearchResult

/**
 * DisplayIndex、FullText、AnchorTextを結合したUgram検索結果のレコードを表すEntityクラス
 */
data class DisplayIndexJoinFullTextJoinAnchorTextInUgramEntity (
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
         * Map lookups are case-sensitive and use lowercase keys, so a row keyed "lineNumber"
         * instead of "linenumber" gives null. Two keys differ from their field names:
         * middleCategory reads "midcategory" and oyakoFlag reads "oyako_flag". A missing key or a
         * null value becomes null. A value of another type throws ClassCastException, for example
         * a Long under "rank", since as Int? does not convert numbers.
         */
        fun from(record: Map<String, Any?>): DisplayIndexJoinFullTextJoinAnchorTextInUgramEntity {
            return DisplayIndexJoinFullTextJoinAnchorTextInUgramEntity(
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
                text = record["text"] as String?
            )
        }
    }

    /**
     * Copies every field one-to-one with no checks or conversion, so nulls and empty strings reach
     * the domain model unchanged.
     */
    fun toModel(): UgramSearchResult {
        return UgramSearchResult(
            lineNumber = this.lineNumber,
            uid = this.uid,
            title = this.title,
            kanji = this.kanji,
            kana = this.kana,
            parent = this.parent,
            pageAnchor = this.pageAnchor,
            visible = this.visible,
            bigCategory = this.bigCategory,
            middleCategory = this.middleCategory,
            mark = this.mark,
            print = this.print,
            prefix = this.prefix,
            preview = this.preview,
            rank = this.rank,
            type = this.type,
            shouhinFlag = this.shouhinFlag,
            oyakoFlag = this.oyakoFlag,
            fullText = this.fullText,
            text = this.text
        )
    }
}
