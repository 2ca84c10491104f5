package com.jalvovan.infra.repository

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.search.crosssearch.CrossSearchItem
import com.jalvovan.domain.repository.SearchRepository
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.PageAndRelatedUnionFullTextAndPageDao

import java.io.File
import timber.log.Timber

class SearchRepositoryImpl(
    private val productDatabase: ProductDatabase,
) : SearchRepository {

    // Searches the page tables of one product database and maps the matching rows to results
    // for the given book; returns an empty list when the required tables are missing.
    private suspend fun searchEbook(
        databaseFilePath: File,
        productKey: String,
        bookId: BookId,
        words: List<String>,
        offset: Int,
    ): List<CrossSearchItem> {
        val dao = productDatabase.pageAndRelatedUnionFullTextAndPageDao(databaseFilePath.absolutePath)
        if (dao == null) {
            // Logging the product key identifies which database lacks the tables. Callers get an
            // empty list, the same as no matches.
            Timber.w("some table is not found. ${PageAndRelatedUnionFullTextAndPageDao.requiredTableNames}. productKey: $productKey")
            return emptyList()
        }
        val searchResult = dao.getEntities(words, 11, offset)
        // Rows whose conversion yields null are dropped, so fewer items may come back than rows
        // matched. Every item gets the book id's value as its ISBN.
        return searchResult.mapNotNull { it.toModel(Isbn(bookId.value)) }
    }

    companion object
}
