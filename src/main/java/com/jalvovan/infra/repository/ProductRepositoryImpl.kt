/*
 * Stores and reads per-product settings, folders and content ordering for the app, backed by
 * shared preferences, the user-info Room database and the app database's contents table. Each
 * public method switches to the injected coroutine context before doing its work. Preferences hold
 * the launch key, the hidden set and the search-excluded set, and the visibility and search
 * methods rewrite those sets in full. Folder membership and order live in database join rows.
 * Multi-step writes run inside one Room transaction, using DAOs taken from the database itself.
 */
package com.jalvovan.infra.repository

import android.content.Context
import androidx.room.withTransaction
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.Folder
import com.jalvovan.domain.data.FolderContentSelectionItem
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.ProductRepository
import com.jalvovan.infra.database.userinfo.UserInfoDatabase
import com.jalvovan.infra.database.userinfo.dao.ContentsDao
import com.jalvovan.infra.database.userinfo.dao.ContentsDirectoryDao
import com.jalvovan.infra.database.userinfo.dao.ContentsJoinContentsDirectoryDao
import com.jalvovan.infra.database.userinfo.dao.ContentsJoinContentsDirectoryJoinDirectoryDao
import com.jalvovan.infra.database.userinfo.dao.DirectoryDao
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.ProductIdProvidable
import com.jalvovan.infra.utility.getProductId
import com.jalvovan.infra.utility.toLicenseKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * The overridden context and sharedPreference satisfy ProductIdProvidable, whose getProductId is
 * used by the license check.
 */
