package com.jalvovan.infra.repository

import com.jalvovan.domain.data.IndexSearchResult
import com.jalvovan.domain.data.IndexSearchResult2
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextJoinAnchorTextDao
import com.jalvovan.infra.database.product.dao.RelatedJoinPageDao
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Reads the database file of each product. Every lookup returns an empty list when the file or a
 * required table is missing, and logs a warning instead of throwing. Callers therefore cannot tell
 * a missing database from no matches.
 */
class TodoRepositoryImpl(
    val sharedPreference: SharedPreference,
    private val productDatabase: ProductDatabase,
    private val pathProvider: PathProvider,

    private val coroutineContext: CoroutineContext
) : TodoRepository, ProductIdProvidable {

    /**
     * productKey: 商品キー
     * bigCategory: 頭カテゴリ
     */
    override suspend fun indexSearch(
        productKey: ProductKey,
        kanji: String,
        kana: String,
        bigCategory: String,
        middleCategory: String,
        limit: Int,
        offset: Int
    ): List<IndexSearchResult> {
        // All file and database access runs on the injected coroutineContext, not on the caller's
        // context.
        return withContext(coroutineContext) {
            val file = pathProvider.getDatabaseFilePath(productKey)
            if (!file.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext emptyList()
            }
            val path = file.absolutePath
            val dao = productDatabase.displayIndexJoinFullTextJoinAnchorTextDao(path)
            // A null DAO means the file lacks one of requiredTableNames. That case is treated the
            // same as a missing file.
            if (dao == null) {
                val tables = DisplayIndexJoinFullTextJoinAnchorTextDao.requiredTableNames
                Timber.w("some table is not found. $tables.  productKey: $productKey")
                return@withContext emptyList()
            }

            // Partial match is on unless the preference is explicitly false
            val isPartialMatch = sharedPreference.getIsPartialMatchSearchOn(productKey) != false
            // Product databases differ in schema, so the presence of the full-text table,
            // anchor-text table and rank column is checked on each call. The results are passed to
            // the query.
            val hasFullTextTable = productDatabase.hasFullTextTable(path)
            val hasAnchorTextTable = productDatabase.hasAnchorTextTable(path)
            val hasRank = productDatabase.hasDisplayIndexTableRankColumn(path)
            return@withContext dao.getEntities(
                kanji,
                kana,
                isPartialMatch,
                bigCategory,
                middleCategory,
                limit,
                offset,
                hasFullTextTable,
                hasAnchorTextTable,
                hasRank
            ).map { it.toModel() }
        }
    }

    /**
     * productKey: 商品キー
     * word: 検索単語
     */
    override suspend fun indexSearch(
        productKey: ProductKey,
        word: String
    ): List<IndexSearchResult2> {
        return withContext(coroutineContext) {
            val file = pathProvider.getDatabaseFilePath(productKey)
            if (!file.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext emptyList()
            }
            val path = file.absolutePath
            val dao = productDatabase.relatedJoinPageDao(path)
            if (dao == null) {
                val tables = RelatedJoinPageDao.requiredTableNames
                Timber.w("some table is not found. $tables.  productKey: $productKey")
                return@withContext emptyList()
            }
            // mapNotNull drops rows whose toModel() returns null, so the result can be shorter
            // than the rows the DAO returned.
            return@withContext dao.getEntities(word).mapNotNull { it.toModel() }
        }
    }

    override suspend fun getBigCategories(productKey: ProductKey): List<String> {
        return withContext(coroutineContext) {
            val file = pathProvider.getDatabaseFilePath(productKey)
            if (!file.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext emptyList()
            }
            val path = file.absolutePath
            // A null DAO here means the BigOrder table is absent.
            val dao = productDatabase.bigOrderDao(path)
            if (dao == null) {
                Timber.w("BigOrder table is not found. productKey: $productKey")
                return@withContext emptyList()
            }
            return@withContext dao.getAllCategories()
        }
    }

}
