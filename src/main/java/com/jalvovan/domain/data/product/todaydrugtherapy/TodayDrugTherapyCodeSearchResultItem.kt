package com.jalvovan.domain.data.product.todaydrugtherapy

import com.jalvovan.domain.data.ProductKey

/**
 * 今日の医薬品治療-コード検索結果の項目
 */
data class TodayDrugTherapyCodeSearchResultItem(val productKey: ProductKey,
                                                val lineNumber: Int?,
                                                val category: String?,
                                                val identificationCode: String?,
                                                val productName: String?)
