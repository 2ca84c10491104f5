/*
 * Holds one record of nineteen fields, every one nullable so any may be absent; as a data class it
 * gives value equality, copy and destructuring over all of them.
 */
package com.jalvovan.domain.data

data class PciSearchResult(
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
