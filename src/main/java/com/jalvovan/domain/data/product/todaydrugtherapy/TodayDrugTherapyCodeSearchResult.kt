package com.jalvovan.domain.data.product.todaydrugtherapy

/**
 * 今日の医薬品治療-コード検索結果
 */
data class TodayDrugTherapyCodeSearchResult(val items: List<TodayDrugTherapyCodeSearchResultItem>,
                                            val hasMoreItems: Boolean)
