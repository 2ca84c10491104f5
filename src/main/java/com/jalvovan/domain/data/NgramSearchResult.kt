/*
 * Immutable value type carrying one n-gram search hit, with every field nullable so readers must
 * handle absence.
 */
package com.jalvovan.domain.data

/**
 * Equality, hashCode and copy come from all nineteen constructor properties: two Int and seventeen
 * String.
 */
data class NgramSearchResult(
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
    val fullText: String?
)
