package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.search.crosssearch.CrossSearchResult
import com.jalvovan.domain.repository.SearchRepository
import com.jalvovan.domain.utility.Watch
import com.jalvovan.infra.database.app.dao.PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao
import com.jalvovan.infra.database.incremental.dao.WordsJoinCountDao
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.ext.domain.data.book.of
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.rest.M2PlusService
import com.jalvovan.infra.rest.json.request.DailyEventRequestJson
import com.jalvovan.infra.utility.PathProvider

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

/**
 * Every call here switches to the injected coroutineContext, so database and network work never
 * runs on the caller's context.
 */
class SearchRepositoryImpl @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val m2PlusService: M2PlusService,
    private val productDatabase: ProductDatabase,
    private val purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao: PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao,
    internal val wordsJoinCountDao: WordsJoinCountDao,
    private val sharedPreference: SharedPreference,
    private val watch: Watch,
    internal val pathProvider: PathProvider,
) : SearchRepository {

    companion object {
        private const val SEARCH_RESULT_COUNT = 10
    }

    override suspend fun getSuggestKeywords(query: String): List<String> = withContext(coroutineContext) {
        wordsJoinCountDao.getSuggestKeywords(query)
    }

    override suspend fun sendCrossSearchEvent() {
        withContext(coroutineContext) {
            // Posts a daily "cross_search" event. A failure from the call is rethrown by
            // withContext to the caller.
            m2PlusService.postDailyEvent(DailyEventRequestJson("cross_search"))
        }
    }

    override suspend fun crossSearch(query: String): List<CrossSearchResult> = withContext(coroutineContext) {
        // The system code is read before the empty-query check, so even an empty query throws
        // SystemCodeNotFound when none is stored.
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        // An empty query returns no results without reading purchases or running the search.
        if(query.isEmpty()) {
            return@withContext emptyList()
        }
        // Search across every book the user has purchased
        val bookIds = purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao.getEntities(systemCode, null).map { BookId.of(it.productKey) }
        return@withContext crossSearch_5IWAEjg(systemCode, query, bookIds, 0)
    }

}
