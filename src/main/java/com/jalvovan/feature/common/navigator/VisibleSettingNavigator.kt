package com.jalvovan.feature.common.navigator

import android.content.Context

/**
 * A lambda can implement this single-method interface; it takes just the Context.
 */
fun interface VisibleSettingNavigator {

    fun navigate(context: Context)
}
