/*
 * Turns a database row, keyed by lowercase column name, into a BigCategoryEntity through from,
 * then into the domain AdoptDrugBigCategory through toModel.
 */
package com.jalvovan.infra.database.adoptdrug.entity

import com.jalvovan.domain.data.AdoptDrugBigCategory
import com.jalvovan.domain.data.AdoptDrugBigCategoryId

data class BigCategoryEntity(
    val bigId: Int?,
    val bigItem: String?,
    val bigOrder: Int?,
) {
    /**
     * A null bigId stays null rather than being wrapped in AdoptDrugBigCategoryId.
     */
    fun toModel() = AdoptDrugBigCategory(
        bigId = bigId?.let { AdoptDrugBigCategoryId(it) },
        bigItem = bigItem,
        bigOrder = bigOrder,
    )

    companion object {
        // A missing key yields null, while a non-Int or non-String value throws
        // ClassCastException.
        fun from(record: Map<String, Any?>) = BigCategoryEntity(
            bigId = record["bigid"] as Int?,
            bigItem = record["bigitem"] as String?,
            bigOrder = record["bigorder"] as Int?
        )
    }
}
