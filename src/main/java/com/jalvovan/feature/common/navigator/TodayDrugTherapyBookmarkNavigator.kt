package com.jalvovan.feature.common.navigator

import android.content.Context

/**
 * Shares its parameter list with the Memo and DrugPriceFrom2010 navigators; lineNumber is
 * non-null.
 */
fun interface TodayDrugTherapyBookmarkNavigator {

    fun navigate(context: Context, productKey: String, lineNumber: Int, uid: String)
}
