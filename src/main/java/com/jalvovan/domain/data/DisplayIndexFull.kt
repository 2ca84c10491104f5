/*
 * Immutable record of one display index entry; every field is nullable, including the linked
 * receipt processing code.
 */
package com.jalvovan.domain.data

/**
 * Equality, hashing and copy work field by field over all twelve properties.
 */
data class DisplayIndexFull(
    val lineNumber: Int?,
    val uid: String?,
    val pName: String?,
    val pNameKana: String?,
    val pNameEn: String?,
    val gName: String?,
    val gNameKana: String?,
    val pageAnchor: String?,
    val visible: String?,
    val powder: String?,
    val fullText: String?,
    val receiptElectronicProcessingCode: ReceiptElectronicProcessingCode?
)
