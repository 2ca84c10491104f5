package com.jalvovan.domain.data

/**
 * Represents the result returned by a full text search query.
 *
 * All fields are nullable.
 */
data class FullTextSearchResult(
    val lineNumber: Int?,

    val uid: String?,

    val pageAnchor: String?,

    val fullText: String?,

    val bigCategory: String?,

    val middleCategory: String?,

    val title: String?,

    val kanji: String?,

    val kana: String?,

    val parent: String?,

    val visible: String?,

    val mark: String?,

    val print: String?,

    val prefix: String?,

    val preview: String?,

    val rank: Int?,

    val type: String?,

    val shouhinFlag: String?,

    val oyakoFlag: String?,
)
