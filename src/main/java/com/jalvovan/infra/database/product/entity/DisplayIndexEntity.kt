/*
 * Turns one database row, given as a map keyed by lowercase column name, into a record of 18
 * nullable fields, then copies those fields into domain or search models. Data flows one way: from
 * builds the entity, and a caller then picks one of the to... converters for the shape it needs.
 * The entity holds no shared state and every converter only reads its fields, so the converters
 * can be called in any order and any number of times.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.Around
import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.product.genericco.GenericcoDrug
import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexSearchResult

/**
 * Every field is nullable, so a row that lacks a column or holds SQL NULL still converts, leaving
 * null in that field.
 */
data class DisplayIndexEntity(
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
) {

    companion object {
        // 列名をキーとするレコードの Map から変換
        fun from(record: Map<String, Any?>): DisplayIndexEntity {
            // A missing key gives null, but a value of another runtime type, such as a Long under
            // linenumber or rank, throws ClassCastException instead of converting. The keys do not
            // always match the property names: midcategory feeds middleCategory and oyako_flag
            // keeps its underscore. If a column is renamed, its key here has to change too, or the
            // field quietly becomes null.
            return DisplayIndexEntity(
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
            )
        }
    }

    /**
     * Copies each field one for one without defaults, so a null in the row stays null in the
     * DisplayIndex.
     */
    fun toDisplayIndex(): DisplayIndex {
        return DisplayIndex(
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
        )
    }

    /** 便覧検索用モデルへの変換 */
    fun toSearchResult(): AppBookDisplayIndexSearchResult {
        // Copies the same 18 fields as toDisplayIndex. A new column has to be added by hand to
        // this converter and to each of the others.
        return AppBookDisplayIndexSearchResult(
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
        )
    }

    /**
     * fullText is always null because this row has no such column. Every other field is
     * copied unchanged.
     */
    fun toAround(): Around {
        // The arguments are named, so passing pageAnchor before title has no effect on the result.
        return Around(
            lineNumber = lineNumber,
            uid = uid,
            pageAnchor = pageAnchor,
            fullText = null,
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
            type = type,
            shouhinFlag = shouhinFlag,
            oyakoFlag = oyakoFlag,
        )
    }

    /**
     * Keeps only lineNumber and uses kanji as the drug name, dropping title, kana and the
     * remaining fields. A null kanji gives a null name.
     */
    fun toGenericcoDrug(): GenericcoDrug {
        return GenericcoDrug(
            lineNumber = lineNumber,
            name = kanji,
        )
    }

}
