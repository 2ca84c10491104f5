/*
 * Turns a database row, keyed by lowercase column name, into a record of 12 nullable fields and
 * copies them into either a domain model or a search result. The two converters copy the same
 * fields and differ only in how they pass the receipt code: toModel wraps it in a value type,
 * while toSearchResult passes the raw string.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.DisplayIndexFull
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexFullSearchResult

data class DisplayIndexFullEntity(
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
    val receiptElectronicProcessingCode: String?
) {
    companion object {
        fun from(record: Map<String, Any?>): DisplayIndexFullEntity {
            // A missing key gives null, while a value of the wrong runtime type throws
            // ClassCastException. The column rcode feeds receiptElectronicProcessingCode, so
            // renaming either one means updating this key.
            return DisplayIndexFullEntity(
                lineNumber = record["linenumber"] as Int?,
                uid = record["uid"] as String?,
                pName = record["pname"] as String?,
                pNameKana = record["pnamekana"] as String?,
                pNameEn = record["pnameen"] as String?,
                gName = record["gname"] as String?,
                gNameKana = record["gnamekana"] as String?,
                pageAnchor = record["pageanchor"] as String?,
                visible = record["visible"] as String?,
                powder = record["powder"] as String?,
                fullText = record["fulltext"] as String?,
                receiptElectronicProcessingCode = record["rcode"] as String?,
            )
        }
    }

    /**
     * The ?.let builds a ReceiptElectronicProcessingCode only when the string is non-null. For
     * example, "X1" becomes ReceiptElectronicProcessingCode("X1"), but null stays null and nothing
     * is constructed.
     */
    fun toModel():DisplayIndexFull{
        return DisplayIndexFull(
            lineNumber = lineNumber,
            uid = uid,
            pName = pName,
            pNameKana = pNameKana,
            pNameEn = pNameEn,
            gName = gName,
            gNameKana = gNameKana,
            pageAnchor = pageAnchor,
            visible = visible,
            powder = powder,
            fullText = fullText,
            receiptElectronicProcessingCode = receiptElectronicProcessingCode?.let { ReceiptElectronicProcessingCode(it) }
        )
    }

    /** 便覧検索用モデルへの変換 */
    fun toSearchResult(): AppBookDisplayIndexFullSearchResult {
        // Passes receiptElectronicProcessingCode as the plain String, unlike toModel, so the
        // search result never holds the wrapped value type.
        return AppBookDisplayIndexFullSearchResult(
            lineNumber = lineNumber,
            uid = uid,
            pName = pName,
            pNameKana = pNameKana,
            pNameEn = pNameEn,
            gName = gName,
            gNameKana = gNameKana,
            pageAnchor = pageAnchor,
            visible = visible,
            powder = powder,
            fullText = fullText,
            receiptElectronicProcessingCode = receiptElectronicProcessingCode,
        )
    }
}
