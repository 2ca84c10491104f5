package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.dao.ContentsDao
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Every check runs on the injected coroutine context and answers false, rather than throwing, when
 * the product database file is missing.
 */
class TodoRepositoryImpl(
    override val sharedPreference: SharedPreference,
    private val productDatabase: ProductDatabase,
    private val contentsDao: ContentsDao,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext,
) : TodoRepository, ProductIdProvidable {

    override suspend fun canIncrementalSearch(productKey: ProductKey): Boolean {
        return withContext(coroutineContext) {
            val databaseFile = pathProvider.getDatabaseFilePath(productKey)

            // An absent file returns false before any table lookup is attempted.
            if (!databaseFile.exists()) {
                Timber.w("Database is not found. productKey: ${productKey.value}")

                return@withContext false
            }

            // Either FTS table is enough for incremental search
            productDatabase.hasFtsIndexTable(databaseFile.absolutePath) ||
                productDatabase.hasFtsWordsTable(databaseFile.absolutePath)
        }
    }

    override suspend fun canNgramSearch(productKey: ProductKey): Boolean {
        return withContext(coroutineContext) {
            val databaseFile = pathProvider.getDatabaseFilePath(productKey)

            if (!databaseFile.exists()) {
                Timber.w("Database is not found. productKey: ${productKey.value}")

                return@withContext false
            }

            productDatabase.hasNgramTable(databaseFile.absolutePath)
        }
    }

    override suspend fun canUgramSearch(productKey: ProductKey): Boolean {
        return withContext(coroutineContext) {
            val databaseFile = pathProvider.getDatabaseFilePath(productKey)

            if (!databaseFile.exists()) {
                Timber.w("Database is not found. productKey: ${productKey.value}")

                return@withContext false
            }

            productDatabase.hasUgramTable(databaseFile.absolutePath)
        }
    }

    override suspend fun isRelation(
        productKey: ProductKey,
        targetProductKey: ProductKey,
        uid: String,
    ): Boolean {
        return withContext(coroutineContext) {
            // The system code is required before any file check, so a missing code throws even
            // when the product database is absent.
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            val databaseFile = pathProvider.getDatabaseFilePath(productKey)

            if (!databaseFile.exists()) {
                Timber.w("Database is not found. productKey: ${productKey.value}")

                return@withContext false
            }

            // A database without the LinkInfo table reports no relation instead of failing.
            val dao = productDatabase.linkInfoDao(databaseFile.absolutePath) ?: run {
                Timber.w("LinkInfo table is not found. productKey: ${productKey.value}")

                return@withContext false
            }
            // Only contents whose product directory is present on disk
            val entities = contentsDao.getContents(systemCode).filter {
                val productDirectory = pathProvider.getProductDirectory(ProductKey(it.productKey))
                productDirectory.exists()
            }

            // With no product directories on disk there is nothing to match, so the lookup is
            // skipped and the answer is false.
            if (entities.isEmpty()) {
                return@withContext false
            }

            val productKeys = entities.map { entity ->
                entity.productKey
            }

            // A relation counts only when the linked entry belongs to one of the locally present
            // product keys.
            val entity = dao.getEntity(
                targetProductKey = targetProductKey.value,
                uid = uid,
                productKeys = productKeys,
            )

            // Any matching row means the relation exists.
            entity != null
        }
    }
}
