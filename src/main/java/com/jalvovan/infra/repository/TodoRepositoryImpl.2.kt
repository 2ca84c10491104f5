package com.jalvovan.infra.repository

import androidx.room.withTransaction
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Bookmark
import com.jalvovan.domain.data.CategoryIndex
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.dao.BookmarkDao
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

// Bookmark and category index operations run on the repository's coroutine context.
internal class TodoRepositoryImpl(
    private val sharedPreference: SharedPreference,
    private val productDatabase: ProductDatabase,
    internal val appDatabase: AppDatabase,
    private val bookmarkDao: BookmarkDao,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext,
) : TodoRepository, ProductIdProvidable {
    override suspend fun getBookmarksForImport(productKey: ProductKey): List<Bookmark> =
        withContext(coroutineContext) {
            // Without a stored system code, every bookmark operation throws SystemCodeNotFound
            // before touching the database.
            val systemCode = getSharedPreference().getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            // No uid is passed here, so the lookup is scoped by system code and product only.
            bookmarkDao.getBookmarks(systemCode, productKey.value).map { it.toModel() }
        }

    override suspend fun getBookmarks(productKey: ProductKey, uid: String): List<Bookmark> =
        withContext(coroutineContext) {
            val systemCode = getSharedPreference().getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            bookmarkDao.getBookmarks(systemCode, productKey.value, uid).map { it.toModel() }
        }

    override suspend fun updateBookmark(
        productKey: ProductKey,
        uid: String,
        anchor: String,
        title: String,
    ): Unit = withContext(coroutineContext) {
        val systemCode = getSharedPreference().getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        // The update runs inside one appDatabase transaction, so its steps commit or roll back
        // together.
        appDatabase.withTransaction { updateBookmarkInTransaction(systemCode, productKey.value, uid, anchor, title) }
    }

    override suspend fun deleteBookmarks(productKey: ProductKey, uid: String): Unit =
        withContext(coroutineContext) {
            val systemCode = getSharedPreference().getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            bookmarkDao.deleteBookmarks(systemCode, productKey.value, uid)
        }

    override suspend fun getCategoryIndexes(
        productKey: ProductKey,
        categoryA: String?,
        categoryB: String?,
        categoryC: String?,
    ): List<CategoryIndex> = withContext(coroutineContext) {
        // A missing product database file is treated as "no indexes": it logs a warning and
        // returns an empty list instead of throwing.
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }
        val categoryIndexDao = productDatabase.categoryIndexDao(databaseFile.absolutePath)
        // A null DAO also yields an empty list, so callers cannot tell a missing file, a missing
        // table and an empty table apart.
        if (categoryIndexDao == null) {
            Timber.w("CategoryIndex table is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }
        categoryIndexDao.getEntities(categoryA, categoryB, categoryC).map { it.toModel() }
    }

}
