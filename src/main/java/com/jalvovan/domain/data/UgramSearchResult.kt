package com.jalvovan.domain.data

// Result data
data class UgramSearchResult(
    val lineNumber: Int?,
    val uid: String?, // uid
    val title: String?,
    val kanji: String?,
    val kana: String?, // ひらがな　カナ（かな）
    val parent: String?, // 親情報
    val pageAnchor: String?,
    val visible: String?, // 表示する/しない
    val bigCategory: String?, // 大ジャンル
    val middleCategory: String?, // 中ジャンル
    val mark: String?,
    val print: String?,
    val prefix: String?,
    val preview: String?,
    val rank: Int?,
    val type: String?,
    val shouhinFlag: String?, // 商品フラグ
    val oyakoFlag: String?, // 親子フラグ
    val fullText: String?, // fullText
    val text: String?
)
