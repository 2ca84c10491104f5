/*
 * Holds a folder's display name together with its typed identifier.
 */
package com.jalvovan.domain.data

data class Folder(
    val id: FolderId,
    val name: String
)
