package com.jalvovan.infra.repository

import com.jalvovan.domain.data.NgramSearchResult
import com.jalvovan.domain.data.PciSearchResult
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextDao
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextInNgramDao
import com.jalvovan.infra.database.product.entity.DisplayIndexJoinFullTextEntity
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

class TodoRepositoryImpl(
    private val sharedPreference: SharedPreference,
    private val productDatabase: ProductDatabase,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext
): TodoRepository, ProductIdProvidable {

    /**
     * Returns an empty list rather than throwing when the database file or its required tables are
     * missing; each case is only logged as a warning.
     */
    override suspend fun searchForNgram(
        productKey: ProductKey,
        kana: String?,
        limit: Int,
        offset: Int
    ): List<NgramSearchResult> {
        // File and database access run on the injected context, not on the caller's.
        return withContext(coroutineContext) {
            val dbFile = pathProvider.getDatabaseFilePath(productKey)
            if (!dbFile.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                // Exits only the withContext block, so this empty list becomes the function's
                // result.
                return@withContext emptyList()
            }
            val entities: List<DisplayIndexJoinFullTextEntity> =
                if (kana != null) {
                    // Any non-null kana, even an empty string, takes the ngram path; only null
                    // lists rows unfiltered.
                    val dao = productDatabase.displayIndexJoinFullTextInNgramDao(dbFile.absolutePath)
                        ?: run {
                            Timber.w("some table is not found. ${DisplayIndexJoinFullTextInNgramDao.requiredTableNames}.  productKey: $productKey")
                            return@withContext emptyList()
                        }
                    // Partial match is on unless it is explicitly turned off
                    val isPartialMatch = getSharedPreference().getIsPartialMatchSearchOn(productKey) ?: true
                    // Limit and offset are passed through unchanged for paging.
                    dao.getEntities(kana, isPartialMatch, limit, offset)
                } else {
                    val dao = productDatabase.displayIndexJoinFullTextDao(dbFile.absolutePath)
                        ?: run {
                            Timber.w("some table is not found. ${DisplayIndexJoinFullTextDao.requiredTableNames}.  productKey: $productKey")
                            return@withContext emptyList()
                        }
                    dao.getEntities(limit, offset)
                }

            entities.map { it.toNgramSearchResult() }
        }
    }

    /**
     * Results are empty, not an error, when the database file or tables are missing, as in
     * searchForNgram.
     */
    override suspend fun searchForPci(
        productKey: ProductKey,
        kanji: String,
        kana: String,
        bigCategory: String,
        middleCategory: String,
        limit: Int,
        offset: Int
    ): List<PciSearchResult> {
        return withContext(coroutineContext) {
            val dbFile = pathProvider.getDatabaseFilePath(productKey)
            if (!dbFile.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext emptyList()
            }
            // Always uses the non-ngram DAO, so it needs only that DAO's tables, even though kana
            // is matched here too.
            val dao = productDatabase.displayIndexJoinFullTextDao(dbFile.absolutePath)
                ?: run {
                    Timber.w("some table is not found. ${DisplayIndexJoinFullTextDao.requiredTableNames}.  productKey: $productKey")
                    return@withContext emptyList()
                }
            // Partial match is on unless it is explicitly turned off
            val isPartialMatch = getSharedPreference().getIsPartialMatchSearchOn(productKey) ?: true
            val entities = dao.getEntities(
                kanji,
                kana,
                bigCategory,
                middleCategory,
                isPartialMatch,
                limit,
                offset
            )
            entities.map { it.toPciSearchResult() }
        }
    }

}
