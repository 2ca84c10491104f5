/*
 * Forwards the scope, index and item unchanged to the wrapped span function and returns its
 * result, so the function can be passed as an object.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class SpanForIndexedItems(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan
) : (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan {

    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
        item: Any?
    ): GridItemSpan {
        return span(scope, index, item)
    }
}
