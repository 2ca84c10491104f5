package com.jalvovan.domain.data.product.todaydrugtherapy

/**
 * 製品群
 */
data class TodayDrugTherapyProductGroup(
    /**
     * グループID
     */
    val kUid: String?,
    /**
     * 製品群名
     */
    val name: String?
)
