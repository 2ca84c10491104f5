/*
 * Its single method takes a Context, a ProductKey, a non-null line number and a uid.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKey

fun interface TodayDrugTherapyDrugPriceFrom2010Navigator {

    fun navigate(context: Context, productKey: ProductKey, lineNumber: Int, uid: String)
}
