/*
 * A fun interface whose one navigate method needs only a Context.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context

fun interface LicenseSettingNavigator {

    fun navigate(context: Context)
}
