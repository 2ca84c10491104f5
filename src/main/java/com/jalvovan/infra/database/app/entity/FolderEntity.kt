/*
 * Stores a folder row and maps it to the domain Folder, dropping systemCode.
 */
package com.jalvovan.infra.database.app.entity

import com.jalvovan.domain.data.Folder
import com.jalvovan.domain.data.FolderId

data class FolderEntity(
    val systemCode: String,
    val id: String, val name: String
) {
    fun toModel() = Folder(FolderId(id), name)
}
