/*
 * Declares five navigate overloads that differ by the keys passed with the Context. These are
 * Content alone, Content with uid and nullable title, DisplayIndex with ProductKey, ProductKey
 * with uid and SpanId, or all three of ProductKey, DisplayIndex and Content.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context
import com.jalvovan.domain.data.SpanId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.DisplayIndex

interface ApplicationBookNavigator {

    fun navigate(context: Context, content: Content)

    fun navigate(context: Context, content: Content, uid: String, title: String?)

    fun navigate(context: Context, displayIndex: DisplayIndex, productKey: ProductKey)

    fun navigate(context: Context, productKey: ProductKey, uid: String, spanId: SpanId)

    fun navigate(
        context: Context,
        productKey: ProductKey,
        displayIndex: DisplayIndex,
        content: Content
    )
}
