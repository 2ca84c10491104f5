package com.jalvovan.domain.data.product.todaydrugtherapy

/**
 * 採用備考リスト
 */
data class TodayDrugTherapyMemoListItem(
    /**
     * ユニークID
     */
    val uid: String?,
    /**
     * 名称
     */
    val name: String?,
    /**
     * メモ有無
     */
    val hasMemo: Boolean
)
