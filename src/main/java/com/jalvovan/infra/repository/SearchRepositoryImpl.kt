/*
 * Runs keyword searches for the signed-in user. Suggestions and store search go to the remote
 * service, book-title search filters purchased entities, and cross search looks inside each
 * purchased book's own product database file. The three public cross search entry points read the
 * system code from preferences, turn the user's purchases into a list of book ids and delegate to
 * the private crossSearch. That method drops uninstalled or expired books, picks a per-book search
 * routine by book type and id, and folds each book's rows into a paged CrossSearchResult. Every
 * per-book routine asks for up to 11 rows, so the caller can show 10 and still know whether more
 * exist.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBook
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Ebook
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.search.booksearch.BookSearchResult
import com.jalvovan.domain.data.search.crosssearch.CrossSearchItem
import com.jalvovan.domain.data.search.crosssearch.CrossSearchResult
import com.jalvovan.domain.data.search.storesearch.StoreSearchResult
import com.jalvovan.domain.repository.SearchRepository
import com.jalvovan.domain.utility.Watch
import com.jalvovan.infra.database.app.dao.PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao
import com.jalvovan.infra.database.incremental.dao.WordsJoinCountDao
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextDao
import com.jalvovan.infra.database.product.dao.FtsIndexJoinDisplayIndexJoinFullTextDao
import com.jalvovan.infra.database.product.dao.PageAndRelatedUnionFullTextAndPageDao
import com.jalvovan.infra.ext.domain.data.book.of
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.rest.M2PlusService
import com.jalvovan.infra.rest.json.request.DailyEventRequestJson
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.Transliterators
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Each public method wraps its work in withContext on the injected coroutineContext, so database,
 * file and network calls run on whatever context the injector supplies.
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
        /**
         * Items shown per book in one page. The per-book routines fetch one row more (11), so a
         * hit count above this value signals that a further page exists.
         */
        private const val SEARCH_RESULT_COUNT = 10
    }

    /**
     * Switches to the repository's context and returns whatever fetchSuggestKeywords yields for
     * the raw query, with no emptiness check here.
     */
    override suspend fun getSuggestKeywords(query: String): List<String> = withContext(coroutineContext) {
        fetchSuggestKeywords(query)
    }

    override suspend fun sendCrossSearchEvent() {
        withContext(coroutineContext) {
            // Posts a daily event under the fixed name cross_search and returns nothing; an
            // exception from the service call propagates out of withContext to the caller.
            m2PlusService.postDailyEvent(DailyEventRequestJson("cross_search"))
        }
    }

    override suspend fun crossSearch(query: String): List<CrossSearchResult> = withContext(coroutineContext) {
        // The system code is resolved before the empty-query check, so a missing code throws
        // SystemCodeNotFound even when the query is empty.
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        // Only a zero-length query short-circuits here. A whitespace-only query continues and
        // reaches the private search as a single empty word.
        if(query.isEmpty()) {
            return@withContext emptyList()
        }
        // Search across every book the user has purchased
        val bookIds = purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao.getEntities(systemCode, null).map { BookId.of(it.productKey) }
        // Always starts at offset 0, so each book contributes its first page of at most 10 items.
        return@withContext crossSearch(systemCode, query, bookIds, 0)
    }

    override suspend fun crossSearch(query: String, folderId: FolderId): List<CrossSearchResult> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        if (query.isEmpty()) return@withContext emptyList()
        // Same steps as the overload above, except that the folder's value is passed to
        // getEntities where that overload passes null.
        val books = purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao
            .getEntities(systemCode, folderId.value).map { BookId.of(it.productKey) }
        crossSearch(systemCode, query, books, 0)
    }

    override suspend fun crossSearch(query: String, bookId: BookId, offset: Int): CrossSearchResult? = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        if (query.isEmpty()) return@withContext null
        // Searches a single book from the given offset, as when loading a further page. Yields
        // null when the query is empty, or when the private search drops the book for being
        // uninstalled, expired, missing its database or having no hits.
        crossSearch(systemCode, query, listOf(bookId), offset).firstOrNull()
    }

    override suspend fun bookSearch(query: String): BookSearchResult = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        // No emptiness check here: every string contains the empty string, so an empty query
        // returns all installed, visible books.
        val entities = purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao
            .getEntities(systemCode, null)
        // Installation is judged by whether the product's directory exists on disk at call time.
        // The filter then keeps installed, visible books whose name contains the query ignoring
        // case, e.g. query "bio" matches a name containing "Biology".
        val books = entities.map { it.toModel(pathProvider.getProductDirectory(ProductKey(it.productKey)).exists()) }
            .filter { it.isInstalled && it.isVisible && it.name.contains(query, ignoreCase = true) }
        BookSearchResult(books)
    }

    override suspend fun storeSearch(query: String, page: Int?): StoreSearchResult = withContext(coroutineContext) {
        // The converter receives the page after the requested one, with a missing page read as 1:
        // page null gives 2, page 3 gives 4.
        m2PlusService.search(query, page).toModel((page ?: 1) + 1)
    }

    /**
     * Shared engine for all cross searches. It loads entities for the given ids and keeps
     * installed books whose trial has not expired. It runs one per-book search from the same
     * offset for each, drops books without hits, and builds one result per remaining book in the
     * order of the filtered contents.
     */
    private suspend fun crossSearch(
        systemCode: String,
        query: String,
        bookIds: List<BookId>,
        offset: Int,
    ): List<CrossSearchResult> {
        // Read once, so every book in this call is compared against the same instant.
        val now = watch.now
        // Splits the trimmed query on runs of whitespace: " heart  failure " becomes [heart,
        // failure], while a whitespace-only query becomes a single empty string.
        val words = query.trim().split("\\s+".toRegex())
        // Whether the product directory exists is passed to toModel, so installation is rechecked
        // on every search.
        val contents = purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao
            .getEntities(systemCode, bookIds.map { it.value }, null)
            .map { it.toModel(pathProvider.getProductDirectory(ProductKey(it.productKey)).exists()) }
            .filter {
                // Only an AppBook carries a trial expiration date; an Ebook is never treated as
                // expired here.
                val expirationDate = when (it) {
                    is AppBook -> it.trialExpirationDate
                    is Ebook,
                    -> null
                }
                // Only a date strictly earlier than now counts as expired; a date equal to now, or
                // no date, keeps the book.
                val isExpired = expirationDate != null && expirationDate < now
                it.isInstalled && !isExpired
            }

        return contents.map {
            // The book id's value is used as the product key to locate the book's database file.
            val productKey = ProductKey(it.id.value)
            val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)
            // A missing database file is logged and gives an empty hit list, so the isNotEmpty
            // filter below removes the book instead of the whole search failing.
            if (!databaseFilePath.exists()) {
                Timber.w("Database is not found. productKey: ${productKey.value}")
                return@map Pair<Book, List<CrossSearchItem>>(first = it, second = listOf())
            }
            // AppBooks with a recognised id use their dedicated routine. Other AppBooks are split
            // by name prefix, and every Ebook uses the page search.
            val searchResult = when (it) {
                is AppBook -> {
                    when (it.id) {
                        AppBookId.Genericco -> searchAppBookGenericco(
                            databaseFilePath = databaseFilePath,
                            productKey = productKey.value,
                            words = words,
                            offset = offset,
                        )
                        // This routine and the Genius one below receive the raw query instead of
                        // the split words, and no offset.
                        AppBookId.Koujien6th -> {
                            searchAppBookKoujien6th(
                                databaseFilePath = databaseFilePath,
                                productKey = productKey.value,
                                query = query,
                            )
                        }
                        AppBookId.TabletAndCapsuleHandbook6th -> {
                            searchAppBookTabletAndCapsuleHandbook6th(
                                databaseFilePath = databaseFilePath,
                                productKey = productKey.value,
                                query = query,
                                offset = offset,
                            )
                        }
                        AppBookId.TabletAndCapsuleHandbook7th -> {
                            searchAppBookTabletAndCapsuleHandbook7th(
                                databaseFilePath = databaseFilePath,
                                productKey = productKey.value,
                                query = query,
                                offset = offset,
                            )
                        }
                        AppBookId.PciWordbook -> {
                            searchAppBookPciWordbook(
                                databaseFilePath = databaseFilePath,
                                productKey = productKey.value,
                                query = query,
                                offset = offset,
                            )
                        }
                        AppBookId.PciWordbook2011Anniversary -> {
                            searchAppBookPciWordbook2011Anniversary(
                                databaseFilePath = databaseFilePath,
                                productKey = productKey.value,
                                query = query,
                                offset = offset,
                            )
                        }
                        AppBookId.GeniusEnglishJapanese4th -> {
                            searchAppBookGeniusEnglishJapanese4th(
                                databaseFilePath = databaseFilePath,
                                productKey = productKey.value,
                                query = query,
                            )
                        }
                        AppBookId.StedmanMedicalDictionary6th -> {
                            searchAppBookStedmanMedicalDictionary6th(
                                databaseFilePath = databaseFilePath,
                                productKey = productKey.value,
                                query = query,
                                offset = offset,
                            )
                        }
                        else -> {
                            // AppBooks without a dedicated id whose name starts with this fixed
                            // prefix use the word-based display index search; all others go to the
                            // table-probing common search.
                            if (it.name.startsWith(prefix = "今日の治療薬")) {
                                searchAppBookTodayDrugTherapy(
                                    databaseFilePath = databaseFilePath,
                                    productKey = productKey.value,
                                    words = words,
                                    offset = offset,
                                )
                            } else {
                                searchAppBookCommon(
                                    databaseFile = databaseFilePath,
                                    productKey = productKey.value,
                                    words = words,
                                    offset = offset,
                                )
                            }
                        }
                    }
                }
                is Ebook -> {
                    searchEbook(
                        databaseFilePath = databaseFilePath,
                        productKey = productKey.value,
                        bookId = it.id,
                        words = words,
                        offset = offset,
                    )
                }
            }
            // Pairing keeps the book with its hits through the empty filter. Paging example:
            // offset 20 with 11 rows gives 10 items, hasNext true, nextOffset 30; offset 20 with 4
            // rows gives 4 items, hasNext false, nextOffset 24.
            Pair<Book, List<CrossSearchItem>>(first = it, second = searchResult)
        }.filter { it.second.isNotEmpty() }
            .map {
                // At most 10 hits per book; the rest are fetched from nextOffset.
                CrossSearchResult(
                    book = it.first,
                    items = it.second.take(n = SEARCH_RESULT_COUNT),
                    hasNext = it.second.size > SEARCH_RESULT_COUNT,
                    nextOffset = minOf(SEARCH_RESULT_COUNT, it.second.size) + offset,
                )
            }
    }

    /**
     * アプリ内蔵書を検索する
     */
    private suspend fun searchAppBookGenericco(
        databaseFilePath: File,
        productKey: String,
        words: List<String>,
        offset: Int,
    ): List<CrossSearchItem> {
        // A null DAO means the display index cannot be opened in this file; the run block logs and
        // returns from the whole function.
        val displayIndexDao = productDatabase.displayIndexDao(databaseFilePath.absolutePath)
            ?: run {
                Timber.w("DisplayIndex table is not found. productKey: $productKey")
                return emptyList()
            }

        // Asks for one row more than the page size, starting at offset, so crossSearch can tell
        // whether another page follows.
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
        // Both the display index and the search index must open, or the book yields no hits.
        val displayIndexDao = productDatabase.displayIndexDao(databaseFilePath.absolutePath)
            ?: run {
                Timber.w("DisplayIndex table is not found. productKey: $productKey")
                return emptyList()
            }
        val ftsDao = productDatabase.zenpouSearchIndexDao(databaseFilePath.absolutePath)
            ?: run {
                Timber.w("ZenpouSearchIndex table is not found. productKey: $productKey")
                return emptyList()
            }

        // The lookup key is the query after hiragana-to-katakana transliteration.
        val hiragana = Transliterators.hiraganaToKatakana.transliterate(query)
        // No matching index row, or a row without a uid list, ends the search with no hits.
        val result = ftsDao.getEntity(hiragana) ?: return emptyList()

        val uidCsv = result.uidCsv ?: return emptyList()
        // Parses the comma list, drops non-numeric parts and sorts numerically: "12,3,x,7" gives
        // [3, 7, 12]. If nothing parses, ifEmpty returns an empty result from the function.
        val uids = uidCsv.split(",")
            .mapNotNull { it.toIntOrNull() }
            .sorted()
            .ifEmpty { return emptyList() }

        // The 11 lowest uids are passed as strings to select the matching display index rows.
        return uids.take(11)
            .map { it.toString() }
            .let { displayIndexDao.getEntities(it) }
            .map { it.toSearchResult() }
    }

    private suspend fun searchAppBookKoujien6th(
        databaseFilePath: File,
        productKey: String,
        query: String,
    ): List<CrossSearchItem> {
        // Both the display index and the search index DAO must be available, or the book yields no
        // hits.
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
        // A missing entry or a null uid list gives no hits.
        val uidCsv = searchIndexDao.getEntity(hiragana, false)?.uidCsv
            ?: return emptyList()

        // Same parse as the Genius search: numeric uids only, sorted ascending. An empty list
        // stops the search before any display index lookup.
        val rowIdList = uidCsv
            .split(",")
            .mapNotNull { it.toIntOrNull() }
            .sorted()
        if (rowIdList.isEmpty()) return emptyList()

        // 先頭から最大11件を取得する
        val criteria = rowIdList
            .take(11)
            .map { it.toString() }

        return displayIndexDao.getEntities(criteria).map { entity ->
            entity.toSearchResult()
        }
    }

    private suspend fun searchAppBookPciWordbook(
        databaseFilePath: File,
        productKey: String,
        query: String,
        offset: Int,
    ): List<CrossSearchItem> {
        // A null DAO means at least one of the tables in requiredTableNames is absent. The whole
        // list is logged because a null result does not say which one.
        val dao = productDatabase.displayIndexJoinFullTextDao(databaseFilePath.absolutePath)
        if (dao == null) {
            val tableNames = DisplayIndexJoinFullTextDao.requiredTableNames
            Timber.w("some table is not found. $tableNames. productKey: $productKey")
            return emptyList()
        }

        // 最大11件を取得する
        return dao.getEntities(query = query, limit = 11, offset = offset).map { entity ->
            entity.toSearchResult()
        }
    }

    /**
     * Same steps as searchAppBookPciWordbook against the same joined DAO, with the raw query, 11
     * rows and the offset.
     */
    private suspend fun searchAppBookPciWordbook2011Anniversary(
        databaseFilePath: File,
        productKey: String,
        query: String,
        offset: Int,
    ): List<CrossSearchItem> {
        val dao = productDatabase.displayIndexJoinFullTextDao(databaseFilePath.absolutePath)
        if (dao == null) {
            val tableNames = DisplayIndexJoinFullTextDao.requiredTableNames
            Timber.w("some table is not found. $tableNames. productKey: $productKey")
            return emptyList()
        }

        // 最大11件を取得する
        return dao.getEntities(query = query, limit = 11, offset = offset).map { entity ->
            entity.toSearchResult()
        }
    }

    private suspend fun searchAppBookStedmanMedicalDictionary6th(
        databaseFilePath: File,
        productKey: String,
        query: String,
        offset: Int
    ): List<CrossSearchItem> {
        // Uses the FTS index joined to the display index and full text. Rows are converted with
        // toModel rather than toSearchResult.
        val dao = productDatabase.ftsIndexJoinDisplayIndexJoinFullTextDao(
            databaseFilePath = databaseFilePath.absolutePath
        )
        if (dao == null) {
            Timber.w("some table is not found. ${FtsIndexJoinDisplayIndexJoinFullTextDao.requiredTableNames}. productKey: $productKey")
            return listOf()
        }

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
        // Searches the full display index with the raw query, 11 rows and the offset. A missing
        // table is logged and gives no hits.
        val dao = productDatabase.displayIndexFullDao(
            databaseFilePath = databaseFilePath.absolutePath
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

    private suspend fun searchAppBookTabletAndCapsuleHandbook7th(
        databaseFilePath: File,
        productKey: String,
        query: String,
        offset: Int
    ): List<CrossSearchItem> {
        // Same steps as the 6th edition search, against the same full display index DAO.
        val dao = productDatabase.displayIndexFullDao(
            databaseFilePath = databaseFilePath.absolutePath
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
        // Same display index DAO as the Genericco search, queried with the split words, 11 rows
        // and the offset.
        val dao = productDatabase.displayIndexDao(
            databaseFilePath = databaseFilePath.absolutePath
        )
        if (dao == null) {
            Timber.w("DisplayIndex table is not found. productKey: $productKey")
            return listOf()
        }

        return dao.getEntities(
            words = words,
            limit = 11,
            offset = offset,
        ).map { it.toSearchResult() }
    }

    // Picks the DAO matching the tables present in the product database file
    // (full text and/or anchor text joined to the display index) and maps the rows.
    private suspend fun searchAppBookCommon(
        databaseFile: File,
        productKey: String,
        words: List<String>,
        offset: Int
    ): List<CrossSearchItem> {
        val path = databaseFile.absolutePath
        // Without a display index table there is nothing to join against, so the book yields no
        // hits.
        if (!productDatabase.hasDisplayIndexTable(path)) {
            Timber.w("DisplayIndex table is not found. productKey: $productKey")
            return listOf()
        }
        val hasFullText = productDatabase.hasFullTextTable(path)
        val hasAnchorText = productDatabase.hasAnchorTextTable(path)
        // The rank column flag is passed to whichever DAO is chosen, alongside the words, the
        // limit of 11 and the offset.
        val hasRankColumn = productDatabase.hasDisplayIndexTableRankColumn(path)

        // Full text plus anchor text uses the three-way join, full text alone uses the full text
        // join, anchor text alone uses the anchor join, and neither uses the display index alone.
        // Each branch returns empty when its DAO cannot be opened or its query returns null.
        if (hasFullText && hasAnchorText) {
            val dao = productDatabase.displayIndexJoinFullTextJoinAnchorTextDao2(path)
                ?: return listOf()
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

    // Searches the page tables of one product database and maps the matching rows to results
    // for the given book; returns an empty list when the required tables are missing.
    private suspend fun searchEbook(
        databaseFilePath: File,
        productKey: String,
        bookId: BookId,
        words: List<String>,
        offset: Int,
    ): List<CrossSearchItem> {
        // A null DAO means one of the page tables in requiredTableNames is missing, and the book
        // yields no hits.
        val dao = productDatabase.pageAndRelatedUnionFullTextAndPageDao(databaseFilePath.absolutePath)
        if (dao == null) {
            Timber.w("some table is not found. ${PageAndRelatedUnionFullTextAndPageDao.requiredTableNames}. productKey: $productKey")
            return emptyList()
        }
        // Fetches up to 11 rows from offset across the page tables, matching the split words.
        val searchResult = dao.getEntities(words, 11, offset)
        // Rows whose conversion returns null are dropped, so the list can hold fewer items than
        // rows fetched. Every row gets the book id's value wrapped as its Isbn.
        return searchResult.mapNotNull { it.toModel(Isbn(bookId.value)) }
    }

}
