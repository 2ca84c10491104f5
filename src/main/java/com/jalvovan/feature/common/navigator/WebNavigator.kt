/*
 * A fun interface taking a Context, an android.net.Uri and a nullable title.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context
import android.net.Uri

fun interface WebNavigator {

    fun navigate(context: Context, url: Uri, title: String?)
}
