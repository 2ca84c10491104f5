package com.jalvovan.infra.repository

import com.jalvovan.domain.data.Around
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.DisplayIndexDao
import com.jalvovan.infra.database.product.dao.FullTextJoinDisplayIndexDao
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class TodoRepositoryImpl(
    private val productDatabase: ProductDatabase,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext
) : TodoRepository, ProductIdProvidable {
    // Returns two lists: the entries before the reference line (nearest first) and the entries from it on.
    override suspend fun getArounds(
        productKey: ProductKey,
        uid: String,
        lineNumber: Int?,
        isTodayDrugTherapy: Boolean,
        isToc: Boolean,
    ): List<List<Around>> =
        withContext(coroutineContext) {
            val file = pathProvider.getDatabaseFilePath(productKey)
            // Every failure path returns an empty list rather than two empty lists, so callers can
            // tell "nothing to show" from "no neighbours".
            if (!file.exists()) {
                Timber.w("Database is not found. productKey: ${productKey.value}")
                return@withContext emptyList()
            }
            val databasePath = file.absolutePath
            // Today's drug therapy content is read through the full-text tables instead of
            // DisplayIndex.
            if (!isTodayDrugTherapy) {
                val displayIndexDao: DisplayIndexDao = productDatabase.displayIndexDao(databasePath) ?: run {
                    Timber.w("DisplayIndex table is not found. productKey: ${productKey.value}")
                    return@withContext emptyList()
                }
                val hasPageAnchor = productDatabase.hasDisplayIndexTablePageAnchorColumn(databasePath)
                val hasVisible = productDatabase.hasDisplayIndexTableVisibleColumn(databasePath)
                // An explicit lineNumber skips the lookup. Otherwise the lookup query must match
                // the optional pageAnchor/visible columns this database file actually has. An
                // unknown uid yields an empty list.
                val referenceLineNumber = lineNumber
                    ?: if (hasPageAnchor && hasVisible) {
                        displayIndexDao.getEntityForVisibleAndPageAnchorZero(uid)?.lineNumber
                    } else if (hasPageAnchor) {
                        displayIndexDao.getEntityForPageAnchorZero(uid)?.lineNumber
                    } else if (hasVisible) {
                        displayIndexDao.getEntityForVisible(uid)?.lineNumber
                    } else {
                        displayIndexDao.getEntity(uid)?.lineNumber
                    } ?: return@withContext emptyList()
                // Example: reference 10 with entries at 7, 8 and 9 gives before = 9, 8, 7.
                val before = displayIndexDao.getEntitiesLessThanLineNumber(
                    referenceLineNumber,
                    isToc,
                    hasPageAnchor,
                    hasVisible
                ).reversed().map { it.toAround() }
                // "OrMore" includes the reference line, so the reference entry starts the after
                // list and never appears in before.
                val after = displayIndexDao.getEntitiesOrMoreLineNumber(
                    referenceLineNumber,
                    isToc,
                    hasPageAnchor,
                    hasVisible
                ).map { it.toAround() }
                listOf(before, after)
            } else {
                val fullTextDao = productDatabase.fullTextDao(databasePath) ?: run {
                    Timber.w("FullText table is not found. productKey: ${productKey.value}")
                    return@withContext emptyList()
                }
                val fullTextJoinDisplayIndexDao = productDatabase.fullTextJoinDisplayIndexDao(databasePath) ?: run {
                    Timber.w(
                        "some table is not found. ${FullTextJoinDisplayIndexDao.requiredTableNames}." +
                                "  productKey: ${productKey.value}"
                    )
                    return@withContext emptyList()
                }
                // The reference line comes from the FullText table by uid, but the neighbours come
                // from the joined FullText/DisplayIndex view.
                val referenceLineNumber = lineNumber ?: fullTextDao.getEntityByUid(uid)?.lineNumber ?: return@withContext emptyList()
                val before =
                    fullTextJoinDisplayIndexDao.getEntitiesLessThanLineNumber(referenceLineNumber).reversed().map { it.toAround() }
                val after =
                    fullTextJoinDisplayIndexDao.getEntitiesOrMoreLineNumber(referenceLineNumber).map { it.toAround() }
                listOf(before, after)
            }
        }
}
