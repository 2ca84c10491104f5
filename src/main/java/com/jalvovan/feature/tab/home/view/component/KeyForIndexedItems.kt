/*
 * Adapts an index-and-item type function into a key function by returning the key of the resulting
 * type.
 */
package com.jalvovan.feature.tab.home.view.component

import com.jalvovan.feature.common.ext.compose.LazyGridScopeItemType

internal class KeyForIndexedItems(
    private val type: (Int, Any?) -> LazyGridScopeItemType
) : (Int, Any?) -> Any {

    override fun invoke(index: Int, item: Any?): Any {
        return type(index, item).key
    }
}
