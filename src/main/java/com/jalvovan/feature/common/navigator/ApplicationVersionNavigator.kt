/*
 * A single-method fun interface that takes only a Context; a lambda can implement it.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context

fun interface ApplicationVersionNavigator {

    fun navigate(context: Context)
}
