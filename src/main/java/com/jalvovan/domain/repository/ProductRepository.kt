/*
 * Declares the suspending operations on products and user folders. Folders can be listed, fetched,
 * created, renamed and deleted, and their contents added, removed and reordered. Per-product
 * hiding and search exclusion are read as key sets and changed one key at a time.
 */
package com.jalvovan.domain.repository

import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.Folder
import com.jalvovan.domain.data.FolderContentSelectionItem
import com.jalvovan.domain.data.ProductKey

interface ProductRepository {
    suspend fun isLicenseValid(productKey: ProductKey): Boolean
    suspend fun getFolders(): List<Folder>
    suspend fun getFolder(id: FolderId): Folder?
    suspend fun getFolderContents(folderId: FolderId): List<Content>
    suspend fun createFolder(name: String)
    suspend fun updateFolderName(id: FolderId, name: String)
    suspend fun deleteFolder(id: FolderId)
    suspend fun addContentIntoFolder(productKey: ProductKey, folderId: FolderId)
    suspend fun removeContentFromFolder(productKey: ProductKey, folderId: FolderId)
    suspend fun getFolderContentSelectionItems(folderId: FolderId): List<FolderContentSelectionItem>
    suspend fun updateFolderContentsOrder(folderId: FolderId, from: Int, to: Int)
    /**
     * A Set, so each hidden key appears at most once.
     */
    suspend fun getHiddenProductKeys(): Set<ProductKey>
    suspend fun updateProductVisibility(productKey: ProductKey, isVisible: Boolean)
    suspend fun getSearchExcludedProductKeys(): Set<ProductKey>
    suspend fun updateSearchExclude(productKey: ProductKey, excludes: Boolean)
    /**
     * The result is nullable and the setter takes a nullable key, so having no startup content is
     * a valid state.
     */
    suspend fun getStartupContent(): Content?
    suspend fun setStartupContent(productKey: ProductKey?)
}
