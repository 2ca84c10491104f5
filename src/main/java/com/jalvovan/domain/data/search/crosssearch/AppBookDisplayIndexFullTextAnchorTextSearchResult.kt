package com.jalvovan.domain.data.search.crosssearch

/**
 * AppBookDisplayIndexFullTextAnchorTextSearch 結果データクラス
 *
 * @param uid アンカー UID
 * @param title 表題
 * @param kanji 漢字
 * @param kana 仮名
 * @param parent 親アンカー
 * @param pageAnchor ページ・アンカー
 * @param bigCategory 大分類
 * @param middleCategory 中分類
 * @param mark 記号
 * @param rank ランキングスコア
 * @param shouhinFlag 商品フラグ
 */
data class AppBookDisplayIndexFullTextAnchorTextSearchResult(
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
) : AppBookSearchResult
