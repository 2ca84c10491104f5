/*
 * Maps a grid index to a content type by looking up the item in the list and returning its
 * contentType.
 */
package com.jalvovan.feature.tab.home.view.component

import com.jalvovan.feature.common.ext.compose.LazyGridScopeItemType

internal class ContentTypeForDefaultItems(
    private val type: (Any?) -> LazyGridScopeItemType,
    private val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return type(items[index]).contentType
    }
}
