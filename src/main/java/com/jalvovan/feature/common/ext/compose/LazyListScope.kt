/*
 * Wraps the four LazyListScope builders so callers pass one LazyListScopeItemType instead of a
 * separate key and content type; each wrapper reads both from that value and forwards to the
 * standard builder. The list variants resolve the type per index by looking the element up in the
 * supplied list.
 */
package com.jalvovan.feature.common.ext.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

public fun LazyListScope.stickyHeader(
    type: LazyListScopeItemType,
    content: @Composable LazyItemScope.(Int) -> Unit,
) {
    stickyHeader(
        key = type.key,
        contentType = type.contentType,
        content = content,
    )
}

public fun LazyListScope.item(
    type: LazyListScopeItemType,
    content: @Composable LazyItemScope.() -> Unit,
) {
    item(
        key = type.key,
        contentType = type.contentType,
        content = content,
    )
}

public fun <T> LazyListScope.items(
    items: List<T>,
    type: (T) -> LazyListScopeItemType,
    itemContent: @Composable LazyItemScope.(T) -> Unit,
) {
    // Key and content type are separate lambdas, so type runs once for each of them per element.
    val key = { item: T -> type(item).key }
    val contentType = { item: T -> type(item).contentType }

    // The standard builder requires keys to be unique within the list; a duplicate key from type
    // makes it throw.
    items(
        count = items.size,
        key = { index: Int -> key(items[index]) },
        contentType = { index: Int -> contentType(items[index]) }
    ) { index: Int ->
        itemContent(items[index])
    }
}

public fun <T> LazyListScope.itemsIndexed(
    items: List<T>,
    type: (Int, T) -> LazyListScopeItemType,
    itemContent: @Composable LazyItemScope.(Int, T) -> Unit,
) {
    // Only the key goes through a helper; the content type calls type directly with the same index
    // and element.
    val key = { index: Int, item: T -> type(index, item).key }

    items(
        count = items.size,
        key = { index: Int -> key(index, items[index]) },
        contentType = { index: Int -> type(index, items[index]).contentType },
        itemContent = { index: Int ->
            itemContent(index, items[index])
        },
    )
}
