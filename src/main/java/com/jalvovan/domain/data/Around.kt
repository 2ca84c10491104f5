package com.jalvovan.domain.data

/**
 * Every field is nullable, so a row may lack any value; flags such as visible, mark and print stay
 * raw strings, not booleans.
 */
data class Around(
    val lineNumber: Int?,       // 行番号
    val uid: String?,           // UID
    val pageAnchor: String?,    // ページアンカー
    val fullText: String?,      // 本文
    val bigCategory: String?,   // 大項目
    val middleCategory: String?,// 中項目
    val title: String?,         // 見出し
    val kanji: String?,         // 漢字
    val kana: String?,          // 仮名
    val parent: String?,        // 親
    val visible: String?,       // 表示
    val mark: String?,          // マーキング
    val print: String?,         // 印刷
    val prefix: String?,        // プレフィックス
    val preview: String?,       // プレビュー
    val rank: Int?,             // 順位
    val type: String?,          // タイプ
    val shouhinFlag: String?,   // 商品フラグ
    val oyakoFlag: String?      // 親子フラグ
)
