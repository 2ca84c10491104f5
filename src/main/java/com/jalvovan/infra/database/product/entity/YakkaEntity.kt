/*
 * Reads a raw record into a flat entity, mapping the short column keys kuid, rcode, yjcode and kid
 * to longer property names.
 */
package com.jalvovan.infra.database.product.entity

data class YakkaEntity(
    val uid: String?,
    val kikaku: String?,
    val yakka: Float?,
    val generic: String?,
    val zaikei: String?,
    val kUid: String?,
    val receiptElectronicProcessingCode: String?,
    val yjCode: String?,
    val name: String?,
    val kId: String?,
    val reject: String?
) {
    companion object {
        /**
         * Every field but yakka uses a hard cast that throws on another type. yakka is lenient: a
         * Float is kept, a string such as "12.5" parses to 12.5f, and an unparsable string or any
         * other type gives null.
         */
        fun from(record: Map<String, Any?>): YakkaEntity =
            YakkaEntity(
                uid = record["uid"] as String?,
                kikaku = record["kikaku"] as String?,
                // stored either as a Float or as its string form
                yakka = record["yakka"] as? Float ?: (record["yakka"] as? String)?.toFloatOrNull(),
                generic = record["generic"] as String?,
                zaikei = record["zaikei"] as String?,
                kUid = record["kuid"] as String?,
                receiptElectronicProcessingCode = record["rcode"] as String?,
                yjCode = record["yjcode"] as String?,
                name = record["name"] as String?,
                kId = record["kid"] as String?,
                reject = record["reject"] as String?
            )
    }
}
