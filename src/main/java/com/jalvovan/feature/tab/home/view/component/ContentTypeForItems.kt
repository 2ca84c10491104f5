/*
 * Resolves the item at an index through the type function and returns the contentType it yields
 * for that item.
 */
package com.jalvovan.feature.tab.home.view.component

import com.jalvovan.feature.common.ext.compose.LazyGridScopeItemType

internal class ContentTypeForItems(
    private val type: (Any?) -> LazyGridScopeItemType,
    private val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return type(items[index]).contentType
    }
}
