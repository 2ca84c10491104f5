/*
 * Reads and deletes the current user's application-book markers, with every query scoped by the
 * system code stored in shared preferences. Each public method throws SystemCodeNotFound if no
 * code is stored. The two list reads join marking rows with their contents, then attach a page
 * title to each marker: markers are grouped by product key, and each uid is looked up in that
 * product's own database file. Deletions go to the app database inside one transaction, and all
 * work runs on the injected coroutine context.
 */
package com.jalvovan.infra.repository

import androidx.room.withTransaction
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.domain.repository.MarkerRepository
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.dao.MarkingDao
import com.jalvovan.infra.database.app.dao.MarkingJoinContentsDao
import com.jalvovan.infra.database.app.entity.MarkingJoinContentsEntity
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.ext.domain.data.product.applicationbook.of
import com.jalvovan.infra.ext.domain.data.product.applicationbook.stringValue
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class MarkerRepositoryImpl @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val appDatabase: AppDatabase,
    private val productDatabase: ProductDatabase,
    private val markingDao: MarkingDao,
    private val markingJoinContentsDao: MarkingJoinContentsDao,
    private val sharedPreference: SharedPreference,
    private val pathProvider: PathProvider,
) : MarkerRepository {
    override suspend fun getApplicationBookMarkers(): List<ApplicationBookMarker> = withContext(coroutineContext) {
        // A missing system code throws here, before any database access.
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        val entities = markingJoinContentsDao.getEntities(systemCode)
        val pageTitleTable = entities.getPageTitleTable()
        entities.map {
            // The title is null when the product's database file is absent or no visible
            // display-index entry exists for the uid.
            it.toModel(pageTitleTable[it.marking.productKey]?.get(it.marking.uid))
        }
    }

    /**
     * Same steps as the unfiltered overload, but only rows whose stored color string matches the
     * given color are read.
     */
    override suspend fun getApplicationBookMarkers(color: ApplicationBookMarker.Color): List<ApplicationBookMarker> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        val entities = markingJoinContentsDao.getEntitiesByColor(systemCode, color.stringValue)
        val pageTitleTable = entities.getPageTitleTable()
        entities.map {
            it.toModel(pageTitleTable[it.marking.productKey]?.get(it.marking.uid))
        }
    }

    override suspend fun getApplicationBookMarkerColors(bookIds: List<AppBookId>): List<ApplicationBookMarker.Color> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        val stringColors = markingDao.getDistinctColors(systemCode, bookIds.map { it.value })
        // Each distinct stored color string is converted back into a Color value.
        stringColors.map { ApplicationBookMarker.Color.of(it) }
    }

    override suspend fun deleteApplicationBookMarkers(markers: List<ApplicationBookMarker>) = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        // All deletions commit together; if one throws, the earlier ones in this call are rolled
        // back.
        appDatabase.withTransaction {
            appDatabase.markingDao().run {
                markers.forEach {
                    deleteMarking(systemCode, it.bookId.value, it.uid, it.spanId.value)
                }
            }
        }
    }

    // 以下、プライベート関数群
    private suspend fun List<MarkingJoinContentsEntity>.getPageTitleTable(): Map<String, Map<String, String?>> {
        // Markers (A,u1), (A,u2), (A,u1), (B,u1) become {A: {u1, u2}, B: {u1}}, so the set keeps
        // only one lookup per repeated uid.
        val productUidTable = this.groupBy {
            it.marking.productKey
        }.mapValues {
            it.value.map { entity -> entity.marking.uid }.toSet()
        }
        val table = productUidTable.mapValues {
            val file = pathProvider.getDatabaseFilePath(ProductKey(it.key))
            // Without the product file, that product maps to an empty table, so its markers get
            // null titles.
            if (!file.exists()) return@mapValues emptyMap()
            // The display index DAO is looked up for every uid
            it.value.associateWith { uid ->
                productDatabase.displayIndexDao(file.absolutePath)?.getEntityForVisible(uid)?.parent
            }
        }
        // The table is keyed by product key and then uid, matching the two-step lookup in the read
        // methods.
        return table
    }
}
