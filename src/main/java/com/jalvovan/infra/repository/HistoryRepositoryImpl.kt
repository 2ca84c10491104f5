/*
 * Reads and writes per-user book access logs, reading histories and search keywords through Room
 * DAOs, scoping every query by the system code held in shared preferences. Every method that
 * touches the database first switches to the injected coroutine context and resolves that system
 * code. A missing code throws SystemCodeNotFound before any query runs. Writes that need more than
 * one step run inside a Room transaction. Timestamps come from the injected Watch.
 */
package com.jalvovan.infra.repository

import androidx.room.withTransaction

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.History
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.repository.HistoryRepository
import com.jalvovan.domain.utility.Watch
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.dao.ContentAccessLogDao
import com.jalvovan.infra.database.app.dao.ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao
import com.jalvovan.infra.database.app.dao.HistoryDao
import com.jalvovan.infra.database.app.dao.HistoryJoinContentsDao
import com.jalvovan.infra.database.app.dao.SearchHistoryDao
import com.jalvovan.infra.database.app.entity.ContentAccessLogEntity
import com.jalvovan.infra.database.app.entity.SearchHistoryEntity
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

internal class HistoryRepositoryImpl @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val appDatabase: AppDatabase,
    private val contentAccessLogDao: ContentAccessLogDao,
    private val contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao: ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao,
    private val historyDao: HistoryDao,
    private val historyJoinContentsDao: HistoryJoinContentsDao,
    private val searchHistoryDao: SearchHistoryDao,
    private val sharedPreference: SharedPreference,
    private val pathProvider: PathProvider,
    private val watch: Watch
) : HistoryRepository {
    /**
     * Loads visible access-log rows joined with contents, hidden, purchase, license and trial
     * data, and converts each to a Book. Whether the book's product directory exists on disk
     * becomes its installed flag, and only installed books are returned, so a book whose files
     * were removed drops out even though its log row stays.
     */
    override suspend fun getRecentAccessBooks(): List<Book> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()
        contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao.getVisibleEntities(
            systemCode
        ).map { entity ->
            val directory = pathProvider.getProductDirectory(ProductKey(entity.productKey))
            // This is a filesystem check for each row, so the cost grows with the number of logged
            // books.
            entity.toModel(directory.exists())
        }.filter {
            it.isInstalled
        }
    }

    /**
     * Stores the book's product key with the current Watch time through an upsert, which becomes
     * the last access date that the recent-books query reads.
     */
    override suspend fun updateRecentAccessBook(id: BookId) = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()
        contentAccessLogDao.upsert(
            ContentAccessLogEntity(
                systemCode = systemCode,
                productKey = id.value,
                lastAccessDate = watch.now
            )
        )
        // Returning Unit keeps the function's result from being whatever upsert returns.
        Unit
    }

    /**
     * @param bookId nullの場合は全ての書籍の履歴を取得します。
     */
    override suspend fun getHistories(bookId: BookId?): List<History> =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // Both branches cap the result at 100 rows. A null bookId queries across all books,
            // and otherwise only that book's product key is queried.
            when (bookId) {
                null -> {
                    historyJoinContentsDao.getHistoryJoinContents(
                        systemCode = systemCode,
                        limit = 100
                    )
                }
                else -> {
                    historyJoinContentsDao.getHistoryJoinContents(
                        systemCode = systemCode,
                        productKey = bookId.value,
                        limit = 100
                    )
                }
            }.map { entity ->
                entity.toModel()
            }
        }

    override suspend fun deleteHistories(histories: List<History>) = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()
        // All deletions share one transaction, so a failure partway through rolls back the earlier
        // deletes. An empty list opens a transaction that deletes nothing. The dao is taken from
        // appDatabase inside the block.
        appDatabase.withTransaction {
            val dao = appDatabase.historyDao()
            histories.forEach {
                dao.deleteHistories(systemCode = systemCode, productKey = it.bookId.value, uid = it.uid)
            }
        }
    }

    /**
     * 指定された書籍に紐づく履歴を削除します。
     * @param bookId 削除する書籍のID。
     * @param uid 削除する履歴のUID。nullの場合はこの引数は無視され、指定された書籍に紐づく全ての履歴が削除されます。
     */
    override suspend fun deleteHistories(
        bookId: BookId,
        uid: String?
    ) = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()
        // A null uid removes every history of the book, and a non-null uid removes only the
        // matching entry. The trailing Unit makes the lambda return Unit whichever branch runs.
        when (uid) {
            null -> {
                historyDao.deleteHistories(systemCode, bookId.value)
            }
            else -> {
                historyDao.deleteHistories(systemCode, bookId.value, uid)
            }
        }; Unit
    }

    override suspend fun getSearchKeywordHistories(): List<String> =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            searchHistoryDao.getEntities(systemCode = systemCode).map { it.query }
        }

    override suspend fun updateSearchKeywordHistory(query: String) =
        withContext(coroutineContext) {
            // An empty query returns before the system code is read, so it is never stored and
            // never triggers SystemCodeNotFound.
            if (query.isEmpty()) return@withContext
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // The upsert and the trim run in one transaction, so another transaction never sees
            // the new keyword without the trim to the limit of 50 passed to deleteOldHistories.
            appDatabase.withTransaction {
                val dao = appDatabase.searchHistoryDao()
                // 検索キーワード更新
                dao.upsert(
                    SearchHistoryEntity(
                        systemCode = systemCode,
                        query = query,
                        updatedDate = watch.now
                    )
                )
                // 50件を超えた分を削除
                dao.deleteOldHistories(systemCode, 50)
            }
        }

    /**
     * Clears keywords only for the current system code, and other users' search histories are left
     * untouched.
     */
    override suspend fun deleteSearchKeywordHistories() = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()
        searchHistoryDao.deleteAll(systemCode)
    }
}
