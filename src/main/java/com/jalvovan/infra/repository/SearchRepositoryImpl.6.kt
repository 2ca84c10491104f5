package com.jalvovan.infra.repository

import com.jalvovan.domain.data.search.crosssearch.CrossSearchItem
import com.jalvovan.domain.repository.SearchRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.FtsIndexJoinDisplayIndexJoinFullTextDao
import timber.log.Timber
import java.io.File

class SearchRepositoryImpl(
    private val productDatabase: ProductDatabase
) : SearchRepository {
    companion object

    private suspend fun searchAppBookStedmanMedicalDictionary6th(
        databaseFilePath: File,
        productKey: String,
        query: String,
        offset: Int
    ): List<CrossSearchItem> {
        val dao = productDatabase.ftsIndexJoinDisplayIndexJoinFullTextDao(
            productDatabaseFilePath = databaseFilePath.absolutePath
        )
        // A missing table yields an empty list instead of an exception, so one product without the
        // required tables adds no hits rather than failing the whole search.
        if (dao == null) {
            Timber.w("some table is not found. ${FtsIndexJoinDisplayIndexJoinFullTextDao.requiredTableNames}. productKey: $productKey")
            return listOf()
        }

        // All four searches pass the same limit of 11 with the caller's offset; changing it in one
        // place only would page products differently.
        return dao.getEntities(
            query = query,
            limit = 11,
            offset = offset,
        ).map { it.toModel() }
    }

    private suspend fun searchAppBookTabletAndCapsuleHandbook6th(
        databaseFilePath: File,
        productKey: String,
        query: String,
        offset: Int
    ): List<CrossSearchItem> {
        val dao = productDatabase.displayIndexFullDao(
            productDatabaseFilePath = databaseFilePath.absolutePath
        )
        if (dao == null) {
            Timber.w("DisplayIndexFull table is not found. productKey: $productKey")
            return listOf()
        }

        return dao.getEntities(
            query = query,
            limit = 11,
            offset = offset,
        ).map { it.toSearchResult() }
    }

    /**
     * Uses the same DAO and mapping as the 6th edition, so edition-specific changes must be made
     * here separately.
     */
    private suspend fun searchAppBookTabletAndCapsuleHandbook7th(
        databaseFilePath: File,
        productKey: String,
        query: String,
        offset: Int
    ): List<CrossSearchItem> {
        val dao = productDatabase.displayIndexFullDao(
            productDatabaseFilePath = databaseFilePath.absolutePath
        )
        if (dao == null) {
            Timber.w("DisplayIndexFull table is not found. productKey: $productKey")
            return listOf()
        }

        return dao.getEntities(
            query = query,
            limit = 11,
            offset = offset,
        ).map { it.toSearchResult() }
    }

    private suspend fun searchAppBookTodayDrugTherapy(
        databaseFilePath: File,
        productKey: String,
        words: List<String>,
        offset: Int
    ): List<CrossSearchItem> {
        val dao = productDatabase.displayIndexDao(
            productDatabaseFilePath = databaseFilePath.absolutePath
        )
        if (dao == null) {
            Timber.w("DisplayIndex table is not found. productKey: $productKey")
            return listOf()
        }

        // The word list is passed on unchanged; the DAO decides how several words combine.
        return dao.getEntities(
            words = words,
            limit = 11,
            offset = offset,
        ).map { it.toSearchResult() }
    }

}
