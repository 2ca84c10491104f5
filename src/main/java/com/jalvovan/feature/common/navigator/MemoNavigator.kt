package com.jalvovan.feature.common.navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKey

/**
 * The memo list, or the editor of one memo (the same form as MemoEditNavigator.navigate).
 */
interface MemoNavigator {

    fun navigate(context: Context)

    fun navigate(context: Context, productKey: ProductKey, uid: String, lineNumber: Int?, isLinkVisible: Boolean)
}
