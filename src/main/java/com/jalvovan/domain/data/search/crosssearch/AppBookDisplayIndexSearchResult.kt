/*
 * Carries one display-index search hit without full text, with every field nullable, as an
 * AppBookSearchResult.
 */
package com.jalvovan.domain.data.search.crosssearch

/**
 * As a data class, its equals, hashCode and copy span all eighteen constructor fields, so two
 * results whose fields are all null compare equal.
 */
data class AppBookDisplayIndexSearchResult(
    // 行番号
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
) : AppBookSearchResult
