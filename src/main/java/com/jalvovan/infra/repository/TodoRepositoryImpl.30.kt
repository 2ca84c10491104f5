package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.LinkInfo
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

class TodoRepositoryImpl(
    override val sharedPreference: SharedPreference,
    private val productDatabase: ProductDatabase,
    private val contentsDao: ContentsDao,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext
) : TodoRepository, ProductIdProvidable {

    override suspend fun getRelations(productKey: ProductKey, targetProductKey: ProductKey, uid: String): List<LinkInfo> = withContext(coroutineContext) {
        // A missing system code throws an auth error before the database file is checked.
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        // No database file means no relations, not an error.
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }

        // A null dao means the file has no LinkInfo table.
        val linkInfoDao = productDatabase.linkInfoDao(databaseFile.absolutePath) ?: run {
            Timber.w("LinkInfo table is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }

        // Only contents whose product directory is present on disk
        val contents = contentsDao.getContents(systemCode)
            .filter { pathProvider.getProductDirectory(ProductKey(it.productKey)).exists() }
        // With no installed contents nothing can match, so the link query is skipped.
        if (contents.isEmpty()) return@withContext emptyList()

        val productKeys = contents.map { it.productKey }
        // Links are limited to the target key, uid and installed product keys.
        linkInfoDao.getEntities(targetProductKey.value, uid, productKeys).map { it.toModel() }
    }

}
