package com.jalvovan.infra.repository

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBook
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Ebook
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.search.crosssearch.CrossSearchResult
import com.jalvovan.domain.repository.SearchRepository
import com.jalvovan.domain.utility.Watch
import com.jalvovan.infra.database.app.dao.PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao
import com.jalvovan.infra.utility.PathProvider
import timber.log.Timber

/**
 * Runs one search query across every installed, unexpired book and groups the hits per book.
 */
class SearchRepositoryImpl(
    private val purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao: PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao,
    private val watch: Watch,
    private val pathProvider: PathProvider,
) : SearchRepository {

    /**
     * Only books whose ids are in bookIds are searched; offset is passed to each book's searcher
     * that accepts one.
     */
    private suspend fun crossSearch(
        systemCode: String,
        query: String,
        bookIds: List<BookId>,
        offset: Int,
    ): List<CrossSearchResult> {
        // Read once so every book is checked for expiry against the same instant.
        val now = watch.now
        // A blank query still yields one empty word, because splitting an empty string returns a
        // single empty element.
        val words = query.trim().split("\\s+".toRegex())
        val contents = purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao
            .getEntities(systemCode, bookIds.map { it.value }, null)
            .map { it.toModel(pathProvider.getProductDirectory(ProductKey(it.productKey)).exists()) }
            .filter {
                // Only AppBook carries a trial expiration; a null date means the book never
                // expires.
                val expirationDate = when (it) {
                    is AppBook -> it.trialExpirationDate
                    is Ebook,
                    -> null
                }
                // A date equal to now does not count as expired yet.
                val isExpired = expirationDate != null && expirationDate < now
                it.isInstalled() && !isExpired
            }

        return contents.map {
            val productKey = ProductKey(it.id.value)
            val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)
            // A missing database only empties this book's result, so one broken install does not
            // fail the whole search.
            if (!databaseFilePath.exists()) {
                Timber.w("Database is not found. productKey: ${productKey.value}")
                return@map Pair<Book, List<Any>>(first = it, second = listOf())
            }
            // Each known AppBook id has its own searcher. Some take the raw query instead of the
            // split words, and some take no offset.
            val searchResult = when (it) {
                is AppBook -> {
                    when (it.id) {
                        AppBookId.genericco -> searchAppBookGenericco(
                            file = databaseFilePath,
                            key = productKey,
                            words = words,
                            offset = offset,
                        )
                        AppBookId.koujien6th -> {
                            searchAppBookKoujien6th(
                                file = databaseFilePath,
                                key = productKey,
                                query = query,
                            )
                        }
                        AppBookId.tabletAndCapsuleHandbook6th -> {
                            searchAppBookTabletAndCapsuleHandbook6th(
                                file = databaseFilePath,
                                key = productKey,
                                query = query,
                                offset = offset,
                            )
                        }
                        AppBookId.tabletAndCapsuleHandbook7th -> {
                            searchAppBookTabletAndCapsuleHandbook7th(
                                file = databaseFilePath,
                                key = productKey,
                                query = query,
                                offset = offset,
                            )
                        }
                        AppBookId.pciWordbook -> {
                            searchAppBookPciWordbook(
                                file = databaseFilePath,
                                key = productKey,
                                query = query,
                                offset = offset,
                            )
                        }
                        AppBookId.pciWordbook2011Anniversary -> {
                            searchAppBookPciWordbook2011Anniversary(
                                file = databaseFilePath,
                                key = productKey,
                                query = query,
                                offset = offset,
                            )
                        }
                        AppBookId.geniusEnglishJapanese4th -> {
                            searchAppBookGeniusEnglishJapanese4th(
                                file = databaseFilePath,
                                key = productKey,
                                query = query,
                            )
                        }
                        AppBookId.stedmanMedicalDictionary6th -> {
                            searchAppBookStedmanMedicalDictionary6th(
                                file = databaseFilePath,
                                key = productKey,
                                query = query,
                                offset = offset,
                            )
                        }
                        else -> {
                            // Books with no dedicated id are matched by name prefix; anything else
                            // falls back to the common searcher.
                            if (it.name.startsWith(prefix = "今日の治療薬")) {
                                searchAppBookTodayDrugTherapy(
                                    file = databaseFilePath,
                                    key = productKey,
                                    words = words,
                                    offset = offset,
                                )
                            } else {
                                searchAppBookCommon(
                                    file = databaseFilePath,
                                    key = productKey,
                                    words = words,
                                    offset = offset,
                                )
                            }
                        }
                    }
                }
                is Ebook -> {
                    searchEbook(
                        file = databaseFilePath,
                        key = productKey,
                        isbn = it.id,
                        words = words,
                        offset = offset,
                    )
                }
            }
            // Books with no hits, including those without a database file, are dropped below. For
            // offset 20 and 14 hits, 10 are kept, isReadMore is true and nextOffset is 30. With 4
            // hits, isReadMore is false and nextOffset is 24.
            Pair<Book, List<Any>>(first = it, second = searchResult)
        }.filter { it.second.isNotEmpty() }
            .map {
                // At most 10 hits per book; the rest are fetched from nextOffset.
                CrossSearchResult(
                    content = it.first,
                    categories = it.second.take(n = 10),
                    isReadMore = it.second.size > 10,
                    nextOffset = minOf(10, it.second.size) + offset,
                )
            }
    }

    companion object
}
