/*
 * A fun interface taking a ProductKey, a uid, a nullable line number and a link-visibility flag.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKey

fun interface MemoEditNavigator {

    fun navigate(context: Context, productKey: ProductKey, uid: String, lineNumber: Int?, isLinkVisible: Boolean)
}
