package com.jalvovan.infra.repository

import com.jalvovan.domain.data.Keyword
import com.jalvovan.domain.data.Page
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Reads per-product tables from the database file that pathProvider gives for each key. No method
 * throws for an absent product: a missing file or table is logged, then gives 0, null or an empty
 * list. Callers therefore cannot tell "absent" from "empty".
 */
class TodoRepositoryImpl(
    private val productDatabase: ProductDatabase,
    private val pathProvider: PathProvider,
    override val coroutineContext: CoroutineContext
) : TodoRepository, ProductIdProvidable {

    /**
     * Runs on the injected context rather than the caller's.
     */
    override suspend fun getPageCount(productKey: ProductKey): Int = withContext(coroutineContext) {
        val file = pathProvider.getDatabaseFilePath(productKey)
        // Checked before asking for a DAO, so productDatabase is never asked to open a path that
        // does not exist.
        if (!file.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext 0
        }
        // A null DAO means the page table is missing. It is handled the same way as a missing
        // file.
        val pageDao = productDatabase.pageDao(file.absolutePath) ?: run {
            Timber.w("Page table is not found. productKey: ${productKey.value}")
            return@withContext 0
        }
        val count = pageDao.getCount()
        return@withContext count
    }

    override suspend fun getPage(productKey: ProductKey): Page? = withContext(coroutineContext) {
        val file = pathProvider.getDatabaseFilePath(productKey)
        if (!file.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext null
        }
        val pageDao = productDatabase.pageDao(file.absolutePath) ?: run {
            Timber.w("Page table is not found. productKey: ${productKey.value}")
            return@withContext null
        }
        val entity = pageDao.getEntity()
        // A null entity and a null from toModel both come back as null.
        return@withContext entity?.toModel()
    }

    override suspend fun getPages(productKey: ProductKey): List<Page> = withContext(coroutineContext) {
        val file = pathProvider.getDatabaseFilePath(productKey)
        if (!file.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList<Page>()
        }
        val pageDao = productDatabase.pageDao(file.absolutePath) ?: run {
            Timber.w("Page table is not found. productKey: ${productKey.value}")
            return@withContext emptyList<Page>()
        }
        // mapNotNull drops entities that toModel cannot convert, so this list may be shorter than
        // getPageCount.
        val list = pageDao.getEntities().mapNotNull { entity -> entity.toModel() }
        return@withContext list
    }

    override suspend fun getPages(productKey: ProductKey, nombre: String): List<Page> = withContext(coroutineContext) {
        val file = pathProvider.getDatabaseFilePath(productKey)
        if (!file.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList<Page>()
        }
        val pageDao = productDatabase.pageDao(file.absolutePath) ?: run {
            Timber.w("Page table is not found. productKey: ${productKey.value}")
            return@withContext emptyList<Page>()
        }
        val list = pageDao.getEntities(nombre).mapNotNull { entity -> entity.toModel() }
        return@withContext list
    }

    // MARK: Keyword Table

    override suspend fun getKeywords(productKey: ProductKey, word: String): List<Keyword> = withContext(coroutineContext) {
        val file = pathProvider.getDatabaseFilePath(productKey)
        if (!file.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList<Keyword>()
        }
        val keywordDao = productDatabase.keywordDao(file.absolutePath) ?: run {
            Timber.w("Keyword table is not found. productKey: ${productKey.value}")
            return@withContext emptyList<Keyword>()
        }
        // Unlike the page lists, map keeps every entity.
        val list = keywordDao.getEntities(word).map { entity -> entity.toModel() }
        return@withContext list
    }

}
