/*
 * Converts a directory row into a domain Folder; displayOrder is not carried over.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.Folder
import com.jalvovan.domain.data.FolderId

/**
 * ディレクトリエンティティ
 */
data class DirectoryEntity(
    val id: Int?,
    val title: String?,
    val displayOrder: Int?
) {
    /**
     * Modelに変換
     */
    fun toModel(): Folder {
        // A null id becomes the string "null" through toString; a null title gives an empty name.
        return Folder(
            id = FolderId(id.toString()),
            name = title.orEmpty()
        )
    }
}
