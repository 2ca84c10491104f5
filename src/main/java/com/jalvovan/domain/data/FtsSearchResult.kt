package com.jalvovan.domain.data

/**
 * Represents the result returned by a full-text search (FTS) query.
 *
 * All fields are nullable.
 */
data class FtsSearchResult(
    val lineNumber: Int?,

    val words: String?,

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
)
