package com.jalvovan.feature.common.navigator

import android.content.Context

/**
 * Has the same parameters as the bookmark navigator; lineNumber is a required Int.
 */
fun interface TodayDrugTherapyMemoNavigator {

    fun navigate(context: Context, productKey: String, lineNumber: Int, uid: String)
}
