package com.jalvovan.infra.repository

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.StedmanSearchResult
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextDao
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class TodoRepositoryImpl(
    private val productDatabase: ProductDatabase,
    override val sharedPreference: SharedPreference,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext
) : TodoRepository, ProductIdProvidable {

    /**
     * Runs on the injected context. A missing database file or missing table is logged and gives
     * an empty list, so callers cannot tell it apart from a search with no hits.
     */
    override suspend fun searchForStedman(
        productKey: ProductKey,
        kanji: String,
        limit: Int,
        offset: Int
    ): List<StedmanSearchResult> = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        val databaseName = databaseFile.absolutePath

        val ftsIndexDao = productDatabase.ftsIndexDao(databaseName)
        if (ftsIndexDao == null) {
            Timber.w("FTSIndex table is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        // Partial match is on unless the preference is explicitly false
        val isPartialMatchSearchOn = sharedPreference.getIsPartialMatchSearchOn(productKey) != false
        // Limit and offset page the full-text rows, and the result has exactly one entry per row
        // returned here.
        val ftsEntities = ftsIndexDao.getEntities(kanji, isPartialMatchSearchOn, limit, offset)
        if (ftsEntities.isEmpty()) {
            return@withContext emptyList()
        }

        val displayIndexJoinFullTextDao = productDatabase.displayIndexJoinFullTextDao(databaseName)
        if (displayIndexJoinFullTextDao == null) {
            Timber.w("some table is not found. ${DisplayIndexJoinFullTextDao.requiredTableNames}.  productKey: $productKey")
            return@withContext emptyList()
        }

        // Null uids are dropped and duplicates removed, so the join query receives each uid once.
        val uids = ftsEntities.mapNotNull { it.uid }.distinct()

        val displayIndexJoinFullTextEntities = displayIndexJoinFullTextDao.getEntities(uids)
        // Each full-text row, in its original order, is built against the whole joined list.
        ftsEntities.map { it.toStedmanSearchResult(displayIndexJoinFullTextEntities) }
    }
}
