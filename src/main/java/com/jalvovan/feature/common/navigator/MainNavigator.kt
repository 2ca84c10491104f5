/*
 * Declares a single navigate call that needs only a Context.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context

interface MainNavigator {
    fun navigate(context: Context)
}
