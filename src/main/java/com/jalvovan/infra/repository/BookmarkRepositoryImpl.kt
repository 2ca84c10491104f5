/*
 * Stores and reads bookmarks in the local Room database, scoped to the system code kept in shared
 * preferences. Every method switches to the injected coroutine context and reads the system code
 * before touching any DAO, throwing SystemCodeNotFound if it is absent. Reads go through the join
 * DAO and are mapped to domain models. Updates and list deletes run inside a single Room
 * transaction.
 */
package com.jalvovan.infra.repository

import androidx.room.withTransaction
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Bookmark
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.repository.BookmarkRepository
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.dao.BookmarkDao
import com.jalvovan.infra.database.app.dao.BookmarkJoinContentsDao
import com.jalvovan.infra.preference.SharedPreference
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class BookmarkRepositoryImpl @Inject constructor(
    private val coroutineContext: CoroutineContext,
    internal val appDatabase: AppDatabase,
    private val bookmarkDao: BookmarkDao,
    private val bookmarkJoinContentsDao: BookmarkJoinContentsDao,
    private val sharedPreference: SharedPreference,
) : BookmarkRepository {
    override suspend fun getBookmarks(bookId: BookId?): List<Bookmark> {
        return withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // A null bookId returns the bookmarks of every book under this system code, while a
            // given bookId narrows the query to that book.
            when (bookId) {
                null -> bookmarkJoinContentsDao.getBookmarkJoinContents(systemCode)
                else -> bookmarkJoinContentsDao.getBookmarkJoinContents(systemCode, bookId.value)
            }.map {
                it.toModel()
            }
        }
    }

    override suspend fun updateBookmark(
        bookId: BookId,
        uid: String,
        anchor: String?,
        title: String?
    ) {
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // Delete-then-insert inside one transaction replaces any existing row for this book
            // and uid, so a failed insert rolls the delete back.
            appDatabase.withTransaction {
                appDatabase.bookmarkDao()
                    .let {
                        it.deleteBookmarks(systemCode, bookId.value, uid)
                        // A null anchor or title is stored as an empty string.
                        it.insert(systemCode, bookId.value, uid, anchor.orEmpty(), title.orEmpty())
                    }
            }
        }
    }

    override suspend fun deleteBookmarks(bookmarks: List<Bookmark>) {
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // The transaction makes the whole list go together or not at all, and an empty list
            // deletes nothing.
            appDatabase.withTransaction {
                val dao = appDatabase.bookmarkDao()
                bookmarks
                    .forEach { bookmark ->
                        dao.deleteBookmarks(systemCode, bookmark.bookId.value, bookmark.uid)
                    }
            }
        }
    }

    override suspend fun deleteBookmarks(bookId: BookId, uid: String) {
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // A single delete needs no transaction and uses the injected bookmarkDao.
            bookmarkDao.deleteBookmarks(systemCode, bookId.value, uid)
        }
    }
}
