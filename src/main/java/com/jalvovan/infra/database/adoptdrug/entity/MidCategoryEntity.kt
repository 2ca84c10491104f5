/*
 * Turns a raw row map into a MidCategoryEntity and then into an AdoptDrugMiddleCategory, whose
 * bigId points to its parent big category.
 */
package com.jalvovan.infra.database.adoptdrug.entity

import com.jalvovan.domain.data.AdoptDrugBigCategoryId
import com.jalvovan.domain.data.AdoptDrugMiddleCategory
import com.jalvovan.domain.data.AdoptDrugMiddleCategoryId

data class MidCategoryEntity(
    val midId: Int?,
    val bigId: Int?,
    val midItem: String?,
) {
    /**
     * Null ids are passed through as null instead of being wrapped.
     */
    fun toModel() = AdoptDrugMiddleCategory(
        middleId = midId?.let { AdoptDrugMiddleCategoryId(it) },
        bigId = bigId?.let { AdoptDrugBigCategoryId(it) },
        middleItem = midItem,
    )

    companion object {
        // A missing column gives null; a value of another type, such as a Long in midid, throws
        // ClassCastException.
        fun from(record: Map<String, Any?>) = MidCategoryEntity(
            midId = record["midid"] as Int?,
            bigId = record["bigid"] as Int?,
            midItem = record["miditem"] as String?
        )
    }
}
