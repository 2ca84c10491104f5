/*
 * Reads and writes per-book memos in the app database, always scoped by the system code held in
 * shared preferences. Every method reads that code first and throws
 * AppException.Auth.SystemCodeNotFound when it is missing. All work runs on the injected coroutine
 * context. An update may take a title from the book's product database file, then replaces the
 * stored memo inside one transaction.
 */
package com.jalvovan.infra.repository

import androidx.room.withTransaction
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Memo
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.repository.MemoRepository
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.dao.MemoDao
import com.jalvovan.infra.database.app.dao.MemoJoinContentsDao
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Single reads and deletes go through the injected memoDao, while transactional blocks take the
 * DAO from appDatabase.memoDao() inside the transaction.
 */
class MemoRepositoryImpl @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val productDatabase: ProductDatabase,
    private val appDatabase: AppDatabase,
    private val memoDao: MemoDao,
    private val memoJoinContentsDao: MemoJoinContentsDao,
    private val sharedPreference: SharedPreference,
    private val pathProvider: PathProvider
): MemoRepository {

    override suspend fun getMemo(bookId: BookId, uid: String): Memo? = withContext(coroutineContext) {
        val systemCode =
            sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        // If several rows match the same book and uid, only the first is returned; no match gives
        // null.
        memoDao.getMemos(systemCode, bookId.value, uid).firstOrNull()?.toModel()
    }

    override suspend fun getMemos(): List<Memo> = withContext(coroutineContext) {
        val systemCode =
            sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        memoJoinContentsDao.getEntities(systemCode).map { it.toModel() }
    }

    override suspend fun getMemos(query: String): List<Memo> = withContext(coroutineContext) {
        val systemCode =
            sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        // A blank query returns an empty list without touching the DAO, rather than matching every
        // memo.
        if(query.isEmpty()) {
            emptyList()
        } else {
            memoJoinContentsDao.getEntities(systemCode, query).map { it.toModel() }
        }
    }

    override suspend fun getMemos(bookId: BookId): List<Memo> = withContext(coroutineContext) {
        val systemCode =
            sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        memoDao.getMemos(systemCode, bookId.value).map { it.toModel() }
    }

    override suspend fun update(bookId: BookId, uid: String, lineNumber: Int?, text: String): Unit =
        withContext(coroutineContext) {
            val systemCode =
                sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            // The product database file is located by wrapping the book id as a ProductKey.
            val path = pathProvider.getDatabaseFilePath(ProductKey(bookId.value))
            // Title from the display index: first non-empty of title, kanji, parent
            val title = if (path.exists() && lineNumber != null) {
                productDatabase.displayIndexDao(path.absolutePath)?.getEntity(lineNumber)?.let {
                    listOf(it.title, it.kanji, it.parent).firstOrNull { e -> !e.isNullOrEmpty() }
                }
            } else null
            // Reading the old memo, deleting it and inserting the new one share a transaction, so
            // the old title is read before the rows are removed. Any failure rolls back all three
            // steps.
            appDatabase.withTransaction {
                val dao = appDatabase.memoDao()
                val memo = dao.getMemos(systemCode, bookId.value, uid).firstOrNull()
                dao.deleteMemos(systemCode, bookId.value, uid)
                dao.insert(
                    systemCode,
                    bookId.value,
                    uid,
                    title ?: memo?.title ?: "",
                    text
                )
            }
        }

    override suspend fun deleteMemos(memos: List<Memo>): Unit = withContext(coroutineContext) {
        val systemCode =
            sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        appDatabase.withTransaction {
            val dao = appDatabase.memoDao()
            // An empty list runs an empty transaction. If one delete fails, the earlier deletes
            // are rolled back.
            memos.forEach {
                dao.deleteMemos(systemCode, it.bookId.value, it.uid)
            }
        }
    }

    override suspend fun delete(bookId: BookId, uid: String): Unit = withContext(coroutineContext) {
        val systemCode =
            sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        // This is a single delete, so it runs without a transaction.
        memoDao.deleteMemos(systemCode, bookId.value, uid)
    }
}
