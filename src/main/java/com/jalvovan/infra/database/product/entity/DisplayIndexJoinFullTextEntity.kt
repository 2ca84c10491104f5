package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.DrugSearchResult
import com.jalvovan.domain.data.NgramSearchResult
import com.jalvovan.domain.data.PciSearchResult
import com.jalvovan.domain.data.UgramSearchResult
import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexFullTextSearchResult

/**
 * 医薬品横断検索用中間データクラス
 */
data class DisplayIndexJoinFullTextEntity(
    val lineNumber: Int?, //連番
    val uid: String?, //固有ID
    val title: String?, //タイトル
    val kanji: String?, //表示名(漢字)
    val kana: String?, //表示名(かな)
    val parent: String?, //親ID
    val pageAnchor: String?, //ページアンカー
    val visible: String?, //表示フラグ
    val bigCategory: String?, //大分類
    val middleCategory: String?, //中分類
    val mark: String?, //マーク
    val print: String?, //印刷フラグ
    val prefix: String?, //prefixフラグ
    val preview: String?, //プレビュー
    val rank: Int?, //rank
    val type: String?, //type
    val shouhinFlag: String?, // 商品のみフラグ
    val oyakoFlag: String?, //親子フラグ
    val fullText: String?, //FULLTEXT
) {
    /**
     * from is the only factory here. The constructor stays usable, but bypasses the
     * key-to-property mapping above.
     */
    companion object {
        /**
         * Builds the entity from a row map whose keys are the lowercase column names. Three keys
         * differ from the property names: "linenumber", "midcategory" and "oyako_flag". A renamed
         * or absent key yields null silently, because Map.get returns null for a missing key. A
         * present value of another runtime type, such as a Long for linenumber or rank, throws
         * ClassCastException instead of becoming null.
         */
        fun from(record: Map<String, Any?>) = DisplayIndexJoinFullTextEntity(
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
        )
    }

    /**
     * DisplayIndexとしてのModelデータクラスに詰め直す
     */
    fun toDisplayIndex() = DisplayIndex(
        lineNumber = lineNumber, //連番
        uid = uid, //固有ID
        title = title, //タイトル
        kanji = kanji, //表示名(漢字)
        kana = kana, //表示名(かな)
        parent = parent, //親ID
        pageAnchor = pageAnchor, //ページアンカー
        visible = visible, //表示フラグ
        bigCategory = bigCategory, //大分類
        middleCategory = middleCategory,//中分類
        mark = mark, //マーク
        print = print, //印刷フラグ
        prefix = prefix, //prefixフラグ
        preview = preview, //プレビュー
        rank = rank, //rank
        type = type, //type
        shouhinFlag = shouhinFlag, // 商品のみフラグ
        oyakoFlag = oyakoFlag, //親子フラグ
    )

    /**
     * DrugSearchResultとしてのModelデータクラスに詰め直す
     */
    fun toDrugSearchResult() = DrugSearchResult(
        lineNumber = lineNumber, //連番
        uid = uid, //固有ID
        pageAnchor = pageAnchor, //ページアンカー
        fullText = fullText, //FULLTEXT全文
        bigCategory = bigCategory, //大分類
        middleCategory = middleCategory, //中分類
        title = title, //タイトル
        kanji = kanji, //表示名(漢字)
        kana = kana, //表示名(かな)
        parent = parent, //親ID
        visible = visible, //表示フラグ
        mark = mark, //マーク
        print = print, //印刷フラグ
        prefix = prefix, //prefixフラグ
        preview = preview, //プレビュー
        rank = rank, //rank
        type = type, //type
        shouhinFlag = shouhinFlag, // 商品のみフラグ
        oyakoFlag = oyakoFlag, //親子フラグ
    )

    /**
     * NgramSearchResultとしてのModelデータクラスに詰め直す
     */
    fun toNgramSearchResult() = NgramSearchResult(
        lineNumber = lineNumber,
        uid = uid, //固有ID
        title = title, //タイトル
        kanji = kanji, //表示名(漢字)
        kana = kana, //表示名(かな)
        parent = parent, //親ID
        pageAnchor = pageAnchor, //ページアンカー
        visible = visible, //表示フラグ
        bigCategory = bigCategory, //大分類
        middleCategory = middleCategory,//中分類
        mark = mark, //マーク
        print = print, //印刷フラグ
        prefix = prefix, //prefixフラグ
        preview = preview, //プレビュー
        rank = rank, //rank
        type = type, //type
        shouhinFlag = shouhinFlag, // 商品のみフラグ
        oyakoFlag = oyakoFlag, //親子フラグ
        fullText = fullText, //FULLTEXT全文
    )

    /**
     * PciSearchResultとしてのModelデータクラスに詰め直す
     */
    fun toPciSearchResult() = PciSearchResult(
        lineNumber = lineNumber, //連番
        uid = uid, //固有ID
        pageAnchor = pageAnchor, //ページアンカー
        fullText = fullText, //FULLTEXT全文
        bigCategory = bigCategory, //大分類
        middleCategory = middleCategory, //中分類
        title = title, //タイトル
        kanji = kanji, //表示名(漢字)
        kana = kana, //表示名(かな)
        parent = parent, //親ID
        visible = visible, //表示フラグ
        mark = mark, //マーク
        print = print, //印刷フラグ
        prefix = prefix, //prefixフラグ
        preview = preview, //プレビュー
        rank = rank, //rank
        type = type, //type
        shouhinFlag = shouhinFlag, // 商品のみフラグ
        oyakoFlag = oyakoFlag, //親子フラグ
    )

    /**
     * Repacks the same fields as UgramSearchResult. The full text is passed on as fullText, and
     * text is always null, since nothing in this entity supplies it.
     */
    fun toUgramSearchResult() = UgramSearchResult(
        lineNumber = lineNumber,
        uid = uid, //固有ID
        title = title, //タイトル
        kanji = kanji, //表示名(漢字)
        kana = kana, //表示名(かな)
        parent = parent, //親ID
        pageAnchor = pageAnchor, //ページアンカー
        visible = visible, //表示フラグ
        bigCategory = bigCategory, //大分類
        middleCategory = middleCategory,//中分類
        mark = mark, //マーク
        print = print, //印刷フラグ
        prefix = prefix, //prefixフラグ
        preview = preview, //プレビュー
        rank = rank, //rank
        type = type, //type
        shouhinFlag = shouhinFlag, // 商品のみフラグ
        oyakoFlag = oyakoFlag, //親子フラグ
        fullText = fullText, //FULLTEXT全文
        text = null,
    )

    /**
     * Repacks every field, fullText included, as the cross-search result; toDisplayIndex is the
     * only conversion here that drops fullText. Each conversion is a plain field-by-field copy. A
     * column added to the entity must be added to every to* method and to from, or it is silently
     * missing there.
     */
    fun toSearchResult() = AppBookDisplayIndexFullTextSearchResult(
        lineNumber = lineNumber, //連番
        uid = uid, //固有ID
        title = title, //タイトル
        kanji = kanji, //表示名(漢字)
        kana = kana, //表示名(かな)
        parent = parent, //親ID
        pageAnchor = pageAnchor, //ページアンカー
        visible = visible, //表示フラグ
        bigCategory = bigCategory, //大分類
        middleCategory = middleCategory,//中分類
        mark = mark, //マーク
        print = print, //印刷フラグ
        prefix = prefix, //prefixフラグ
        preview = preview, //プレビュー
        rank = rank, //rank
        type = type, //type
        shouhinFlag = shouhinFlag, // 商品のみフラグ
        oyakoFlag = oyakoFlag, //親子フラグ
        fullText = fullText, //FULLTEXT全文
    )
}
