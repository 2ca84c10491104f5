/*
 * A fun interface taking a ProductKey, a non-null line number and a uid alongside the Context.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKey

fun interface TodayDrugTherapyMemoNavigator {

    fun navigate(context: Context, productKey: ProductKey, lineNumber: Int, uid: String)
}
