/*
 * A fun interface whose one navigate method needs only a Context.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context

fun interface MarkerNavigator {

    fun navigate(context: Context)
}
