package com.jalvovan.infra.repository

import com.jalvovan.domain.data.DisplayIndexFull
import com.jalvovan.domain.data.FullTextSearchResult2
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.FullTextAndPageDao
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * All database reads run on the injected coroutineContext.
 */
class TodoRepositoryImpl constructor(
    private val sharedPreference: SharedPreference,
    private val productDatabase: ProductDatabase,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext
) : TodoRepository, ProductIdProvidable {

    /**
     * A missing database file or missing tables give an empty list, not an error, so callers see
     * the same result as a search with no hits.
     */
    override suspend fun fullTextSearch(productKey: ProductKey, word: String): List<FullTextSearchResult2> = withContext(coroutineContext) {
        val dbFile = pathProvider.getDatabaseFilePath(productKey)
        if (!dbFile.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext listOf()
        }

        val fullTextAndPageDao = productDatabase.fullTextAndPageDao(dbFile.absolutePath)
        if (fullTextAndPageDao == null) {
            Timber.w("some table is not found. ${FullTextAndPageDao.requiredTableNames}.  productKey: ${productKey.value}")
            return@withContext listOf()
        }

        // Rows whose toModel() returns null are dropped, so the result can hold fewer items than
        // the query matched.
        fullTextAndPageDao.getEntities(word).map { it.toModel() }.filterNotNull()
    }

    override suspend fun fullTextSearchForFunsai(productKey: ProductKey, kanji: String, kana: String, limit: Int, offset: Int): List<DisplayIndexFull> = withContext(coroutineContext) {
        val dbFile = pathProvider.getDatabaseFilePath(productKey)
        if (!dbFile.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext listOf()
        }

        val displayIndexFullDao = productDatabase.displayIndexFullDao(dbFile.absolutePath)
        if (displayIndexFullDao == null) {
            Timber.w("DisplayIndexFull table is not found. productKey: ${productKey.value}")
            return@withContext listOf()
        }

        // Partial matching is used unless the preference is explicitly off
        val useLikeSearch = getSharedPreference().getIsPartialMatchSearchOn(productKey) != false
        // limit and offset go to the DAO unchanged for paging; unlike fullTextSearch, no rows are
        // filtered out afterwards.
        displayIndexFullDao.getEntities(kanji, kana, useLikeSearch, limit, offset).map { it.toModel() }
    }

}
