/*
 * Takes a ProductKey and a nullable page string alongside the Context, in a fun interface.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKey

fun interface EbookPdfNavigator {

    fun navigate(context: Context, productKey: ProductKey, page: String?)
}
