/*
 * Reads a raw record's kana, count and uidcsv columns into a search index entity.
 */
package com.jalvovan.infra.database.product.entity

data class ZenpouSearchIndexEntity(
    val kana: String?,
    val count: String?,
    val uidCsv: String?
) {
    companion object {
        /**
         * count is cast to String, so a numeric count value throws.
         */
        fun from(record: Map<String, Any?>): ZenpouSearchIndexEntity =
            ZenpouSearchIndexEntity(
                kana = record["kana"] as String?,
                count = record["count"] as String?,
                uidCsv = record["uidcsv"] as String?
            )
    }
}
