/*
 * Describes one top-level drug category: id, label and sort order, each nullable.
 */
package com.jalvovan.domain.data

data class AdoptDrugBigCategory(
    val bigId: AdoptDrugBigCategoryId?,
    val bigItem: String?,
    val bigOrder: Int?
)
