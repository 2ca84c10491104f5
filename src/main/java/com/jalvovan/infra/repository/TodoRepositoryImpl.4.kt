package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.dao.ContentsDao
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

// Suspend queries that read contents stored for the current system code.
class TodoRepositoryImpl @Inject constructor(
    override val sharedPreference: SharedPreference,
    private val contentsDao: ContentsDao,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext
) : TodoRepository, ProductIdProvidable {
    /**
     * Throws SystemCodeNotFound when no system code is stored. Rows whose product directory is
     * missing on disk are dropped, so database entries without files never reach callers.
     */
    override suspend fun getContents(): List<Content> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()
        return@withContext contentsDao.getContents(systemCode)
            .filter { pathProvider.getProductDirectory(ProductKey(it.productKey)).exists() }
            .map { it.toModel() }
    }

    override suspend fun getContent(productKey: ProductKey): Content? =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // Several rows may share the key; the first whose directory exists wins, and null is
            // returned when none has one.
            return@withContext contentsDao.getContents(systemCode, productKey.value)
                .find { pathProvider.getProductDirectory(ProductKey(it.productKey)).exists() }
                ?.toModel()
        }

    override suspend fun getContentsForImport(name: String, excludeProductKey: ProductKey): List<Content> =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // Unlike getContents, rows are returned without checking that their product directory
            // exists.
            return@withContext contentsDao.getContentsForImport(systemCode, name, excludeProductKey.value)
                .map { it.toModel() }
        }

    override suspend fun getContentsIncludingDeleted(productKey: ProductKey): List<Content> =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // Rows are likewise returned without the directory check.
            return@withContext contentsDao.getContentsIncludingDeleted(systemCode, productKey.value)
                .map { it.toModel() }
        }

}
