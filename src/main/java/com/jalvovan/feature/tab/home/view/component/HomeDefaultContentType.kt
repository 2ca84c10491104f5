/*
 * Turns an element-based type function into an index-based content type lookup for a lazy grid.
 */
package com.jalvovan.feature.tab.home.view.component

import com.jalvovan.feature.common.ext.compose.LazyGridScopeItemType

/**
 * アイテムのコンテンツタイプを要素から求める
 */
private class HomeDefaultContentType(
    private val type: (Any?) -> LazyGridScopeItemType,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = type(items[index]).contentType
}
