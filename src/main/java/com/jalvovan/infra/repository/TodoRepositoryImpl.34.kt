package com.jalvovan.infra.repository

import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Each operation resolves the database file for the given product key and runs on the injected
 * coroutine context.
 */
class TodoRepositoryImpl(
    private val productDatabase: ProductDatabase,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext,
) : TodoRepository, ProductIdProvidable {

    override suspend fun getNextDisplayIndex(
        productKey: ProductKey,
        uid: String,
        lineNumber: Int?,
        isNext: Boolean,
    ): DisplayIndex? = withContext(coroutineContext) {
        // Returns null when the file, the DisplayIndex table, the entry or its line number is
        // absent; only the first two cases are logged.
        val dbPath = pathProvider.getDatabaseFilePath(productKey)
        if (!dbPath.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext null
        }

        val displayIndex = productDatabase.displayIndexDao(dbPath.absolutePath)
            ?: run {
                Timber.w("DisplayIndex table is not found. productKey: $productKey")
                return@withContext null
            }

        // Column presence is checked on every call because it can differ between database files,
        // and the same flags go to both lookups.
        val hasPageAnchor = productDatabase.hasDisplayIndexTablePageAnchorColumn(
            dbPath = dbPath.absolutePath
        )
        val hasVisible = productDatabase.hasDisplayIndexTableVisibleColumn(
            dbPath = dbPath.absolutePath
        )

        // The first lookup only supplies the entry's line number; the second returns the neighbour
        // in the direction chosen by isNext.
        val entity = displayIndex.getEntity(uid, hasPageAnchor, hasVisible) ?: return@withContext null
        val lineNumberValue = entity.lineNumber ?: return@withContext null
        val nextEntity = displayIndex.getEntity(uid, lineNumberValue, hasPageAnchor, hasVisible, isNext)
        nextEntity?.toDisplayIndex()
    }

    override suspend fun sortNewDrugBig(productKey: ProductKey, from: Int, to: Int): Unit = withContext(coroutineContext) {
        val dbPath = pathProvider.getDatabaseFilePath(productKey)
        // A missing file or table ends the call without an error, leaving only the warning.
        if (!dbPath.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext
        }

        val dao = productDatabase.bigOrderDao(dbPath = dbPath.absolutePath)
        if (dao == null) {
            Timber.w("BigOrder table is not found. productKey: $productKey")
            return@withContext
        }

        dao.updateNum(from, to)
    }

    override suspend fun hasUidExchangeTable(productKey: ProductKey): Boolean =
        withContext(coroutineContext) {
            val dbPath = pathProvider.getDatabaseFilePath(productKey)
            if (!dbPath.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext false
            }

            productDatabase.hasUidExchangeTable(dbPath = dbPath.absolutePath)
        }

    @Deprecated("use Book.isInstalled")
    override suspend fun isInstalled(productKey: ProductKey): Boolean = withContext(coroutineContext) {
        // Checks only the product directory, not the database file the other operations use.
        pathProvider.getProductDirectory(productKey).exists()
    }
}
