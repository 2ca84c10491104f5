package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.GenericcoSearchResult
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.dao.AdoptDrugDao
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinIyakuDao
import com.jalvovan.infra.database.product.dao.FtsWordsJoinDisplayIndexJoinIyakuDao
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

class TodoRepositoryImpl : TodoRepository, ProductIdProvidable {
    private val pathProvider: PathProvider
    private val coroutineContext: CoroutineContext
    override val sharedPreference: SharedPreference
    private val productDatabase: ProductDatabase
    private val adoptDrugDao: AdoptDrugDao

    override suspend fun searchForGenericco(
        productKey: ProductKey,
        kanji: String?,
        kana: String?,
        limit: Int,
        offset: Int,
        isIncremental: Boolean,
        isAdopt: Boolean
    ): List<GenericcoSearchResult> =
        withContext(coroutineContext) {
            // A missing system code throws before the file check, even when isAdopt is false or
            // the database file is absent.
            val systemCode = sharedPreference.getSystemCode()
                ?: throw AppException.Auth.SystemCodeNotFound()
            val file = pathProvider.getDatabaseFilePath(productKey)
            // A missing database file is not an error; the search returns an empty list.
            if (!file.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext emptyList()
            }
            // Adopted drugs are read only when filtering by them; otherwise an empty list is
            // passed.
            val adoptList = if (isAdopt) {
                adoptDrugDao.getAdoptDrugs(systemCode.value).map { it.receiptElectronicProcessingCode }
                    .map { ReceiptElectronicProcessingCode(it) }
            } else {
                emptyList()
            }
            // The full-text table is used only for incremental searches with both kanji and kana
            // present. Any other case, including a null term, falls back to the display-index
            // query, which then also receives isIncremental.
            if (!isIncremental || kanji == null || kana == null) {
                val displayIndexJoinIyakuDao = productDatabase.displayIndexJoinIyakuDao(file.absolutePath)
                // A null DAO means a required table is missing, and this yields an empty result
                // rather than an exception.
                if (displayIndexJoinIyakuDao ==  null) {
                    Timber.w("some table is not found. ${DisplayIndexJoinIyakuDao.requiredTableNames}.  productKey: $productKey")
                    emptyList()
                } else {
                    // Partial match is on unless the setting is explicitly false
                    val isPartial = sharedPreference.getIsPartialMatchSearchOn(productKey) != false
                    displayIndexJoinIyakuDao.getEntities(
                        kanji = kanji,
                        kana = kana,
                        isPartialMatchSearchOn = isPartial,
                        adoptDrugs = adoptList,
                        limit = limit,
                        offset = offset,
                        isIncremental = isIncremental,
                        isAdopt = isAdopt
                    ).map { it.toModel() }
                }
            } else {
                val table = productDatabase.ftsWordsJoinDisplayIndexJoinIyakuDao(file.absolutePath)
                if (table ==  null) {
                    Timber.w("some table is not found. ${FtsWordsJoinDisplayIndexJoinIyakuDao.requiredTableNames}.  productKey: $productKey")
                    emptyList()
                } else {
                    // Unlike the display-index path, this query does not take the partial-match
                    // setting.
                    table.getEntities(
                        kanji = kanji,
                        kana = kana,
                        adoptDrugs = adoptList,
                        limit = limit,
                        offset = offset,
                        isAdopt = isAdopt
                    ).map { it.toModel() }
                }
            }
        }
}
