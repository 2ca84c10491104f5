/*
 * Like the other price navigator, it takes a ProductKey, a line number and a uid, but it also
 * takes a nullable kuid.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKey

fun interface TodayDrugTherapyDrugPriceFrom2013Navigator {

    fun navigate(context: Context, productKey: ProductKey, lineNumber: Int, uid: String, kuid: String?)
}
