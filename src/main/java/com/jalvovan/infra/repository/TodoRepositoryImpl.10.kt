package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Memo
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.SpanId
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.dao.MarkingDao
import com.jalvovan.infra.database.app.dao.MemoDao
import com.jalvovan.infra.database.app.entity.MarkingEntity
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.ProductIdProvidable
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

// Repository for markers and memos; every operation runs on the repository's
// coroutine context and is scoped to the stored system code.
class TodoRepositoryImpl(
    private val sharedPreference: SharedPreference,
    private val markingDao: MarkingDao,
    private val memoDao: MemoDao,
    private val coroutineContext: CoroutineContext,
) : TodoRepository, ProductIdProvidable {
    /**
     * Upsert keyed by system code, product key, uid and span id. It inserts when no row matches
     * and otherwise overwrites text and color.
     */
    override suspend fun updateMarker(
        productKey: ProductKey,
        uid: String,
        spanId: SpanId,
        text: String,
        color: String,
    ): Unit = withContext(coroutineContext) {
        // Throws before any DAO call, so nothing is read or written without a system code.
        val systemCode = getSharedPreference().getSystemCode() ?: throw AppException.Auth.SystemCodeNotFound()
        val entity = markingDao.getMarking(systemCode, productKey, uid, spanId)

        // Formats the time in UTC so the stored value does not depend on the device time zone.
        // Fixed-width, zero-padded fields make string order match time order.
        val currentDateTime =
            LocalDateTime.now(ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

        when (entity) {
            null -> {
                val newEntity =
                    MarkingEntity(
                        systemCode = systemCode,
                        productKey = productKey,
                        uid = uid,
                        spanId = spanId,
                        text = text,
                        color = color,
                        updatedAt = currentDateTime,
                    )
                markingDao.insert(newEntity)
            }

            else -> {
                // copy keeps the key fields and any other stored columns, and replaces only text,
                // color and timestamp.
                val updatedEntity = entity.copy(text = text, color = color, updatedAt = currentDateTime)
                markingDao.update(updatedEntity)
            }
        }
    }

    override suspend fun deleteMarker(
        productKey: ProductKey,
        uid: String,
        spanId: SpanId,
    ): Unit = withContext(coroutineContext) {
        val systemCode = getSharedPreference().getSystemCode() ?: throw AppException.Auth.SystemCodeNotFound()
        markingDao.deleteMarking(systemCode, productKey, uid, spanId)
    }

    override suspend fun getMemosDesc(productKey: ProductKey): List<Memo> =
        withContext(coroutineContext) {
            val systemCode = getSharedPreference().getSystemCode() ?: throw AppException.Auth.SystemCodeNotFound()
            // Row order comes from the DAO query and is not re-sorted here.
            memoDao.getMemosByProductKeyDesc(systemCode, productKey).map { it.toModel() }
        }

    override suspend fun getMemos(
        productKey: ProductKey,
        uid: String,
    ): List<Memo> =
        withContext(coroutineContext) {
            val systemCode = getSharedPreference().getSystemCode() ?: throw AppException.Auth.SystemCodeNotFound()
            memoDao.getMemos(systemCode, productKey, uid).map { it.toModel() }
        }

    override suspend fun addMemo(
        productKey: ProductKey,
        uid: String,
        title: String,
        text: String,
    ): Unit = withContext(coroutineContext) {
        // No existing-memo check is made here, so repeated calls with the same arguments each call
        // insert.
        val systemCode = getSharedPreference().getSystemCode() ?: throw AppException.Auth.SystemCodeNotFound()
        memoDao.insert(systemCode, productKey, uid, title, text)
    }
}
