/*
 * Holds one full-text row as nullable fields and builds it through the companion's from function,
 * which reads a map keyed by column name.
 */
package com.jalvovan.infra.database.product.entity

data class FullTextEntity(
    val lineNumber: Int?,
    val uid: String?,
    val pageAnchor: String?,
    val fullText: String?,
    val bigCategory: String?,
    val middleCategory: String?
) {
    companion object {
        /**
         * Reads lowercase keys, and midcategory fills middleCategory. A missing key yields null,
         * while a value of another type throws ClassCastException.
         */
        fun from(record: Map<String, Any?>): FullTextEntity {
            return FullTextEntity(
                lineNumber = record["linenumber"] as Int?,
                uid = record["uid"] as String?,
                pageAnchor = record["pageanchor"] as String?,
                fullText = record["fulltext"] as String?,
                bigCategory = record["bigcategory"] as String?,
                middleCategory = record["midcategory"] as String?,
            )
        }
    }
}
