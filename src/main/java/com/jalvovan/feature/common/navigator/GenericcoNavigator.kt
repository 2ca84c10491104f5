/*
 * Its one method takes a Context and a uid string; a lambda can implement it.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context

fun interface GenericcoNavigator {

    fun navigate(context: Context, uid: String)
}
