/*
 * Maps a grid index to a key by resolving that index's item and taking its type's key.
 */
package com.jalvovan.feature.tab.home.view.component

import com.jalvovan.feature.common.ext.compose.LazyGridScopeItemType

internal class KeyForDefaultItems(
    private val type: (Any?) -> LazyGridScopeItemType,
    private val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return type(items[index]).key
    }
}
