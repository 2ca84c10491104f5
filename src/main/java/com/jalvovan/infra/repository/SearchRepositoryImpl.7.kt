package com.jalvovan.infra.repository

import com.jalvovan.domain.data.search.crosssearch.CrossSearchItem
import com.jalvovan.domain.repository.SearchRepository
import com.jalvovan.infra.database.product.ProductDatabase
import java.io.File
import timber.log.Timber

internal class SearchRepositoryImpl(
    private val productDatabase: ProductDatabase,
) : SearchRepository {

    // Picks the DAO matching the tables present in the product database file
    // (full text and/or anchor text joined to the display index) and maps the rows.
    private suspend fun searchAppBookCommon(
        databaseFile: File,
        productKey: String,
        words: List<String>,
        offset: Int
    ): List<CrossSearchItem> {
        val path = databaseFile.absolutePath
        // Every branch below queries a join on the display index, so a file without that table
        // returns an empty list with a warning instead of running any query.
        if (!productDatabase.hasDisplayIndexTable(path)) {
            Timber.w("DisplayIndex table is not found. productKey: $productKey")
            return listOf()
        }
        val hasFullText = productDatabase.hasFullTextTable(path)
        val hasAnchorText = productDatabase.hasAnchorTextTable(path)
        // Checked per file and passed to every DAO, since not every file has this column.
        val hasRankColumn = productDatabase.hasDisplayIndexTableRankColumn(path)

        // The combined case must be checked first; otherwise a file with both tables would take
        // the full-text-only branch and ignore anchor text.
        if (hasFullText && hasAnchorText) {
            val dao = productDatabase.displayIndexJoinFullTextJoinAnchorTextDao2(path)
                ?: return listOf()
            // A missing DAO or a null result gives an empty list, never null.
            return dao.getEntities(words, 11, offset, hasRankColumn)?.map {
                it.toSearchResult()
            }.orEmpty()
        } else if (hasFullText) {
            val dao = productDatabase.displayIndexJoinFullTextDao(path)
                ?: return listOf()
            return dao.getEntities(words, 11, offset, hasRankColumn)?.map {
                it.toSearchResult()
            }.orEmpty()
        } else if (hasAnchorText) {
            val dao = productDatabase.displayIndexJoinAnchorTextDao(path)
                ?: return listOf()
            return dao.getEntities(words, 11, offset, hasRankColumn)?.map {
                it.toSearchResult()
            }.orEmpty()
        } else {
            val dao = productDatabase.displayIndexDao(path)
                ?: return listOf()
            return dao.getEntities(words, 11, offset, hasRankColumn)?.map {
                it.toSearchResult()
            }.orEmpty()
        }
    }

}
