package com.jalvovan.domain.data.product.todaydrugtherapy

/**
 * 採用備考
 */
data class TodayDrugTherapyMemoItem(
    /**
     * タイトル
     */
    val title: String,
    /**
     * サブタイトル
     */
    val subtitle: String?,
    /**
     * 備考リスト
     */
    val listItems: List<TodayDrugTherapyMemoListItem>
)
