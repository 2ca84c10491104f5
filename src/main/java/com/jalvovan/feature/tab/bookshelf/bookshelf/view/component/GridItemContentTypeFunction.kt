/*
 * Maps a grid index to a content type by looking up items[index] and reading contentType from its
 * LazyGridScopeItemType; an index outside items throws.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.view.component

import com.jalvovan.feature.common.ext.compose.LazyGridScopeItemType

class GridItemContentTypeFunction(
    private val type: Any?.() -> LazyGridScopeItemType,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return type(items[index]).contentType
    }
}
