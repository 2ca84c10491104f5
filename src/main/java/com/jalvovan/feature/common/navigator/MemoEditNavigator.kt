package com.jalvovan.feature.common.navigator

import android.content.Context

/**
 * lineNumber is nullable here, unlike the TodayDrugTherapy navigators, which always require one.
 */
fun interface MemoEditNavigator {

    fun navigate(context: Context, productKey: String, uid: String, lineNumber: Int?, isLinkVisible: Boolean)
}
