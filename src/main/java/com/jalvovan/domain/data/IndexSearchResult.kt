/*
 * Carries one index search result as twenty nullable fields, each of which must be passed, null
 * where absent.
 */
package com.jalvovan.domain.data

/**
 * Only lineNumber and rank are numeric; flags like visible, print and oyakoFlag stay raw strings.
 */
data class IndexSearchResult(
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
    val text: String?,
)
