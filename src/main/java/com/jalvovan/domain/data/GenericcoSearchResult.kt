/*
 * Flat record for one search result row, where every field is nullable so partly filled rows still
 * fit.
 */
package com.jalvovan.domain.data

data class GenericcoSearchResult(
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
    val kId: String?,
    val kikaku: String?,
    val yakka: Float?,
    val receiptElectronicProcessingCode: ReceiptElectronicProcessingCode?,
    val yjCode: String?,
    val kUid: String?,
    val generic: String?,
    val zaikei: String?,
    val reject: String?,
)
