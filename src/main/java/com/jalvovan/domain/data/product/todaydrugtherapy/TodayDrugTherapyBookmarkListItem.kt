package com.jalvovan.domain.data.product.todaydrugtherapy

/**
 * 今日の医薬品治療で使用するブックマークリストの項目
 */
data class TodayDrugTherapyBookmarkListItem(val uid: String?,
                                            val name: String?,
                                            val hasBookmark: Boolean)
