package com.jalvovan.infra.repository

import com.jalvovan.domain.data.FullTextSearchResult
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.UgramSearchResult
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextDao
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextJoinAnchorTextInUgramDao
import com.jalvovan.infra.database.product.dao.FullTextJoinDisplayIndexDao
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

// Search queries of the repository: ugram search and full-text search,
// which look up the product database file and run the matching DAO queries on a coroutine context.
class TodoRepositoryImpl(
    val sharedPreference: SharedPreference,
    private val productDatabase: ProductDatabase,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext
) : TodoRepository, ProductIdProvidable {

    override suspend fun searchForUgram(
        productKey: ProductKey,
        kana: String?,
        limit: Int,
        offset: Int,
    ): List<UgramSearchResult> = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        // A missing database file also yields an empty list, so callers cannot tell it apart from
        // a search with no matches.
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext listOf()
        }
        // A null kana lists display-index entries with limit and offset only; a non-null kana
        // filters through the joined anchor-text query.
        return@withContext if (kana != null) {
            val dao =
                productDatabase.displayIndexJoinFullTextJoinAnchorTextInUgramDao(databaseFile.absolutePath)
            // A null DAO means the file lacks a required table; the search then returns an empty
            // list instead of throwing.
            if (dao == null) {
                Timber.w("some table is not found. ${DisplayIndexJoinFullTextJoinAnchorTextInUgramDao.requiredTableNames}.  productKey: $productKey")
                return@withContext listOf()
            }
            // A product with no stored preference defaults to partial-match search.
            val isPartialMatchSearchOn = sharedPreference.getIsPartialMatchSearchOn(productKey) ?: true
            // The anchor-text table and rank column are probed on this file and passed to the
            // query, so one DAO serves files with either schema.
            val hasAnchorTextTable = productDatabase.hasAnchorTextTable(databaseFile.absolutePath)
            val hasRankColumn = productDatabase.hasDisplayIndexTableRankColumn(databaseFile.absolutePath)
            dao.getEntities(kana, isPartialMatchSearchOn, limit, offset, hasAnchorTextTable, hasRankColumn)
                .map { it.toModel() }
        } else {
            val dao = productDatabase.displayIndexJoinFullTextDao(databaseFile.absolutePath)
            if (dao == null) {
                Timber.w("some table is not found. ${DisplayIndexJoinFullTextDao.requiredTableNames}.  productKey: $productKey")
                return@withContext listOf()
            }
            dao.getEntities(limit, offset).map { it.toUgramSearchResult() }
        }
    }

    override suspend fun fullTextSearch(
        productKey: ProductKey,
        kanji: String,
        kana: String,
        limit: Int,
        offset: Int
    ): List<FullTextSearchResult> = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext listOf()
        }
        val dao =
            productDatabase.fullTextJoinDisplayIndexDao(databaseFile.absolutePath)
        if (dao == null) {
            Timber.w("some table is not found. ${FullTextJoinDisplayIndexDao.requiredTableNames}.  productKey: $productKey")
            return@withContext listOf()
        }
        // The default matches searchForUgram: no stored setting means partial match.
        val isPartialMatchSearchOn =
            sharedPreference.getIsPartialMatchSearchOn(productKey) ?: true
        dao.getEntities(kanji, kana, isPartialMatchSearchOn, limit, offset).map { it.toFullTextSearchResult() }
    }

}
