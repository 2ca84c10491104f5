package com.jalvovan.domain.data

/**
 * キーワード
 *
 * @property page ページ
 * @property kanji 漢字
 * @property kana かな
 */
data class Keyword(
        val page: Int?,
        val kanji: String?,
        val kana: String?
)
