package com.jalvovan.feature.common.navigator

import android.content.Context

/**
 * The only TodayDrugTherapy navigator with a kuid; the other parameters match the 2010 variant.
 */
fun interface TodayDrugTherapyDrugPriceFrom2013Navigator {

    fun navigate(context: Context, productKey: String, lineNumber: Int, uid: String, kuid: String)
}
