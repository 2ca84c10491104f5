package com.jalvovan.feature.common.navigator

import android.content.Context

interface CalculatorNavigator {
    /**
     * Takes only a Context and productKey; no FragmentManager is involved.
     */
    fun navigate(context: Context, productKey: Int)
}
