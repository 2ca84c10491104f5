/*
 * Looks up the item at an index, passes it to the type function and returns that type's key.
 */
package com.jalvovan.feature.tab.home.view.component

import com.jalvovan.feature.common.ext.compose.LazyGridScopeItemType

internal class KeyForItems(
    private val type: (Any?) -> LazyGridScopeItemType,
    private val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return type(items[index]).key
    }
}
