/*
 * Reads a row map's "smallid" and "smallitem" values into nullable strings. A missing key becomes
 * null.
 */
package com.jalvovan.infra.database.adoptdrug.entity

data class SmallCategoryEntity(
    val smallId: String?,
    val smallItem: String?,
) {
    companion object {
        fun from(
            record: Map<String, Any?>,
        ) = SmallCategoryEntity(
            smallId = record["smallid"] as String?,
            smallItem = record["smallitem"] as String?,
        )
    }
}
