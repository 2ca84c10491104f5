package com.jalvovan.infra.repository

import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.DisplayIndexInFullTextInDrugUtilGDao
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextDao
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

class TodoRepositoryImpl(
    private val productDatabase: ProductDatabase,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext
) : TodoRepository, ProductIdProvidable {

    /**
     * Returns null when the database file or a required table is missing, or when no table yields
     * a row.
     */
    override suspend fun getDisplayIndex(
        productKey: ProductKey,
        isTodayDrugTherapy: Boolean,
        kuid: String?,
        pageAnchor: String?
    ): DisplayIndex? = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext null
        }

        // Only a kuid starting with "k" (any case) on the today-drug-therapy path is looked up
        // here. If no row is found, lookup falls through to the later tables, but a missing table
        // ends the search with null.
        if (isTodayDrugTherapy && kuid?.lowercase()?.startsWith("k") == true) {
            val dao = productDatabase.displayIndexInFullTextInDrugUtilGDao(databaseFile.absolutePath)
            if (dao == null) {
                Timber.w("some table is not found. ${DisplayIndexInFullTextInDrugUtilGDao.requiredTableNames}.  productKey: $productKey")
                return@withContext null
            }
            dao.getEntity(kuid)?.let {
                return@withContext it.toDisplayIndex()
            }
        }

        // If the full-text table exists but has no row, lookup still falls through to the plain
        // display index table.
        if (productDatabase.hasFullTextTable(databaseFile.absolutePath)) {
            val dao = productDatabase.displayIndexJoinFullTextDao(databaseFile.absolutePath)
            if (dao == null) {
                Timber.w("some table is not found. ${DisplayIndexJoinFullTextDao.requiredTableNames}.  productKey: $productKey")
                return@withContext null
            }

            if (!pageAnchor.isNullOrEmpty()) {
                // pageAnchor での検索で見つからない場合は kuid のみの検索を行う
                dao.getEntity(kuid.orEmpty(), pageAnchor)?.let {
                    return@withContext it.toDisplayIndex()
                }
            }
            // A null kuid is queried as an empty string.
            dao.getEntity(kuid.orEmpty())?.let {
                return@withContext it.toDisplayIndex()
            }
        }

        val dao = productDatabase.displayIndexDao(databaseFile.absolutePath)
        if (dao == null) {
            Timber.w("DisplayIndex table is not found. productKey: $productKey")
            return@withContext null
        }

        if (!pageAnchor.isNullOrEmpty()) {
            dao.getEntity(kuid.orEmpty(), pageAnchor)?.let {
                return@withContext it.toDisplayIndex()
            }
        }
        // In the plain table, the first match wins: exact anchor, then a visible row, then anchor
        // zero, then any row for the kuid.
        dao.getEntityForVisible(kuid.orEmpty())?.let {
            return@withContext it.toDisplayIndex()
        }
        dao.getEntityForPageAnchorZero(kuid.orEmpty())?.let {
            return@withContext it.toDisplayIndex()
        }
        dao.getEntity(kuid.orEmpty())?.let {
            return@withContext it.toDisplayIndex()
        }

        return@withContext null
    }

    override suspend fun isTrialUid(productKey: ProductKey, uid: String?): Boolean = withContext(coroutineContext) {
        val databaseFile = pathProvider.getTrialDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext false
        }

        val dao = productDatabase.invalidUidDao(databaseFile.absolutePath) ?: run {
            Timber.w("DrugList table is not found. productKey: $productKey")
            return@withContext false
        }

        // A missing file or table counts as not trial instead of failing.
        return@withContext dao.getEntity(uid)?.uid != null
    }
}
