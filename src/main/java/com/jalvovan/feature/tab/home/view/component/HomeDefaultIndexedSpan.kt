/*
 * Adapts a span function that takes an index and an item into the two-argument span lambda a lazy
 * grid expects, looking up the item by index.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * インデックス付きアイテムのスパンを要素から求める
 */
private class HomeDefaultIndexedSpan(
    private val span: LazyGridItemSpanScope.(Int, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, index, items[index])
}
