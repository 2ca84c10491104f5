package com.jalvovan.infra.repository

import com.jalvovan.domain.data.Info
import com.jalvovan.domain.data.Link
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.WordRect
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

// Each query opens the product's database file and returns an empty or false result
// when the file or the table is missing.
class TodoRepositoryImpl(
    private val productDatabase: ProductDatabase,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext,
) : TodoRepository,
    ProductIdProvidable {
    /**
     * All file and database work runs on the injected coroutineContext, not the caller's, so each
     * query switches context before touching the disk.
     */
    override suspend fun getLinks(
        productKey: ProductKey,
        page: Int,
        isLauncherLink: Boolean
    ): List<Link> = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)

        // The file is checked before the DAO is requested, so a missing database gives an empty
        // list and a warning.
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        // A null DAO means the file exists but has no link table, and it is treated like a missing
        // file.
        val dao = productDatabase.linkDao(databaseFile.absolutePath)
        if (dao == null) {
            Timber.w("Link table is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        dao.getEntities(page, isLauncherLink).map { it.toModel() }
    }

    override suspend fun getWordRects(
        productKey: ProductKey,
        page: Int,
        word: String,
    ): List<WordRect> = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)

        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        val dao = productDatabase.wordRectDao(databaseFile.absolutePath)
        if (dao == null) {
            Timber.w("WordRect table is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        // Page and word go to the DAO unchanged, and any filtering happens there.
        dao.getEntities(page, word).map { it.toModel() }
    }

    /**
     * No page argument here, so every info row in the file is returned.
     */
    override suspend fun getInfos(productKey: ProductKey): List<Info> = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)

        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        val dao = productDatabase.infoDao(databaseFile.absolutePath)
        if (dao == null) {
            Timber.w("Info table is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        dao.getEntities().map { it.toModel() }
    }

    override suspend fun fullTextExists(productKey: ProductKey): Boolean =
        withContext(coroutineContext) {
            val databaseFile = pathProvider.getDatabaseFilePath(productKey)

            if (!databaseFile.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext false
            }

            val dao = productDatabase.fullTextDao(databaseFile.absolutePath)
            if (dao == null) {
                Timber.w("FullText table is not found. productKey: $productKey")
                return@withContext false
            }

            // An existing but empty full-text table also yields false, so callers cannot tell it
            // apart from a missing file or table.
            dao.getCount() > 0
        }

}
