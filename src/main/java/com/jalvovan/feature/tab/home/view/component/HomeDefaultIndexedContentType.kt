/*
 * Resolves a grid index to a content type by passing both the index and the item at it to the type
 * function.
 */
package com.jalvovan.feature.tab.home.view.component

import com.jalvovan.feature.common.ext.compose.LazyGridScopeItemType

/**
 * インデックス付きアイテムのコンテンツタイプを要素から求める
 */
private class HomeDefaultIndexedContentType(
    private val items: List<Any?>,
    private val type: (Int, Any?) -> LazyGridScopeItemType,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = type(index, items[index]).contentType
}
