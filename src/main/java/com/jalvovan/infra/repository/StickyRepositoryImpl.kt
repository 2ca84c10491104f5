/*
 * Stores and reads stickies in the Room database, always scoped to the system code held in shared
 * preferences. Each method switches to the injected coroutine context, reads that code first, and
 * throws SystemCodeNotFound when it is absent, before any DAO call. It then hands the code and
 * arguments to StickyDao and maps entities to Sticky models. Bulk deletion runs inside one
 * database transaction.
 */
package com.jalvovan.infra.repository

import androidx.room.withTransaction
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Sticky
import com.jalvovan.domain.data.StickyId
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.repository.StickyRepository
import com.jalvovan.domain.utility.Watch
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.dao.StickyDao
import com.jalvovan.infra.database.app.entity.StickyEntity
import com.jalvovan.infra.preference.SharedPreference
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class StickyRepositoryImpl @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val appDatabase: AppDatabase,
    private val stickyDao: StickyDao,
    private val sharedPreference: SharedPreference,
    private val watch: Watch,
) : StickyRepository {

    /**
     * Returns null when the DAO finds no row for this system code and id.
     */
    override suspend fun getSticky(id: StickyId): Sticky? = withContext(coroutineContext) {
        // Every method repeats this lookup, so a missing system code fails the call with an
        // exception rather than returning empty data.
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()

        stickyDao.getSticky(systemCode, id.value)?.toModel()
    }

    override suspend fun getStickies(): List<Sticky> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()

        stickyDao.getStickies(systemCode).map { it.toModel() }
    }

    /**
     * Search is handed to the DAO as is; matching rules live in its query.
     */
    override suspend fun getStickies(query: String): List<Sticky> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()

        // An empty query yields an empty list without touching the database, but only after the
        // system code check, so a missing code still throws.
        if (query.isEmpty()) return@withContext emptyList()

        stickyDao.getStickiesByQuery(systemCode, query).map { it.toModel() }
    }

    override suspend fun addSticky(
        bookId: BookId,
        page: String,
        nombre: String,
        name: String,
        title: String,
        text: String,
        color: String,
        x: String,
        y: String,
    ): StickyId = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()
        // One timestamp feeds both cDate and uDate, so a new sticky starts with equal creation and
        // update times.
        val timestamp = watch.getDatabaseTimestamp()

        val entity = StickyEntity(
            systemCode = systemCode,
            productKey = bookId.value,
            page = page,
            nombre = nombre,
            name = name,
            title = title,
            text = text,
            color = color,
            x = x,
            y = y,
            cDate = timestamp,
            uDate = timestamp,
        )

        // The DAO returns the new row id as a Long
        StickyId(stickyDao.insert(entity).toInt())
    }

    /**
     * Only the text is passed, and the row is selected by both system code and id.
     */
    override suspend fun updateSticky(id: StickyId, text: String): Unit = withContext(coroutineContext ) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()

        stickyDao.updateSticky(
            systemCode = systemCode,
            id = id.value,
            text = text
        )
    }

    override suspend fun deleteSticky(id: StickyId): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()

        stickyDao.deleteSticky(systemCode, id.value)
    }

    override suspend fun deleteStickies(ids: List<StickyId>): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()

        // Wrapping the loop in withTransaction means the deletions commit together; if one throws,
        // none are kept.
        appDatabase.withTransaction {
            appDatabase.stickyDao().run {
                ids.forEach {
                    deleteSticky(systemCode, it.value)
                }
            }
        }
    }
}
