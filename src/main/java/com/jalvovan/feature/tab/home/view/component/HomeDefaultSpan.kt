/*
 * Adapts an element-based span function to a lazy grid's index-based span lambda, calling it in
 * the given scope with the item at that index.
 */
package com.jalvovan.feature.tab.home.view.component

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * アイテムのスパンを要素から求める
 */
private class HomeDefaultSpan(
    private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, items[index])
}
