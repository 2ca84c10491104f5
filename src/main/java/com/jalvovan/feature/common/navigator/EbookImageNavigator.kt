package com.jalvovan.feature.common.navigator

import android.content.Context

/**
 * page is typed String, so nothing here parses it as a number.
 */
fun interface EbookImageNavigator {

    fun navigate(context: Context, productKey: String, page: String)
}
