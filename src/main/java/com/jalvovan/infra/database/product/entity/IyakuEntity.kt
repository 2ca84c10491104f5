/*
 * Turns one database record, given as a map keyed by lowercase column names, into an Iyaku. `from`
 * reads each column into this entity, then `toModel` copies the fields across, and every field
 * stays nullable throughout.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.Iyaku
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.data.YjCode

data class IyakuEntity(
    val lineNumber: Int?,
    val uid: String?,
    val kanji: String?,
    val kId: String?,
    val kikaku: String?,
    val yakka: Float?,
    val receiptElectronicProcessingCode: String?,
    val yjCode: String?,
    val kUid: String?,
    val generic: String?,
    val zaikei: String?,
    val reject: String?
) {
    fun toModel(): Iyaku {
        return Iyaku(
            lineNumber = lineNumber,
            uid = uid,
            kanji = kanji,
            kId = kId,
            kikaku = kikaku,
            yakka = yakka,
            receiptElectronicProcessingCode = receiptElectronicProcessingCode?.let { ReceiptElectronicProcessingCode(it) },
            yjCode = yjCode?.let { YjCode(it) },
            kUid = kUid,
            generic = generic,
            zaikei = zaikei,
            reject = reject
        )
    }

    companion object {
        /**
         * A missing key or a null value gives a null field. A present value of another type, such
         * as a Long under linenumber or a Double under yakka, makes the `as` cast throw
         * ClassCastException.
         */
        fun from(record: Map<String, Any?>): IyakuEntity {
            return IyakuEntity(
                lineNumber = record["linenumber"] as Int?,
                uid = record["uid"] as String?,
                kanji = record["kanji"] as String?,
                kId = record["kid"] as String?,
                kikaku = record["kikaku"] as String?,
                yakka = record["yakka"] as Float?,
                receiptElectronicProcessingCode = record["rcode"] as String?,
                yjCode = record["yjcode"] as String?,
                kUid = record["kuid"] as String?,
                generic = record["generic"] as String?,
                zaikei = record["zaikei"] as String?,
                reject = record["reject"] as String?
            )
        }
    }
}
