package com.jalvovan.domain.repository

import com.jalvovan.domain.data.Folder
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.book.BookId

/**
 * getFolder returns null when no folder has the id. createFolder adds the given books at creation.
 * updateFolderOrders takes folder ids in their new order.
 */
interface FolderRepository {

    /**
     * フォルダーを取得する
     *
     * @param id フォルダーID
     */
    suspend fun getFolder(id: FolderId): Folder?

    /**
     * フォルダーの一覧を取得する
     */
    suspend fun getFolders(): List<Folder>

    /**
     * フォルダーを作成する
     *
     * @param name フォルダーの名前
     * @param bookIds 追加する本の ID の配列
     */
    suspend fun createFolder(name: String, bookIds: List<BookId>)

    /**
     * フォルダーを削除する
     *
     * @param id フォルダーID
     */
    suspend fun deleteFolder(id: FolderId)

    /**
     * フォルダーを更新する
     *
     * @param id フォルダーID
     * @param name フォルダーの名前
     */
    suspend fun updateFolder(id: FolderId, name: String)

    /**
     * フォルダー内の本を更新する
     *
     * @param id フォルダーID
     * @param bookIds 本の ID の一覧
     */
    suspend fun updateBooksInFolder(id: FolderId?, bookIds: List<BookId>)

    /**
     * フォルダーの並び順を更新する
     *
     * @param folderIds フォルダーIDのリスト（新しい順序）
     */
    suspend fun updateFolderOrders(folderIds: List<FolderId>)
}
