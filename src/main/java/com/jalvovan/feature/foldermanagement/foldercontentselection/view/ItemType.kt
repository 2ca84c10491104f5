/*
 * Wraps a FolderContentSelectionItem as a lazy-list entry, with a key built from its product key
 * and a content type shared by every row.
 */
package com.jalvovan.feature.foldermanagement.foldercontentselection.view

import com.jalvovan.domain.data.FolderContentSelectionItem
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {
    /**
     * If the key's toString is "abc", the key is "item_abc". A null key gives "item_null".
     */
    class Item(content: FolderContentSelectionItem) : ItemType(
        key = "item_${content.productKey?.toString() ?: "null"}",
        contentType = "item",
    )
}
