/*
 * Holds one drug list row taken from a database record map and turns it into the domain DrugList.
 * Callers build it with the companion from, which reads lowercase keys such as "rcode" and "kuid".
 * They then call toModel, which wraps the code value in ReceiptElectronicProcessingCode.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.DrugList
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode

data class DrugListEntity(
    val receiptElectronicProcessingCode: String?,
    val kUid: String?,
    val ippanmei: String?,
    val shouhinmei: String?,
    val genericId: String?,
    val isGeneric: String?,
    val shouhinmeiKana: String?,
) {
    fun toModel(): DrugList {
        // The first argument is positional, and the wrapper is made only when rcode is non-null,
        // so a null code stays null instead of being wrapped.
        return DrugList(
            receiptElectronicProcessingCode?.let { ReceiptElectronicProcessingCode(it) },
            kUid = kUid,
            ippanmei = ippanmei,
            shouhinmei = shouhinmei,
            genericId = genericId,
            isGeneric = isGeneric,
            shouhinmeiKana = shouhinmeiKana,
        )
    }

    companion object {
        /**
         * A missing key or a null value gives null, but a value of another type makes the as
         * String? cast throw ClassCastException.
         */
        fun from(record: Map<String, Any?>): DrugListEntity {
            return DrugListEntity(
                record["rcode"] as String?,
                record["kuid"] as String?,
                record["ippanmei"] as String?,
                record["shouhinmei"] as String?,
                record["genericid"] as String?,
                record["isgeneric"] as String?,
                record["shouhinmeikana"] as String?,
            )
        }
    }
}
