package com.jalvovan.infra.repository

import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.DrugSearchResult
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextDao
import com.jalvovan.infra.database.product.dao.FullTextJoinDisplayIndexDao
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

class TodoRepositoryImpl(
    override val sharedPreference: SharedPreference,
    private val productDatabase: ProductDatabase,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext
) : TodoRepository, ProductIdProvidable {
    override suspend fun searchForDrug(
        productKey: ProductKey,
        bigCategory: String?,
        middleCategory: String,
        limit: Int,
        offset: Int
    ): List<DrugSearchResult> {
        // All file and database access runs in the injected context, not the caller's.
        return withContext(coroutineContext) {
            val file = pathProvider.getDatabaseFilePath(productKey)
            // A missing database yields an empty list rather than an error, so callers see the
            // same result as a search with no hits.
            if (!file.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext listOf<DrugSearchResult>()
            }

            // With a big category both categories are matched, otherwise only the middle one.
            if (bigCategory != null) {
                val dao = productDatabase.fullTextJoinDisplayIndexDao(file.absolutePath)
                // A null DAO means the tables this join needs are missing; the required names are
                // logged to help diagnose it.
                if (dao == null) {
                    val tableNames = FullTextJoinDisplayIndexDao.getRequiredTableNames()
                    Timber.w("some table is not found. $tableNames.  productKey: $productKey")
                    return@withContext listOf<DrugSearchResult>()
                }

                // Paging values are passed to the DAO unchanged.
                val result = dao.getEntities(
                    firstCategory = bigCategory,
                    secondCategory = middleCategory,
                    offset = offset,
                    limit = limit
                )

                return@withContext result.map {
                    it.toDrugSearchResult()
                }
            } else {
                val dao = productDatabase.displayIndexJoinFullTextDao(file.absolutePath)
                if (dao == null) {
                    val tableNames = DisplayIndexJoinFullTextDao.getRequiredTableNames()
                    Timber.w("some table is not found. $tableNames.  productKey: $productKey")
                    return@withContext listOf<DrugSearchResult>()
                }

                val result = dao.getEntitiesByMiddleCategory(
                    category = middleCategory,
                    offset = offset,
                    limit = limit
                )

                return@withContext result.map {
                    it.toDrugSearchResult()
                }
            }
        }
    }

    /**
     * Two-step lookup: the kana finds a uid list in a search index table, and those uids select
     * DisplayIndex rows.
     */
    override suspend fun searchForGenius(productKey: ProductKey, kana: String): List<DisplayIndex> {
        return withContext(coroutineContext) {
            val file = pathProvider.getDatabaseFilePath(productKey)
            if (!file.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext listOf<DisplayIndex>()
            }

            // The search index table depends on whether partial match search is on.
            val uid: String?
            val isPartialMatchSearchOn = sharedPreference.getIsPartialMatchSearchOn(productKey)
            // Compared with false so that only an explicit false uses ZenpouSearchIndex; any other
            // value, null included, uses SearchIndex.
            if (isPartialMatchSearchOn == false) {
                val dao = productDatabase.zenpouSearchIndexDao(file.absolutePath)
                if (dao == null) {
                    Timber.w("ZenpouSearchIndex table is not found. productKey: $productKey")
                    return@withContext listOf<DisplayIndex>()
                }
                uid = dao.getEntity(kana)?.uidCsv
            } else {
                val dao = productDatabase.searchIndexDao(file.absolutePath)
                if (dao == null) {
                    Timber.w("SearchIndex table is not found. productKey: $productKey")
                    return@withContext listOf<DisplayIndex>()
                }
                uid = dao.getEntity(kana)?.uidCsv
            }
            // If no index row matches the kana, the result is empty without a warning and
            // DisplayIndex is never opened.
            if (uid == null) return@withContext listOf<DisplayIndex>()

            val dao = productDatabase.displayIndexDao(file.absolutePath)
            if (dao == null) {
                Timber.w("DisplayIndex table is not found. productKey: $productKey")
                return@withContext listOf<DisplayIndex>()
            }

            // uidCsv holds comma-separated uids, so "12,34" becomes ["12", "34"] and fetches those
            // two DisplayIndex rows.
            val result = dao.getEntities(uid.split(",")).map { it.toDisplayIndex() }
            return@withContext result
        }
    }
}
