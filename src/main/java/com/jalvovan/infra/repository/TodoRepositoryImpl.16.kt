package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.DisplayIndexFull
import com.jalvovan.domain.data.DrugDetailItem
import com.jalvovan.domain.data.DrugDetailSearchResult
import com.jalvovan.domain.data.Iyaku
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.dao.AdoptDrugDao
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.DetailJoinFullTextJoinDisplayIndexJoinBigOrderDao
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

// Suspending searches for drug details, funsai and generic names, which query the product
// database inside the repository's coroutine context.
class TodoRepositoryImpl(
    override val sharedPreference: SharedPreference,
    private val productDatabase: ProductDatabase,
    private val adoptDrugDao: AdoptDrugDao,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext
) : TodoRepository, ProductIdProvidable {
    /**
     * All database work runs inside the injected coroutineContext, which keeps the file checks and
     * queries off the caller's context.
     */
    override suspend fun searchForDrugDetailSearch(
        productKey: ProductKey,
        items: List<DrugDetailItem>,
        limit: Int,
        offset: Int,
    ): List<DrugDetailSearchResult> = withContext(coroutineContext) {
        val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)
        // A missing database file for the product is not an error. It logs a warning and returns
        // an empty list.
        if (!databaseFilePath.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }

        // A null dao means at least one of requiredTableNames is missing from this file. That is
        // treated like a missing database: it is logged and yields an empty result, not an error.
        val dao = productDatabase.detailJoinFullTextJoinDisplayIndexJoinBigOrderDao(
            databaseFilePath.absolutePath,
        ) ?: run {
            Timber.w(
                "some table is not found. ${DetailJoinFullTextJoinDisplayIndexJoinBigOrderDao.requiredTableNames}.  productKey: ${productKey.value}"
            )
            return@withContext emptyList()
        }

        // limit and offset are passed through unchanged, so the dao handles paging.
        dao.getEntities(
            items = items,
            limit = limit,
            offset = offset,
        ).map { it.toModel() }
    }

    override suspend fun searchForFunsai(
        productKey: ProductKey,
        kanji: String,
        kana: String,
        limit: Int,
        offset: Int,
        isAdopt: Boolean,
    ): List<DisplayIndexFull> = withContext(coroutineContext) {
        // The system code is read before the database check, so a missing code always throws
        // AppException.Auth.SystemCodeNotFound, even when the database file is absent or isAdopt
        // is false.
        val systemCode =
            sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFilePath.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }

        // Adopted-drug codes are loaded only when isAdopt is true. Otherwise an empty list is
        // passed and the dao receives isAdopt = false alongside it.
        val adoptDrugReceiptElectronicProcessingCodes = if (isAdopt) {
            adoptDrugDao.getAdoptDrugs(systemCode).map { it.receiptElectronicProcessingCode }
                .map { ReceiptElectronicProcessingCode(it) }
        } else {
            emptyList()
        }

        val dao = productDatabase.displayIndexFullDao(databaseFilePath.absolutePath)
            ?: run {
                Timber.w("DisplayIndexFull table is not found. productKey: ${productKey.value}")
                return@withContext emptyList()
            }

        // Partial match search is on unless the setting is explicitly false
        val isPartialMatchSearch =
            sharedPreference.getIsPartialMatchSearchOn(productKey) ?: true
        dao.getEntities(
            iyakuhinName = kanji,
            iyakuhinNameKana = kana,
            isPartialMatchSearch = isPartialMatchSearch,
            adoptDrugReceiptElectronicProcessingCodes = adoptDrugReceiptElectronicProcessingCodes,
            limit = limit,
            offset = offset,
            isAdopt = isAdopt,
        ).map { it.toModel() }
    }

    override suspend fun searchForGenericco(
        productKey: ProductKey,
        uid: String,
    ): List<Iyaku> = withContext(coroutineContext) {
        val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFilePath.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }

        val dao = productDatabase.iyakuDao(databaseFilePath.absolutePath)
            ?: run {
                Timber.w("Iyaku table is not found. productKey: ${productKey.value}")
                return@withContext emptyList()
            }

        dao.getEntities(uid).map { it.toModel() }
    }
}
