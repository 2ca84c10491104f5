/*
 * Gathers app-level settings and storage locations. These include the version name, external
 * storage availability and directories, per-product content and cache directories, and bookshelf
 * and tab preferences. It also holds the store-tab dialog flag and an observable enquete link.
 * getExternalStorageBaseDirectory may return null, while changeExternalStorageBaseDirectory needs
 * both the old and new directories. A caller therefore needs a non-null current directory before
 * moving stored books. The directory and preference functions are suspend. getEnqueteLink is the
 * only function here that is not suspend, and it returns a StateFlow instead.
 */
package com.jalvovan.domain.repository

import com.jalvovan.domain.data.EnqueteLink
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.TabItem
import com.jalvovan.domain.data.bookshelf.BookDisplayMode
import java.io.File
import kotlinx.coroutines.flow.StateFlow

/**
 * Of the preference setters, only setBookshelfSelectedFolderId accepts null, so only the folder
 * selection can be cleared. The three matching getters may all return null, so callers must supply
 * their own default.
 */
interface AppRepository {

    /**
     * アプリのバージョン名を取得する
     */
    val versionName: String

    /**
     * 外部ストレージが使用可能かどうかを取得する
     */
    val hasExternalStorage: Boolean

    /**
     * 本を保存できる外部ストレージ（端末内と SD カード）ごとのアプリ用ディレクトリを取得する
     */
    val externalStorages: List<File>

    /**
     * プロダクト ID を取得する
     */
    suspend fun getProductId(): ProductId

    /**
     * アプリの外部ストレージベースディレクトリを取得する
     */
    suspend fun getExternalStorageBaseDirectory(): File?

    /**
     * 外部ストレージベースディレクトリの使用量（バイト）を取得する
     */
    suspend fun getExternalStorageUsedByte(): Long

    /**
     * 外部ストレージベースディレクトリを変更する。保存済みの本は新しいディレクトリへ移動する
     *
     * @param oldBaseDir 現在のベースディレクトリ
     * @param newBaseDir 新しいベースディレクトリ
     */
    suspend fun changeExternalStorageBaseDirectory(oldBaseDir: File, newBaseDir: File)

    /**
     * 指定したプロダクトのディレクトリを取得する
     *
     * @param productKey プロダクトキー
     */
    suspend fun getProductDirectory(productKey: ProductKey): File

    /**
     * コンテンツの一時キャッシュ用ディレクトリを作成する
     *
     * @param productKey プロダクトキー
     */
    suspend fun createCacheDirectory(productKey: ProductKey): File

    /**
     * コンテンツの画像キャッシュ用ディレクトリを作成する
     *
     * @param productKey プロダクトキー
     */
    suspend fun createImageCacheDirectory(productKey: ProductKey): File

    /**
     * コンテンツのインクリメンタルデータベースを解凍する
     */
    suspend fun extractIncrementalDatabase()

    /**
     * 本棚の選択フォルダーを取得する
     */
    suspend fun getBookshelfSelectedFolderId(): FolderId?

    /**
     * 本棚の選択フォルダーを更新する
     */
    suspend fun setBookshelfSelectedFolderId(id: FolderId?)

    /**
     * 本棚の本の表示形式を取得する
     */
    suspend fun getBookshelfBookDisplayMode(): BookDisplayMode?

    /**
     * 本棚の本の表示形式を更新する
     */
    suspend fun setBookshelfBookDisplayMode(mode: BookDisplayMode)

    /**
     * 選択中のタブを取得する
     */
    suspend fun getLastSelectedTab(): TabItem?

    /**
     * 選択中のタブを更新する
     */
    suspend fun setLastSelectedTab(tab: TabItem)

    /**
     * ストアタブ確認ダイアログの「今後表示しない」を取得する
     */
    suspend fun getIsStoreTabConfirmDoNotShowAgainEnabled(): Boolean

    /**
     * ストアタブ確認ダイアログの「今後表示しない」を更新する
     */
    suspend fun setIsStoreTabConfirmDoNotShowAgainEnabled(isEnabled: Boolean)

    /**
     * アンケートリンクを取得する
     */
    fun getEnqueteLink(): StateFlow<EnqueteLink?>
}
