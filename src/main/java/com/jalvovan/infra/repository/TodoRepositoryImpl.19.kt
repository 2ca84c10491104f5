package com.jalvovan.infra.repository

import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Lookups run on the injected coroutineContext rather than the caller's context.
 */
class TodoRepositoryImpl(
    override val sharedPreference: SharedPreference,
    private val productDatabase: ProductDatabase,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext,
) : TodoRepository, ProductIdProvidable {

    /**
     * Reads the search and display indexes of the product database and
     * returns the display entries that match [kana].
     */
    override suspend fun searchForKoujien_JMMy_Vg(productKey: String, kana: String): List<DisplayIndex> =
        withContext(coroutineContext) {
            val file = pathProvider.getDatabaseFilePath_eomwAbI(productKey)
            // A missing database, search table or display table all yield an empty list with a
            // warning, never an exception.
            if (!file.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext emptyList()
            }

            val searchIndexDao = productDatabase.searchIndexDao(file.absolutePath)
            if (searchIndexDao == null) {
                Timber.w("SearchIndex table is not found. productKey: $productKey")
                return@withContext emptyList()
            }

            val displayIndexDao = productDatabase.displayIndexDao(file.absolutePath)
            if (displayIndexDao == null) {
                Timber.w("DisplayIndex table is not found. productKey: $productKey")
                return@withContext emptyList()
            }

            // Partial match stays on unless the preference is explicitly false.
            val isPartialMatchSearchOn = sharedPreference.getIsPartialMatchSearchOn_eomwAbI(productKey) != false

            // distinct drops only identical CSV strings, so "1,2" and "2,3" still give [1, 2, 2,
            // 3]; an empty uidCsv yields one "" entry.
            val uids = searchIndexDao.getEntities(kana, isPartialMatchSearchOn)
                .mapNotNull { it.uidCsv }
                .distinct()
                .flatMap { it.split(",") }
            // Skips the display query when no search row carries UIDs.
            if (uids.isEmpty()) {
                return@withContext emptyList()
            }

            displayIndexDao.getEntities(uids).map { it.toDisplayIndex() }
        }
}
