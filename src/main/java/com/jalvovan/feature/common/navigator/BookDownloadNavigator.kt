/*
 * A single abstract method takes a Context and a BookDownloadMode, so a lambda can implement it.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context
import com.jalvovan.feature.common.data.BookDownloadMode

fun interface BookDownloadNavigator {

    fun navigate(context: Context, mode: BookDownloadMode)
}
