package com.jalvovan.domain.data.product.todaydrugtherapy

/**
 * 薬価 2010以降
 */
data class TodayDrugTherapyDrugPriceFrom2010Item(
    /**
     * 成分販売名
     */
    val name: String?,
    /**
     * 薬価
     */
    val drugPrice: Float?,
    /**
     * AG
     */
    val isGeneric: Boolean
)
