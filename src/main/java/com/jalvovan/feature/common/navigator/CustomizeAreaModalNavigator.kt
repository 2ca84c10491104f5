/*
 * A single method takes a Context and the CustomizeArea to pass along, so a lambda can implement
 * it.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context
import com.jalvovan.domain.data.customizearea.CustomizeArea

fun interface CustomizeAreaModalNavigator {

    fun navigate(context: Context, customizeArea: CustomizeArea)
}
