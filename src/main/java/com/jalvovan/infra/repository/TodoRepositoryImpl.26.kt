package com.jalvovan.infra.repository

import com.jalvovan.domain.data.ImportantWord
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

// Reads category, important word and exchange data from the product database on the given context.
internal class TodoRepositoryImpl(
    private val productDatabase: ProductDatabase,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext
) : TodoRepository, ProductIdProvidable {

    override suspend fun getMiddleCategories(productKey: ProductKey, bigCategory: String): List<String> = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        // A missing database file yields an empty list rather than an error, so callers cannot
        // tell a missing product database from one with no categories.
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        // A null DAO means the table is absent from this file; it is logged and treated like a
        // missing file.
        val displayIndexDao = productDatabase.displayIndexDao(databaseFile.absolutePath) ?: kotlin.run {
            Timber.w("DisplayIndex table is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        displayIndexDao.getMiddleCategories(bigCategory)
    }

    override suspend fun getDetailCategories(productKey: ProductKey): List<String> = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        val detailColNameDao = productDatabase.detailColNameDao(databaseFile.absolutePath) ?: kotlin.run {
            Timber.w("DetailColName table is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        // Rows whose name is null are dropped, so the result can be shorter than the table.
        detailColNameDao.getAll().mapNotNull { it.name }
    }

    override suspend fun getImportantWord(productKey: ProductKey, uid: String): ImportantWord? = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext null
        }

        val importantWordDao = productDatabase.importantWordDao(databaseFile.absolutePath) ?: kotlin.run {
            Timber.w("ImportantWord table is not found. productKey: $productKey")
            return@withContext null
        }

        // Null both when the file or table is missing and when no entity has this uid.
        importantWordDao.getEntity(uid)?.toModel()
    }

    override suspend fun getExchangeTuid(productKey: ProductKey, tUid: String): String? = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext null
        }

        val exchangeDao = productDatabase.tuidExchangeDao(databaseFile.absolutePath) ?: kotlin.run {
            Timber.w("TUIDExchange table is not found. productKey: $productKey")
            return@withContext null
        }

        // Only the first matching entity is used. The uid comes from its map entry for the same
        // productKey that chose the database, so it is null if that key is absent.
        exchangeDao.getEntities(tUid).firstOrNull()?.productKeyAndUidPairs?.get(productKey)
    }

    override suspend fun getExchangeUid(productKey: ProductKey, targetProductKey: ProductKey, uid: String): String? = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext null
        }

        val exchangeDao = productDatabase.uidExchangeDao(databaseFile.absolutePath) ?: kotlin.run {
            Timber.w("UIDExchange table is not found. productKey: $productKey")
            return@withContext null
        }

        // The lookup uses targetProductKey but runs in productKey's database; only the first match
        // counts.
        exchangeDao.getEntities(targetProductKey, uid).firstOrNull()?.uid
    }
}
