/*
 * Holds one search index row read from a column-name map, with no conversion to a domain model.
 */
package com.jalvovan.infra.database.product.entity

data class SearchIndexEntity(
    val id: Int?,
    val zenpouFlag: Int?,
    val kana: String?,
    val count: String?,
    val uidCsv: String?,
) {
    companion object {
        /**
         * Some column keys differ from the property names (zenpouflg, uidcsv), and count is read
         * as a String rather than a number.
         */
        fun from(record: Map<String, Any?>): SearchIndexEntity =
            SearchIndexEntity(
                id = record["id"] as Int?,
                zenpouFlag = record["zenpouflg"] as Int?,
                kana = record["kana"] as String?,
                count = record["count"] as String?,
                uidCsv = record["uidcsv"] as String?,
            )
    }
}
