/*
 * Rows for a lazy folder list, each with a key and content type.
 */
package com.jalvovan.feature.foldersort.view

import com.jalvovan.domain.data.Folder
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {
    /**
     * Key embeds the folder id, e.g. an id value of 5 gives folder_5.
     */
    class FolderItem(folder: Folder) : ItemType(
        key = "folder_${folder.id.value}",
        contentType = "folder",
    )
}
