/*
 * A fun interface taking a ProductKey, a non-null Int line number and a uid with the Context.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKey

fun interface TodayDrugTherapyBookmarkNavigator {

    fun navigate(context: Context, productKey: ProductKey, lineNumber: Int, uid: String)
}
