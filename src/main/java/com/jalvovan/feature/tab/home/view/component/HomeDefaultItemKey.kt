/*
 * Resolves a grid index to an item key by asking the type function about the item there.
 */
package com.jalvovan.feature.tab.home.view.component

import com.jalvovan.feature.common.ext.compose.LazyGridScopeItemType

/**
 * アイテムのキーを要素から求める
 */
private class HomeDefaultItemKey(
    private val type: (Any?) -> LazyGridScopeItemType,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = type(items[index]).key
}
