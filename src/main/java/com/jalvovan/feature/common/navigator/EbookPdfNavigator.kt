package com.jalvovan.feature.common.navigator

import android.content.Context

/**
 * Same shape as EbookImageNavigator; page stays a String with no numeric parsing.
 */
fun interface EbookPdfNavigator {

    fun navigate(context: Context, productKey: String, page: String)
}
