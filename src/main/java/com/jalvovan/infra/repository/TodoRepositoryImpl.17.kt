package com.jalvovan.infra.repository

import com.jalvovan.domain.data.FtsSearchResult
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.FtsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextDao
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * All database work runs on the injected coroutineContext rather than the caller's.
 */
class TodoRepositoryImpl(
    private val productDatabase: ProductDatabase,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext,
) : TodoRepository, ProductIdProvidable {

    // Full-text search over the product database file; returns an empty list when the file
    // or one of the required tables is missing.
    override suspend fun searchForFts(
        productKey: ProductKey,
        kanji: String,
        kana: String,
        bigCategory: String,
        middleCategory: String,
        limit: Int,
        offset: Int
    ): List<FtsSearchResult> = withContext(coroutineContext) {
        val databasePath = pathProvider.getDatabaseFilePath(productKey)
        // Checked before requesting a DAO, so a missing file gets its own log message, apart from
        // a file that lacks tables.
        if (!databasePath.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext emptyList()
        }
        val dao = productDatabase.ftsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextDao(databasePath.absolutePath)
        if (dao == null) {
            Timber.w("some table is not found. ${FtsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextDao.requiredTableNames}.  productKey: $productKey")
            return@withContext emptyList()
        }
        // The anchor text table and rank column are checked per file, so getEntities can shape its
        // query to what this database actually contains.
        val containsAnchorText = productDatabase.hasAnchorTextTable(databasePath.absolutePath)
        val containsRank = productDatabase.hasDisplayIndexTableRankColumn(databasePath.absolutePath)
        return@withContext dao.getEntities(
            kanji, kana, bigCategory, middleCategory, limit, offset, containsAnchorText, containsRank
        ).map { entity ->
            entity.toModel()
        }
    }

}
