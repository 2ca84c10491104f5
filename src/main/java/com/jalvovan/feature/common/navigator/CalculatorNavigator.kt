/*
 * Declares a single navigate call taking a Context and a ProductKeyBase.Calculator key.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKeyBase

interface CalculatorNavigator {
    fun navigate(context: Context, productKey: ProductKeyBase.Calculator)
}
