package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.dao.ContentsDao
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

class TodoRepositoryImpl(
        override val sharedPreference: SharedPreference
        ,private val productDatabase: ProductDatabase
        ,private val contentsDao: ContentsDao
        ,private val pathProvider: PathProvider
        ,private val coroutineContext: CoroutineContext
) : TodoRepository, ProductIdProvidable {
    override suspend fun updateContentsValid(productKey: ProductKey, isValid: Boolean): Unit = withContext(coroutineContext) {
        // Without a stored system code, no row can be targeted, so this throws.
        val systemCode = sharedPreference.getSystemCode() ?: throw AppException.Auth.SystemCodeNotFound()
        // The validity flag is stored as the strings "YES" or "NO", not a boolean, and the row is
        // matched by both system code and product key.
        contentsDao.updateValid(systemCode.value, productKey.value, if (isValid) "YES" else "NO")
    }

    override suspend fun updateContentsLastCheckDate(productKey: ProductKey, lastCheckDate: String): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode() ?: throw AppException.Auth.SystemCodeNotFound()
        contentsDao.updateLastCheckDate(systemCode.value, productKey.value, lastCheckDate)
    }

    override suspend fun getExternalStoragePath(): String? = withContext(coroutineContext) {
        sharedPreference.getExternalStoragePath()
    }

    override suspend fun getFullText(productKey: ProductKey, uid: String): String? = withContext(coroutineContext) {
        val databasePath = pathProvider.getDatabaseFilePath(productKey)
        // A missing database file yields null instead of an exception, so callers must treat null
        // as "no text available".
        if (!databasePath.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext null
        }
        // A null DAO is logged as a missing table and also yields null.
        val fullTextDao = productDatabase.fullTextDao(databasePath.absolutePath)
                ?: run {
                    Timber.w("FullText table is not found. productKey: ${productKey.value}")
                    return@withContext null
                }
        fullTextDao.getEntityByUid(uid)?.fullText
    }

    /**
     * Unlike getFullText, this reads from the full database path and looks entries up by line
     * number instead of uid.
     */
    override suspend fun getFullTextForKoujien(productKey: ProductKey, lineNumber: String): String? = withContext(coroutineContext) {
        val databasePath = pathProvider.getFullDatabaseFilePath(productKey)
        if (!databasePath.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext null
        }
        val fullTextDao = productDatabase.fullTextDao(databasePath.absolutePath)
                ?: run {
                    Timber.w("FullText table is not found. productKey: ${productKey.value}")
                    return@withContext null
                }
        fullTextDao.getEntityByLineNumber(lineNumber)?.fullText
    }

    override suspend fun getGaijiDirectory(productKey: ProductKey): File = withContext(coroutineContext) {
        pathProvider.getGaijiDirectory(productKey)
    }
}
