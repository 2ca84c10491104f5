/*
 * Holds one search result as nineteen nullable strings and two nullable integers, lineNumber and
 * rank.
 */
package com.jalvovan.domain.data

/**
 * No field has a default, so construction needs all twenty-one arguments, passing null where a
 * value is absent.
 */
data class StedmanSearchResult(
    val word        : String?,
    val uid         : String?,
    val search      : String?,
    val lineNumber  : Int?,
    val title       : String?,
    val kanji       : String?,
    val kana        : String?,
    val parent      : String?,
    val pageAnchor  : String?,
    val visible     : String?,
    val bigCategory : String?,
    val middleCategory: String?,
    val mark        : String?,
    val print       : String?,
    val prefix      : String?,
    val preview     : String?,
    val rank        : Int?,
    val type        : String?,
    val shouhinFlag : String?,
    val oyakoFlag   : String?,
    val fullText    : String?,
)
