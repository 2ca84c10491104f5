/*
 * A fun interface with one navigate(Context) method, so a lambda can implement it.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context

fun interface HistoryNavigator {

    fun navigate(context: Context)
}
