/*
 * Carries one drug detail search result as an immutable value with generated equality and copy.
 */
package com.jalvovan.domain.data

/**
 * All 21 properties are nullable without defaults, so every constructor call must pass each one,
 * null included.
 */
data class DrugDetailSearchResult(
    val uid: String?,
    val lineNumber: Int?,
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
    val big: String?,
    val num: Int?,
)
