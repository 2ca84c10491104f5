package com.jalvovan.infra.repository

import com.jalvovan.domain.data.search.crosssearch.CrossSearchItem
import com.jalvovan.domain.repository.SearchRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextDao
import com.jalvovan.infra.utility.Transliterators
import java.io.File
import timber.log.Timber

class SearchRepositoryImpl(
    private val productDatabase: ProductDatabase
) : SearchRepository {

    companion object

    private suspend fun searchAppBookKoujien6th(
        databaseFilePath: File,
        productKey: String,
        query: String,
    ): List<CrossSearchItem> {
        // A missing table is logged and yields an empty list instead of throwing.
        val displayIndexDao = productDatabase.displayIndexDao(databaseFilePath.absolutePath)
        if (displayIndexDao == null) {
            Timber.w("DisplayIndex table is not found. productKey: $productKey")
            return emptyList()
        }
        val searchIndexDao = productDatabase.searchIndexDao(databaseFilePath.absolutePath)
        if (searchIndexDao == null) {
            Timber.w("SearchIndex table is not found. productKey: $productKey")
            return emptyList()
        }

        // ひらがなをカタカナに変換して検索する
        val hiragana = Transliterators.hiraganaToKatakana.transliterate(query)
        // No matching search index entry means no results.
        val uidCsv = searchIndexDao.getEntity(hiragana, false)?.uidCsv
            ?: return emptyList()

        // Numeric sort before take(11) keeps the smallest row ids, so "12,3,x" gives [3, 12];
        // entries that don't parse as Int are dropped instead of failing.
        val rowIdList = uidCsv
            .split(",")
            .mapNotNull { it.toIntOrNull() }
            .sorted()
        // If nothing in the CSV parses, return early without querying the display index.
        if (rowIdList.isEmpty()) return emptyList()

        // 先頭から最大11件を取得する
        val criteria = rowIdList
            .take(11)
            .map { it.toString() }

        return displayIndexDao.getEntities(criteria).map { entity ->
            entity.toSearchResult()
        }
    }

    /**
     * Paged by offset, at most 11 rows per call.
     */
    private suspend fun searchAppBookPciWordbook(
        databaseFilePath: File,
        productKey: String,
        query: String,
        offset: Int,
    ): List<CrossSearchItem> {
        // Null when a required table is missing; the log lists all required tables because this
        // code doesn't know which one is absent.
        val dao = productDatabase.displayIndexJoinFullTextDao(databaseFilePath.absolutePath)
        if (dao == null) {
            val tableNames = DisplayIndexJoinFullTextDao.getRequiredTableNames()
            Timber.w("some table is not found. $tableNames. productKey: $productKey")
            return emptyList()
        }

        // 最大11件を取得する
        return dao.getEntities(query = query, limit = 11, offset = offset).map { entity ->
            entity.toSearchResult()
        }
    }

    private suspend fun searchAppBookPciWordbook2011Anniversary(
        databaseFilePath: File,
        productKey: String,
        query: String,
        offset: Int,
    ): List<CrossSearchItem> {
        val dao = productDatabase.displayIndexJoinFullTextDao(databaseFilePath.absolutePath)
        if (dao == null) {
            val tableNames = DisplayIndexJoinFullTextDao.getRequiredTableNames()
            Timber.w("some table is not found. $tableNames. productKey: $productKey")
            return emptyList()
        }

        // 最大11件を取得する
        return dao.getEntities(query = query, limit = 11, offset = offset).map { entity ->
            entity.toSearchResult()
        }
    }
}
