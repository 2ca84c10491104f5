package com.jalvovan.domain.data.product.todaydrugtherapy

import java.io.File

/**
 * 会社マーク
 */
data class TodayDrugTherapyCompanyMark(
    /**
     * アイコン
     */
    val icon: File,
    /**
     * マーク
     */
    val markText: String,
    /**
     * マークなし
     */
    val isNothing: Boolean
)
