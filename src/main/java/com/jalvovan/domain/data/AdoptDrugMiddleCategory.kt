/*
 * Describes one second-level drug category, tied to its parent through bigId.
 */
package com.jalvovan.domain.data

data class AdoptDrugMiddleCategory(
    val middleId: AdoptDrugMiddleCategoryId?,
    val bigId: AdoptDrugBigCategoryId?,
    val middleItem: String?
)
