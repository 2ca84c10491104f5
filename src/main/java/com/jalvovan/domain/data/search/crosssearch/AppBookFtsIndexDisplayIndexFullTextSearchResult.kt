/*
 * Holds one row of an app book full-text search result; only uid is non-null, and every other
 * field may be absent, so callers must handle null.
 */
package com.jalvovan.domain.data.search.crosssearch

/**
 * As a data class, equality, hashCode and copy cover all twenty-one properties, not just uid.
 */
data class AppBookFtsIndexDisplayIndexFullTextSearchResult(
    val uid: String,
    val word: String?,
    val search: String?,
    val lineNumber: Int?,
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
    val fullText: String?
) : AppBookSearchResult
