package com.jalvovan.infra.repository

import androidx.room.withTransaction
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ImageLineNumber
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.dao.HistoryDao
import com.jalvovan.infra.database.app.dao.ImageBlockDao
import com.jalvovan.infra.database.app.dao.ImageLineNumberDao
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Every method runs on the injected coroutineContext and throws SystemCodeNotFound before touching
 * the database when no system code is stored.
 */
class TodoRepositoryImpl(
    override val sharedPreference: SharedPreference,
    private val appDatabase: AppDatabase,
    private val historyDao: HistoryDao,
    private val imageBlockDao: ImageBlockDao,
    private val imageLineNumberDao: ImageLineNumberDao,
    private val coroutineContext: CoroutineContext,
) : TodoRepository, ProductIdProvidable {
    override suspend fun addHistory(productKey: ProductKey, uid: String, title: String, page: String, nombre: String): Unit = withContext(coroutineContext) {
        // Every operation is scoped to the system code stored in preferences
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        // Room's withTransaction makes every write inside addHistoryTransaction commit together,
        // or roll back together if any step throws.
        appDatabase.withTransaction {
            addHistoryTransaction(systemCode, productKey, uid, title, page, nombre)
        }
    }

    override suspend fun updateHistory(productKey: ProductKey, uid: String, pageAnchor: String, title: String): Unit = withContext(coroutineContext) {
        // The system code is read before the transaction opens, so a missing code throws before
        // anything is written.
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        appDatabase.withTransaction {
            updateHistoryTransaction(systemCode, productKey, uid, pageAnchor, title)
        }
    }

    override suspend fun updateHistoriesDate(productKey: ProductKey, page: String): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()

        // This is a single DAO call, so it runs without an explicit transaction.
        historyDao.updateDate(systemCode, productKey.value, page)
    }

    override suspend fun isImageBlockExist(productKey: ProductKey): Boolean = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        // A count of zero, including when nothing is stored for this product, gives false.
        imageBlockDao.count(systemCode, productKey.value) > 0
    }

    override suspend fun getImageLineNumbers(productKey: ProductKey): List<ImageLineNumber> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        imageLineNumberDao.getImageLineNumbers(systemCode, productKey.value).map { it.toModel() }
    }

    override suspend fun getImageLineNumbers(productKey: ProductKey, imageNames: List<String>): List<ImageLineNumber> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        imageLineNumberDao.getImageLineNumbers(systemCode, productKey.value, imageNames).map { it.toModel() }
    }
}