class ProductRepositoryImpl @Inject constructor(
    @ApplicationContext override val context: Context,
    private val coroutineContext: CoroutineContext,
    val userInfoDatabase: UserInfoDatabase,
    private val contentsDao: ContentsDao,
    private val contentsJoinContentsDirectoryDao: ContentsJoinContentsDirectoryDao,
    private val contentsJoinContentsDirectoryJoinDirectoryDao: ContentsJoinContentsDirectoryJoinDirectoryDao,
    private val contentsDirectoryDao: ContentsDirectoryDao,
    private val directoryDao: DirectoryDao,
    override val sharedPreference: SharedPreference,
    private val appContentsDao: com.jalvovan.infra.database.app.dao.ContentsDao
) : ProductRepository, ProductIdProvidable {
    /**
     * A license is valid only when the derived key matches the stored one.
     */
    override suspend fun isLicenseValid(productKey: ProductKey): Boolean = withContext(coroutineContext) {
        // Only the first contents row for the key is checked, and a key with no row is never
        // valid.
        val contentsEntity = contentsDao.getContents(productKey.value).firstOrNull() ?: return@withContext false
        // Without a mask no key can be derived, so a null or empty mask counts as invalid.
        if (contentsEntity.mask.isNullOrEmpty()) return@withContext false

        // The product id comes from ProductIdProvidable and is combined with the row's mask to
        // rebuild the expected license key.
        val productId = getProductId()
        return@withContext productId.toLicenseKey(contentsEntity.mask) == contentsEntity.licenseKey
    }

    override suspend fun getStartupContent(): Content? {
        return withContext(coroutineContext) {
            // This is null when no launch key is saved or no contents row of the user's books (the
            // ones the setting lists) matches it.
            val productKey = sharedPreference.getProductKeyForLaunchApp()?.value ?: return@withContext null
            // A missing system code also yields null, because the lookup in the app database's
            // contents table needs both the system code and the product key.
            val systemCode = sharedPreference.getSystemCode()?.value ?: return@withContext null
            return@withContext appContentsDao.getContents(systemCode, productKey).firstOrNull()?.toModel()
        }
    }

    override suspend fun setStartupContent(productKey: ProductKey?): Unit = withContext(coroutineContext) {
        sharedPreference.setProductKeyForLaunchApp(productKey)
    }

    override suspend fun getHiddenProductKeys(): Set<ProductKey> = withContext(coroutineContext) {
        sharedPreference.getHiddenApps()
    }

    override suspend fun updateProductVisibility(productKey: ProductKey, isVisible: Boolean): Unit = withContext(coroutineContext) {
        // This reads the whole hidden set, changes it in a copy and writes the whole set back.
        val hiddenApps = sharedPreference.getHiddenApps().toMutableSet()
        // When the key is already in the wanted state, neither branch runs and the unchanged set
        // is still written back.
        when {
            isVisible && hiddenApps.contains(productKey) -> {
                hiddenApps.remove(productKey)
            }
            isVisible.not() && hiddenApps.contains(productKey).not() -> {
                hiddenApps.add(productKey)
            }
        }
        sharedPreference.setHiddenApps(hiddenApps)
    }

    override suspend fun getSearchExcludedProductKeys(): Set<ProductKey> = withContext(coroutineContext) {
        sharedPreference.getNotSearchApps()
    }

    /**
     * This works like updateProductVisibility, but a true excludes adds the key to the not-search
     * set.
     */
    override suspend fun updateSearchExclude(productKey: ProductKey, excludes: Boolean): Unit = withContext(coroutineContext) {
        val result = sharedPreference.getNotSearchApps().toMutableSet()

        when {
            excludes && result.contains(productKey).not() -> {
                result.add(productKey)
            }
            excludes.not() && result.contains(productKey) -> {
                result.remove(productKey)
            }
        }
        // The set is written back even when no branch changed it.
        sharedPreference.setNotSearchApps(result)
    }

    override suspend fun getFolderContents(folderId: FolderId): List<Content> = withContext(coroutineContext) {
        contentsJoinContentsDirectoryDao.getContentsJoinContentsDirectoryEntities(folderId.value.toInt()).map { it.toModel() }
    }

    /**
     * Here from and to are positions in the folder's visible list, which leaves out hidden
     * products. With A,B,C,D in the folder, B hidden, from=0 and to=2, the visible list A,C,D
     * becomes C,D,A and gets orders 0,1,2, and B then gets order 3.
     */
    override suspend fun updateFolderContentsOrder(
        folderId: FolderId,
        from: Int,
        to: Int
    ): Unit = withContext(coroutineContext) {
        // The hidden set is read from preferences before the transaction starts, so it is not part
        // of the database transaction.
        val hiddenProductKeys = sharedPreference.getHiddenApps()

        // Running every updateOrder in one transaction means a partial renumbering is never
        // committed.
        userInfoDatabase.withTransaction {
            // These local DAOs shadow the injected ones, so the calls inside the transaction go
            // through the database instance that owns it.
            val contentsJoinContentsDirectoryDao = userInfoDatabase.contentsJoinContentsDirectoryDao()
            val contentsDirectoryDao = userInfoDatabase.contentsDirectoryDao()

            // Rows with a null productKey are dropped and do not take an order slot.
            val currentPinnedProductKeys =
                contentsJoinContentsDirectoryDao
                    .getContentsJoinContentsDirectoryEntities(folderId.value.toInt())
                    .mapNotNull { it.productKey }.map { ProductKey(it) }

            val visiblePinnedProductKeys =
                currentPinnedProductKeys
                    .filter { hiddenProductKeys.contains(it).not() }
                    .toMutableList()

            visiblePinnedProductKeys.apply {
                // removeAt runs first, so to indexes the shortened list. An index outside the list
                // throws before any order is written.
                add(to, removeAt(from))
            }

            // Visible products are renumbered from 0 in their new order.
            visiblePinnedProductKeys.forEachIndexed { index, productKey ->
                contentsDirectoryDao.updateOrder(folderId.value.toInt(), productKey.value, index)
            }

            // Remaining contents of the folder are ordered after the visible ones
            contentsJoinContentsDirectoryDao
                .getContents(folderId.value.toInt())
                .mapNotNull { it.productKey }
                .map { ProductKey(it) }
                .filter { visiblePinnedProductKeys.contains(it).not() }
                .forEachIndexed { index, productKey ->
                    contentsDirectoryDao.updateOrder(folderId.value.toInt(), productKey.value, visiblePinnedProductKeys.size + index)
                }
        }
    }

    /**
     * This returns null when no directory row has the id.
     */
    override suspend fun getFolder(id: FolderId): Folder? = withContext(coroutineContext) {
        directoryDao.getEntity(id.value.toInt())?.toModel()
    }

    override suspend fun getFolders(): List<Folder> = withContext(coroutineContext) {
        directoryDao.getAll().map { it.toModel() }
    }

    /**
     * Both incrementOrder calls run before the insert at order 0. The new folder takes position 0
     * without sharing it with an existing row, and the transaction keeps the shift and the insert
     * together.
     */
    override suspend fun createFolder(name: String): Unit = withContext(coroutineContext) {
        userInfoDatabase.withTransaction {
            val contentsDao = userInfoDatabase.contentsDao()
            val directoryDao = userInfoDatabase.directoryDao()
            contentsDao.incrementOrder()
            directoryDao.incrementOrder()
            directoryDao.insert(name, 0)
        }
    }

    override suspend fun deleteFolder(id: FolderId): Unit = withContext(coroutineContext) {
        directoryDao.deleteDirectory(id.value.toInt())
    }

    override suspend fun updateFolderName(id: FolderId, name: String): Unit = withContext(coroutineContext) {
        directoryDao.updateTitle(id.value.toInt(), name)
    }

    override suspend fun getFolderContentSelectionItems(folderId: FolderId): List<FolderContentSelectionItem> = withContext(coroutineContext) {
        contentsJoinContentsDirectoryJoinDirectoryDao.getEntities(folderId.value.toInt()).map { it.toModel() }
    }

    /**
     * This adds a join row linking the product to the folder and sets no order value.
     */
    override suspend fun addContentIntoFolder(productKey: ProductKey, folderId: FolderId): Unit = withContext(coroutineContext) {
        contentsDirectoryDao.insert(folderId.value.toInt(), productKey.value)
    }

    override suspend fun removeContentFromFolder(productKey: ProductKey, folderId: FolderId): Unit = withContext(coroutineContext) {
        contentsDirectoryDao.delete(folderId.value.toInt(), productKey.value)
    }
}
