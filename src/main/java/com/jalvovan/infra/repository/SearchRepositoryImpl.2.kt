package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.search.booksearch.BookSearchResult
import com.jalvovan.domain.data.search.crosssearch.CrossSearchResult
import com.jalvovan.domain.data.search.storesearch.StoreSearchResult
import com.jalvovan.domain.repository.SearchRepository
import com.jalvovan.infra.database.app.dao.PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao
import com.jalvovan.infra.ext.domain.data.book.of
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.rest.M2PlusService
import com.jalvovan.infra.utility.PathProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class SearchRepositoryImpl(
    private val coroutineContext: CoroutineContext,
    private val m2PlusService: M2PlusService,
    private val purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao: PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao,
    private val sharedPreference: SharedPreference,
    private val pathProvider: PathProvider,
) : SearchRepository {

    override suspend fun crossSearch(query: String, folderId: FolderId): List<CrossSearchResult> = withContext(coroutineContext) {
        // The system code is read before the empty-query check, so a missing code throws even when
        // the query is empty.
        val systemCode = sharedPreference.getSystemCode() ?: throw AppException.Auth.SystemCodeNotFound()
        if (query.isEmpty()) return@withContext emptyList()
        val books = purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao
            .getEntities(systemCode, folderId).map { BookId.of(it.productKey) }
        // A folder-wide search always starts at offset 0; later pages go through the single-book
        // overload.
        crossSearch(systemCode, query, books, 0)
    }

    override suspend fun crossSearch(query: String, bookId: BookId, offset: Int): CrossSearchResult? = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode() ?: throw AppException.Auth.SystemCodeNotFound()
        if (query.isEmpty()) return@withContext null
        // Searches one book only; returns null when that book yields no result.
        crossSearch(systemCode, query, listOf(bookId), offset).firstOrNull()
    }

    override suspend fun bookSearch(query: String): BookSearchResult = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode() ?: throw AppException.Auth.SystemCodeNotFound()
        val entities = purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao
            .getEntities(systemCode, null)
        // A book counts as installed only if its product directory exists on disk.
        val books = entities.map { it.toModel(pathProvider.getProductDirectory(ProductKey(it.productKey)).exists()) }
            .filter { it.isInstalled && it.isVisible && it.name.contains(query, ignoreCase = true) }
        BookSearchResult(books)
    }

    override suspend fun storeSearch(query: String, page: Int?): StoreSearchResult = withContext(coroutineContext) {
        // A null page is treated as page 1, so the value passed is 2; page 3 passes 4.
        m2PlusService.search(query, page).toModel((page ?: 1) + 1)
    }
}
