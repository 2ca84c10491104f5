/*
 * Holds one row of the saiyou index, read from a column-keyed map by from. Unlike the category
 * entities it has no toModel, and every field, smallId included, is a nullable String.
 */
package com.jalvovan.infra.database.adoptdrug.entity

data class SaiyouIndexEntity(
    val receiptElectronicProcessingCode: String?,
    val yjCode: String?,
    val uid: String?,
    val ippanKana: String?,
    val ippanKanji: String?,
    val shouhinKana: String?,
    val shouhinKanji: String?,
    val generic: String?,
    val zaikei: String?,
    val smallId: String?,
) {
    companion object {
        /**
         * Only the rcode key is not the lowercased field name; it fills
         * receiptElectronicProcessingCode. Missing keys give null, and non-String values throw
         * ClassCastException.
         */
        fun from(record: Map<String, Any?>) = SaiyouIndexEntity(
            receiptElectronicProcessingCode = record["rcode"] as String?,
            yjCode = record["yjcode"] as String?,
            uid = record["uid"] as String?,
            ippanKana = record["ippankana"] as String?,
            ippanKanji = record["ippankanji"] as String?,
            shouhinKana = record["shouhinkana"] as String?,
            shouhinKanji = record["shouhinkanji"] as String?,
            generic = record["generic"] as String?,
            zaikei = record["zaikei"] as String?,
            smallId = record["smallid"] as String?
        )
    }
}
