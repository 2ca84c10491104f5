package com.jalvovan.domain.data.product.todaydrugtherapy

/**
 * 薬価 2013以降
 */
data class TodayDrugTherapyDrugPriceFrom2013Section(
    /**
     * ID
     */
    val kId: String,
    /**
     * セクション名
     */
    val standardName: String,
    /**
     * アイテム
     */
    val items: List<TodayDrugTherapyDrugPriceFrom2013Item>
)
