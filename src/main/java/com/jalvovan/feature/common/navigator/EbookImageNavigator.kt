/*
 * A fun interface taking a Context, a ProductKey and a nullable page string.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKey

fun interface EbookImageNavigator {

    fun navigate(context: Context, productKey: ProductKey, page: String?)
}
