/*
 * Gives folder rows their lazy-list key and content type: the key is built from the folder id, and
 * the content type is always item.
 */
package com.jalvovan.feature.foldermanagement.foldermanagement.view

import com.jalvovan.domain.data.Folder
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType(
        override val key: String,
        override val contentType: String,
) : LazyListScopeItemType {

    class Item(folder: Folder) : ItemType("item_${folder.id?.value}", "item")
}
