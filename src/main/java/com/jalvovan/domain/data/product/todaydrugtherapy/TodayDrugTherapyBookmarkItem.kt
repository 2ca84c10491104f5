package com.jalvovan.domain.data.product.todaydrugtherapy

/**
 * 今日の医薬品治療で使用するブックマークされた項目
 */
data class TodayDrugTherapyBookmarkItem(val title: String,
                                        val subtitle: String?,
                                        val listItems: List<TodayDrugTherapyBookmarkListItem>)
