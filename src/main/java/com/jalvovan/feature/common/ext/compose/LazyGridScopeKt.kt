@file:JvmName("LazyGridScopeKt")

package com.jalvovan.feature.common.ext.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

/**
 * Adds an item to this [LazyGrid], with a specific [type] and a [content] Composable.
 *
 * You can use the parameter [span] to specify how many lanes this item should span.
 */
fun LazyGridScope.item(
    type: LazyGridScopeItemType,
    span: (LazyGridItemSpanScope.() -> GridItemSpan)? = null,
    content: @Composable LazyGridItemScope.() -> Unit
) = item(key = type.key, span = span, contentType = type.contentType, content = content)

/**
 * Adds a list of items to this [LazyGrid], using the given [type] to
 * provide [LazyGridScopeItemType] for every item.
 *
 * You can use the parameter [span] to specify how many lanes an item should span.
 */
fun <T> LazyGridScope.items(
    items: List<T>,
    type: (T) -> LazyGridScopeItemType,
    span: ((LazyGridItemSpanScope, T) -> GridItemSpan)? = null,
    itemContent: @Composable LazyGridItemScope.(T) -> Unit
) = this.items(
    count = items.size,
    key = { index -> type(items[index]).key },
    span = span?.let { spanProvider ->
        { index -> spanProvider(this, items[index]) }
    },
    contentType = { index -> type(items[index]).contentType }
) { index ->
    itemContent(items[index])
}

/**
 * Adds a list of items to this [LazyGrid] providing their index, using the given [type] to
 * provide [LazyGridScopeItemType] for every item.
 *
 * You can use the parameter [span] to specify how many lanes an item should span.
 */
@Suppress("unused")
fun <T> LazyGridScope.itemsIndexed(
    items: List<T>,
    type: (Int, T) -> LazyGridScopeItemType,
    span: ((LazyGridItemSpanScope, Int, T) -> GridItemSpan)? = null,
    itemContent: @Composable LazyGridItemScope.(Int, T) -> Unit
) = this.items(
    count = items.size,
    key = { index -> type(index, items[index]).key },
    span = span?.let { spanProvider ->
        { index -> spanProvider(this, index, items[index]) }
    },
    contentType = { index -> type(index, items[index]).contentType }
) { index ->
    itemContent(index, items[index])
}
