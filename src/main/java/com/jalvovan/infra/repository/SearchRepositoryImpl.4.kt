package com.jalvovan.infra.repository

import com.jalvovan.domain.data.search.crosssearch.CrossSearchItem
import com.jalvovan.domain.repository.SearchRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.utility.Transliterators
import timber.log.Timber
import java.io.File

class SearchRepositoryImpl(
    private val productDatabase: ProductDatabase,
) : SearchRepository {

    /**
     * アプリ内蔵書を検索する
     */
    private suspend fun searchAppBookGenericco(
        databaseFilePath: File,
        productKey: String,
        words: List<String>,
        offset: Int,
    ): List<CrossSearchItem> {
        // A missing table yields an empty result instead of an error.
        val displayIndexDao = productDatabase.displayIndexDao(databaseFilePath.absolutePath)
            ?: run {
                Timber.w("DisplayIndex table is not found. productKey: $productKey")
                return emptyList()
            }

        // Returns at most 11 rows, starting at offset.
        return displayIndexDao.getEntities(words, 11, offset)
            .map { it.toSearchResult() }
    }

    /**
     * アプリ内蔵書の「ジーニアス英和・和英辞典第4版」を検索する
     */
    private suspend fun searchAppBookGeniusEnglishJapanese4th(
        databaseFilePath: File,
        productKey: String,
        query: String,
    ): List<CrossSearchItem> {
        val displayIndexDao = productDatabase.displayIndexDao(databaseFilePath.absolutePath)
            ?: run {
                Timber.w("DisplayIndex table is not found. productKey: $productKey")
                return emptyList()
            }
        // If either table is missing, nothing is returned.
        val ftsDao = productDatabase.zenpouSearchIndexDao(databaseFilePath.absolutePath)
            ?: run {
                Timber.w("ZenpouSearchIndex table is not found. productKey: $productKey")
                return emptyList()
            }

        // Hiragana in the query is converted to katakana before the lookup.
        val hiragana = Transliterators.hiraganaToKatakana.transliterate(query)
        val result = ftsDao.getEntity(hiragana) ?: return emptyList()

        val uidCsv = result.uidCsv ?: return emptyList()
        // Entries that are not integers are dropped, and sorting is numeric, so "10" comes after
        // "9". If no number is left, the result is empty.
        val uids = uidCsv.split(",")
            .mapNotNull { it.toIntOrNull() }
            .sorted()
            .ifEmpty { return emptyList() }

        // Only the 11 lowest uids are fetched, and there is no offset.
        return uids.take(11)
            .map { it.toString() }
            .let { displayIndexDao.getEntities(it) }
            .map { it.toSearchResult() }
    }

}
