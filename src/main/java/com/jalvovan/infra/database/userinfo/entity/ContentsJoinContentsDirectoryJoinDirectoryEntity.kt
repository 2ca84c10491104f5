/*
 * Maps a three-way joined row into a FolderContentSelectionItem with an optional key, a name and a
 * selection flag.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.FolderContentSelectionItem
import com.jalvovan.domain.data.ProductKey

/**
 * コンテンツ - コンテンツディレクトリ - ディレクトリ結合エンティティ
 */
data class ContentsJoinContentsDirectoryJoinDirectoryEntity(
    val productKey: String?,
    val name: String?,
    val checked: Int
) {
    /**
     * Modelに変換
     */
    fun toModel(): FolderContentSelectionItem {
        // Only checked == 1 selects the item; any other value does not, and a null key stays null.
        return FolderContentSelectionItem(
            productKey = productKey?.let { ProductKey(it) },
            name = name,
            isSelected = checked == 1
        )
    }
}
