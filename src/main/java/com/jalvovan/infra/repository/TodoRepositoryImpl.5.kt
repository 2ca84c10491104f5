package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.dao.ContentsDao
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class TodoRepositoryImpl(
    val sharedPreference: SharedPreference,
    private val contentsDao: ContentsDao,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext
) : TodoRepository, ProductIdProvidable {

    override suspend fun getLatestContent(name: String): Content? {
        // The DAO query and the file-existence checks run on the injected context rather than the
        // caller's.
        return withContext(coroutineContext) {
            // A missing system code throws SystemCodeNotFound instead of returning null, so null
            // only means no usable content.
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            // 先頭から順にチェックし、ProductKey ディレクトリが存在する最初の1件を返す
            contentsDao.getLatestContents(systemCode, name).firstOrNull { entity ->
                val productDir = pathProvider.getProductDirectory(ProductKey(entity.productKey))
                // A database row whose product directory is missing on disk is skipped, so a row
                // alone never counts as downloaded content.
                productDir.exists()
            }?.toModel()
        }
    }

    /**
     * This is getLatestContent with the content name fixed in code.
     */
    override suspend fun getLatestTodayDrugTherapy(): Content? {
        return withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            // 最新の Content のうち、ProductKey ディレクトリが存在する最初の1件を返す
            contentsDao.getLatestContents(systemCode, "今日の治療薬").firstOrNull { entity ->
                val productDir = pathProvider.getProductDirectory(ProductKey(entity.productKey))
                productDir.exists()
            }?.toModel()
        }
    }

    override suspend fun getLatestContents(name: String): List<Content> {
        return withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            // 指定した Content 名の最新の Content のうち、ProductKey ディレクトリが存在するものを返す
            contentsDao.getLatestContents(systemCode, name).filter { contentEntity ->
                val productDir = pathProvider.getProductDirectory(ProductKey(contentEntity.productKey))
                productDir.exists()
            }.map { contentEntity -> contentEntity.toModel() }
        }
    }

    /**
     * This returns false when no row matches the key, or when no matching row has its directory on
     * disk.
     */
    override suspend fun isContentDownloaded(productKey: ProductKey): Boolean {
        return withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            contentsDao.getContentsWithProductKey(systemCode, productKey.value).any { entity ->
                val productDir = pathProvider.getProductDirectory(ProductKey(entity.productKey))
                productDir.exists()
            }
        }
    }
}
