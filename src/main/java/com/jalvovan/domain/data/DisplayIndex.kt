package com.jalvovan.domain.data

/** 各索引を表現するデータクラス */
data class DisplayIndex(
    val lineNumber: Int?, //行番号
    val uid: String?, //UID
    val title: String?, //タイトル名
    val kanji: String?, //漢字
    val kana: String?, //カナ
    val parent: String?, //親
    val pageAnchor: String?, //ページアンカー
    val visible: String?, //表示・非表示フラグ
    val bigCategory: String?, //大カテゴリ
    val middleCategory: String?, //中カテゴリ
    val mark: String?, //マーク値
    val print: String?, //プリント値
    val prefix: String?, //プレフィックス
    val preview: String?, //プレビュー表示用
    val rank: Int?, //ランク
    val type: String?, //コンテンツ種別
    val shouhinFlag: String?, //商品フラグ
    val oyakoFlag: String?, //親子フラグ
)
