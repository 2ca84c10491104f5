/*
 * Holds one search result as an immutable record of nullable values, one of them a nested
 * ReceiptElectronicProcessingCode.
 */
package com.jalvovan.domain.data

/**
 * No property has a default, so callers must pass all 25 arguments, and readers must null-check
 * each value; as a data class, equality, hashing and copy compare every property.
 */
data class NewDrugSearchResult(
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
    val big: String?,
    val num: Int?,
    val receiptElectronicProcessingCode: ReceiptElectronicProcessingCode?,
    val kikakuName: String?,
    val appId: String?,
    val date: String?
)
