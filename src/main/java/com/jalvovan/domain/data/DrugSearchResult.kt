package com.jalvovan.domain.data

/**
 * 薬剤検索結果型
 */
data class DrugSearchResult(
    /** 行番号 */
    val lineNumber: Int?,
    /** ID */
    val uid: String?,
    /** ページアンカー */
    val pageAnchor: String?,
    /** 目次名称 */
    val fullText: String?,
    /** 大カテゴリ */
    val bigCategory: String?,
    /** 中カテゴリ */
    val middleCategory: String?,
    /** 小カテゴリ */
    val title: String?,
    /** 項目名称 */
    val kanji: String?,
    /** ふりがな */
    val kana: String?,
    /** 親UID */
    val parent: String?,
    /** 表示制御 */
    val visible: String?,
    /** マーク */
    val mark: String?,
    /** 印刷カラム */
    val print: String?,
    /** 項目先頭状態 */
    val prefix: String?,
    /** 文字列 (表示用) */
    val preview: String?,
    /** スコア */
    val rank: Int?,
    /** タイプ */
    val type: String?,
    /** 商品フラグ */
    val shouhinFlag: String?,
    /** 親子フラグ */
    val oyakoFlag: String?
)
