package com.jalvovan.infra.repository

import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.DisplayIndexInFullTextInDrugUtilGDao
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Each call resolves the database file for its productKey afresh, so a product file added or
 * removed later is seen on the next lookup.
 */
class TodoRepositoryImpl(
        private val productDatabase: ProductDatabase,
        private val pathProvider: PathProvider,
        private val coroutineContext: CoroutineContext,
) : TodoRepository, ProductIdProvidable {

    /**
     * Null covers a missing file, a missing table or no row for lineNumber; callers see no
     * difference, only the warning logs do.
     */
    override suspend fun getDisplayIndex(productKey: ProductKey, lineNumber: Int): DisplayIndex? =
            withContext(coroutineContext) {
                // データベースファイルパスを取得
                val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)

                // データベースファイルが存在しない場合は警告を出してnullを返す
                if (!databaseFilePath.exists()) {
                    Timber.w("Database is not found. productKey: ${productKey.value}")
                    return@withContext null
                }

                // DisplayIndexテーブルが存在しない場合は警告を出してnullを返す
                val dao = productDatabase.displayIndexDao(databaseFilePath.absolutePath) ?: run {
                    Timber.w("DisplayIndex table is not found. productKey: ${productKey.value}")
                    return@withContext null
                }

                // 検索を実行
                dao.getEntity(lineNumber)?.toDisplayIndex()
            }

    /**
     * Same null cases as the lineNumber lookup, but this query needs several tables at once and
     * fails as a whole if any is absent.
     */
    override suspend fun getDisplayIndex(productKey: ProductKey, kuid: String): DisplayIndex? =
            withContext(coroutineContext) {
                // データベースファイルパスを取得
                val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)

                // データベースファイルが存在しない場合は警告を出してnullを返す
                if (!databaseFilePath.exists()) {
                    Timber.w("Database is not found. productKey: ${productKey.value}")
                    return@withContext null
                }

                // 必要なテーブルが存在しない場合は警告を出してnullを返す
                val dao = productDatabase.displayIndexInFullTextInDrugUtilGDao(
                        databaseFilePath.absolutePath
                )
                if (dao == null) {
                    // The whole required-table list is logged because a null DAO does not say
                    // which table is missing.
                    Timber.w("some table is not found. " +
                            "${DisplayIndexInFullTextInDrugUtilGDao.requiredTableNames}.  " +
                            "productKey: ${productKey.value}"
                    )
                    return@withContext null
                }

                // 検索を実行
                dao.getEntity(kuid)?.toDisplayIndex()
            }

}
