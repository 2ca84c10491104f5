/*
 * Reads per-product book data: highlight markers paired with page titles, same-effect drug lists
 * flagged by adoption and memo status, and the "about" menu items built from each product's plist.
 * Every public method runs its body in withContext on the injected coroutineContext. Most methods
 * first read the system code from SharedPreference and throw AppException.Auth.SystemCodeNotFound
 * when it is absent. App-level DAOs are queried by that system code, while product databases are
 * found through PathProvider and opened by absolute path through ProductDatabase. A missing
 * product file or a null DAO gives null or an empty list instead of an error.
 */
package com.jalvovan.infra.repository

import android.net.Uri
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.GenericId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.data.SpanId
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookAboutIconType
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookAboutItem
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.domain.data.product.applicationbook.SameEffectDrugItem
import com.jalvovan.domain.repository.ApplicationBookRepository
import com.jalvovan.infra.database.app.dao.AdoptDrugDao
import com.jalvovan.infra.database.app.dao.CategoryDisplayOnBookOpenDao
import com.jalvovan.infra.database.app.dao.MarkingDao
import com.jalvovan.infra.database.app.dao.MarkingJoinContentsDao
import com.jalvovan.infra.database.app.dao.MemoDao
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.di.M2PlusBaseUrl
import com.jalvovan.infra.ext.domain.data.product.applicationbook.of
import com.jalvovan.infra.plist.PlistParser
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * coroutineContext is the context every method switches into, and baseUrl is read only when
 * building the license agreement link in getAboutItems.
 */
class ApplicationBookRepositoryImpl @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val productDatabase: ProductDatabase,
    private val adoptDrugDao: AdoptDrugDao,
    private val categoryDisplayOnBookOpenDao: CategoryDisplayOnBookOpenDao,
    private val markingDao: MarkingDao,
    private val markingJoinContentsDao: MarkingJoinContentsDao,
    private val memoDao: MemoDao,
    private val sharedPreference: SharedPreference,
    private val pathProvider: PathProvider,
    @M2PlusBaseUrl private val baseUrl: String,
) : ApplicationBookRepository {

    /**
     * With a null productKey, markers for every product under the current system code are
     * returned; otherwise only that product's. Each marking row yields exactly one marker, in the
     * order the DAO returned the rows.
     */
    override suspend fun getMarkers(productKey: ProductKey?): List<ApplicationBookMarker> {
        return withContext(coroutineContext) {
            // The system code is read before any query, so a missing code throws before the
            // database is touched.
            val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            val markingJoinContentsList = if (productKey == null) {
                markingJoinContentsDao.getEntities(systemCode = systemCode)
            } else {
                markingJoinContentsDao.getEntities(
                    systemCode = systemCode,
                    productKey = productKey.value
                )
            }
            // Grouping by product key lets the database path lookup and existence check run once
            // per product instead of once per marker.
            val groupedMarkingJoinContentsList = markingJoinContentsList.groupBy { entity ->
                entity.marking.productKey
            }
            // Builds a two-level map from product key to uid to page title. The uids go into a
            // set, so three markers on the same page uid cost one title lookup.
            val titleMapWithProductKeyUid = groupedMarkingJoinContentsList.mapValues { entry ->
                val titleMap = entry.value.map { entity ->
                    entity.marking.uid
                }.toSet()

                val databasePath = pathProvider.getDatabaseFilePath(ProductKey(entry.key))

                // When the product database file is missing, the product maps to an empty map and
                // its markers get a null pageTitle rather than failing.
                if (!databasePath.exists()) {
                    return@mapValues emptyMap<String, String?>()
                }

                val file = databasePath.absolutePath

                return@mapValues titleMap.map { uid ->
                    val displayIndexDao = productDatabase.displayIndexDao(file)
                    val entity = displayIndexDao?.getEntityForVisible(uid)

                    // An empty or null title falls back to kanji: title "" with kanji "X" gives
                    // "X". When entity is null, both branches give null.
                    val title = if (entity?.title.isNullOrEmpty()) {
                        entity?.kanji
                    } else {
                        entity?.title
                    }

                    uid to title
                }.toMap()
            }

            // The result is built from the ungrouped list, so row order is kept. pageTitle is null
            // when either the product or the uid is missing from the title map.
            return@withContext markingJoinContentsList.map { markingJoinContents ->
                ApplicationBookMarker(
                    bookId = AppBookId(markingJoinContents.marking.productKey),
                    uid = markingJoinContents.marking.uid,
                    spanId = SpanId(markingJoinContents.marking.spanId),
                    productName = markingJoinContents.name,
                    pageTitle = titleMapWithProductKeyUid[markingJoinContents.marking.productKey]?.get(markingJoinContents.marking.uid),
                    targetText = markingJoinContents.marking.text,
                    color = ApplicationBookMarker.Color.of(color = markingJoinContents.marking.color),
                )
            }
        }
    }

    /**
     * The deletion is scoped by system code, product key, uid and span id together, so only the
     * marking matching all four is targeted.
     */
    override suspend fun deleteMarker(productKey: ProductKey, uid: String, spanId: SpanId) {
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            markingDao.deleteMarking(
                systemCode = systemCode,
                productKey = productKey.value,
                uid = uid,
                spanId = spanId.value,
            )
        }
    }

    /**
     * Unlike the other lookups, this one needs no system code. It returns null when the drug
     * database file is missing, when the DrugList table is absent, or when no row matches
     * genericId.
     */
    override suspend fun getSameEffectDrugName(productKey: ProductKey, genericId: GenericId): String? {
        return withContext(coroutineContext) {
            val drugDatabaseFile = pathProvider.getDrugDatabaseFilePath(productKey)

            if (!drugDatabaseFile.exists()) {
                Timber.w("Database is not found. productKey: ${productKey.value}")
                return@withContext null
            }

            val drugListDao = productDatabase.drugListDao(drugDatabaseFile.absolutePath)

            if (drugListDao == null) {
                Timber.w("DrugList table is not found. productKey: ${productKey.value}")
                return@withContext null
            }

            // When several rows share the generic id, only the first row's ippanmei is used.
            return@withContext drugListDao.getEntities(genericId.value).firstOrNull()?.ippanmei
        }
    }

    /**
     * Returns one item per DrugList row matching genericId, each flagged against the user's
     * adopted drugs and adopted-drug memos.
     */
    override suspend fun getSameEffectDrugItems(
        productKey: ProductKey,
        genericId: GenericId,
    ): List<SameEffectDrugItem> {
        return withContext(coroutineContext) {
            // The system code is read before the file checks, so a missing code throws even when
            // the drug database is absent.
            val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            val drugDatabaseFile = pathProvider.getDrugDatabaseFilePath(productKey)

            if (!drugDatabaseFile.exists()) {
                Timber.w("Database is not found. productKey: ${productKey.value}")
                return@withContext emptyList()
            }

            val drugListDao = productDatabase.drugListDao(drugDatabaseFile.absolutePath)

            if (drugListDao == null) {
                Timber.w("DrugList table is not found. productKey: ${productKey.value}")
                return@withContext emptyList()
            }

            // Both lists are read once per call and then checked for every row. isAdoptDrug means the
            // row's receipt code is among the adopted drugs. hasAdoptDrugMemo means the code equals the uid
            // of a memo stored under ProductKey.adoptDrugMemo.
            val adoptDrugList = adoptDrugDao.getAdoptDrugs(systemCode).map { adoptDrug ->
                adoptDrug.receiptElectronicProcessingCode
            }
            val adoptDrugMemoList = memoDao.getMemosByProductKeyDesc(systemCode, ProductKey.adoptDrugMemo.value).map { memo ->
                memo.uid
            }
            // Both membership checks are linear List.contains calls, so n rows against m adopted
            // drugs cost about n×m comparisons. A null receipt code is wrapped as a null
            // ReceiptElectronicProcessingCode.
            val result = drugListDao.getEntities(genericId.value).map { drugListEntity ->
                SameEffectDrugItem(
                    receiptElectronicProcessingCode = drugListEntity.receiptElectronicProcessingCode?.let {
                        ReceiptElectronicProcessingCode(it)
                    },
                    kUid = drugListEntity.kUid,
                    name = drugListEntity.shouhinmei,
                    isAdoptDrug = adoptDrugList.contains(drugListEntity.receiptElectronicProcessingCode),
                    hasAdoptDrugMemo = adoptDrugMemoList.contains(drugListEntity.receiptElectronicProcessingCode)
                )
            }

            return@withContext result
        }
    }

    /**
     * Works like getSameEffectDrugItems, but rows come from the DisplayIndexFull table of the main
     * product database, matched by word. uid and pName fill kUid and name.
     */
    override suspend fun getSameEffectDrugItemsForPorphyrizationInformation(
        productKey: ProductKey,
        word: String,
    ): List<SameEffectDrugItem> {
        // Like the method above, this returns an empty list, not an error, when the file or the
        // table is missing.
        return withContext(coroutineContext) {
            // This throws on a missing system code before the database existence check runs.
            val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            val databaseFile = pathProvider.getDatabaseFilePath(productKey)

            if (!databaseFile.exists()) {
                Timber.w("Database is not found. productKey: ${productKey.value}")
                return@withContext emptyList()
            }

            // The main product database is opened here, not the drug database used by
            // getSameEffectDrugItems.
            val displayIndexFullDao = productDatabase.displayIndexFullDao(databaseFile.absolutePath)

            if (displayIndexFullDao == null) {
                Timber.w("DisplayIndexFull table is not found. productKey: ${productKey.value}")
                return@withContext emptyList()
            }

            val adoptDrugList = adoptDrugDao.getAdoptDrugs(systemCode).map { adoptDrug ->
                adoptDrug.receiptElectronicProcessingCode
            }
            val adoptDrugMemoList = memoDao.getMemosByProductKeyDesc(systemCode, ProductKey.adoptDrugMemo.value).map { memo ->
                memo.uid
            }
            // Rows are chosen by the DAO's match on word, and each row becomes one item with the
            // same adoption and memo flags.
            val result = displayIndexFullDao.getEntities(word).map { displayIndexFullEntity ->
                SameEffectDrugItem(
                    receiptElectronicProcessingCode = displayIndexFullEntity.receiptElectronicProcessingCode?.let {
                        ReceiptElectronicProcessingCode(it)
                    },
                    kUid = displayIndexFullEntity.uid,
                    name = displayIndexFullEntity.pName,
                    isAdoptDrug = adoptDrugList.contains(displayIndexFullEntity.receiptElectronicProcessingCode),
                    hasAdoptDrugMemo = adoptDrugMemoList.contains(displayIndexFullEntity.receiptElectronicProcessingCode)
                )
            }

            return@withContext result
        }
    }

    /**
     * Builds the about menu from the product's about plist, parsed down to aboutDepth, keeping the
     * plist order. Unknown types, the help entry, and incremental entries (when the main content
     * tables exist) are all dropped.
     */
    override suspend fun getAboutItems(productKey: ProductKey, aboutDepth: Int): List<ApplicationBookAboutItem> {
        return withContext(coroutineContext) {
            val aboutPlistFile = pathProvider.getAboutPlistFile(productKey)

            // A missing plist returns an empty list before the system code is read, so this path
            // never throws SystemCodeNotFound.
            if (!aboutPlistFile.exists()) {
                return@withContext listOf()
            }

            // use closes the buffered stream even when PlistParser.parseAbout throws.
            val about = aboutPlistFile.inputStream().buffered().use { stream ->
                PlistParser.parseAbout(stream, aboutDepth)
            }

            val databaseFile = pathProvider.getDatabaseFilePath(productKey)
            // This is true only when the database file exists and has both the ugram and ngram
            // tables. The && short-circuit skips the table checks for a missing file.
            val hasMainContentTable = databaseFile.exists() &&
                    productDatabase.hasUgramTable(databaseFile.absolutePath) &&
                    productDatabase.hasNgramTable(databaseFile.absolutePath)

            val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()

            // Fetched once here and later reduced to a null check for the category item.
            val categoryDisplayOnBookOpenEntity =
                categoryDisplayOnBookOpenDao.getEntity(systemCode, productKey.value)
            // An unset preference counts as incremental search being on.
            val isIncrementalSearchOn = sharedPreference.getIsIncrementalSearchOn(productKey) ?: true

            // Entries labeled "ヘルプ" are removed before any icon or item is built.
            return@withContext about.array.filter { plistAboutArray ->
                plistAboutArray.label != "ヘルプ"
            }.filter { plistAboutArray ->
                // ugram・ngram テーブルがある場合はインクリメンタル検索の項目を除外する
                if (plistAboutArray.type in listOf(
                        "incremental",
                        "drug_incremental"
                    ) && hasMainContentTable
                ) {
                    return@filter false
                } else {
                    return@filter true
                }
            }.mapNotNull { plistAboutArray ->
                val iconType: ApplicationBookAboutIconType? = if (plistAboutArray.icon == "noimage") {
                    null
                } else {
                    when (plistAboutArray.type) {
                        "import", "adopt_import" -> {
                            ApplicationBookAboutIconType.DOWNLOAD
                        }

                        "html" -> {
                            // Among html entries, "凡例" gets HELP, "利用上のご注意" gets WARNING, and any
                            // other label gets INFORMATION.
                            if (plistAboutArray.label == "凡例") {
                                ApplicationBookAboutIconType.HELP
                            } else if (plistAboutArray.label == "利用上のご注意") {
                                ApplicationBookAboutIconType.WARNING
                            } else {
                                ApplicationBookAboutIconType.INFORMATION
                            }
                        }

                        "reset", "list" -> {
                            ApplicationBookAboutIconType.INFORMATION
                        }

                        "version" -> {
                            ApplicationBookAboutIconType.HISTORY
                        }

                        "category" -> {
                            ApplicationBookAboutIconType.LINK
                        }

                        "incremental", "drug_incremental" -> {
                            ApplicationBookAboutIconType.SEARCH
                        }

                        else -> {
                            null
                        }
                    }
                }

                // The item class is chosen by type again. Types with no branch map to null, which
                // mapNotNull drops, so they produce no menu item.
                when (plistAboutArray.type) {
                    "import" -> {
                        ApplicationBookAboutItem.Import(
                            icon = iconType,
                            title = plistAboutArray.label,
                            text = plistAboutArray.text,
                        )
                    }

                    "html" -> {
                        // The license label wins over any file entry. With productKey "abc", the
                        // URL is baseUrl followed by /api/v2/license/agreement?pkey=abc.
                        val url = if (plistAboutArray.label == "ライセンス事項") {
                            Uri.parse(baseUrl).buildUpon().appendPath("api")
                                .appendPath("v2")
                                .appendPath("license")
                                .appendPath("agreement")
                                .appendQueryParameter("pkey", productKey.value)
                                .build().toString()
                        } else if (plistAboutArray.file != null) {
                            // A file URL is produced only when the about file exists on disk. A
                            // listed but missing file leaves url null.
                            val aboutFile = pathProvider.getAboutFile(productKey, plistAboutArray.file)
                            if (aboutFile.exists()) {
                                "file://${aboutFile.absolutePath}"
                            } else {
                                null
                            }
                        } else {
                            null
                        }

                        // The URL string is parsed back into a Uri, and a null url stays null.
                        ApplicationBookAboutItem.Html(
                            icon = iconType,
                            title = plistAboutArray.label,
                            url = url?.let { Uri.parse(it) },
                        )
                    }

                    "list" -> {
                        ApplicationBookAboutItem.List(
                            icon = iconType,
                            title = plistAboutArray.label,
                        )
                    }

                    "category" -> {
                        // shouldShowCategoriesOnLaunch depends only on whether a record exists for this system code and
                        // product. The record's fields are not read.
                        ApplicationBookAboutItem.Category(
                            icon = iconType,
                            title = plistAboutArray.label,
                            shouldShowCategoriesOnLaunch = categoryDisplayOnBookOpenEntity != null,
                        )
                    }

                    "reset" -> {
                        ApplicationBookAboutItem.Reset(
                            icon = iconType,
                            title = plistAboutArray.label,
                        )
                    }

                    "version" -> {
                        // fileName is passed straight from the plist without an existence check
                        // and may be null.
                        ApplicationBookAboutItem.Version(
                            icon = iconType,
                            title = plistAboutArray.label,
                            fileName = plistAboutArray.file,
                        )
                    }

                    "incremental" -> {
                        // This branch is reached only when hasMainContentTable is false, since the
                        // earlier filter removes incremental entries otherwise. It shares the same
                        // preference value as drug_incremental.
                        ApplicationBookAboutItem.Incremental(
                            icon = iconType,
                            title = plistAboutArray.label,
                            isIncrementalSearchEnabled = isIncrementalSearchOn,
                        )
                    }

                    "adopt_import" -> {
                        // It uses the same fields as Import, but a distinct subtype lets callers
                        // tell adopted-drug import apart from a regular import.
                        ApplicationBookAboutItem.AdoptDrugImport(
                            icon = iconType,
                            title = plistAboutArray.label,
                            text = plistAboutArray.text,
                        )
                    }

                    "drug_incremental" -> {
                        // The enabled flag comes from the same per-product preference as the
                        // incremental item, defaulting to true.
                        ApplicationBookAboutItem.DrugIncremental(
                            icon = iconType,
                            title = plistAboutArray.label,
                            isIncrementalSearchEnabled = isIncrementalSearchOn,
                        )
                    }

                    else -> {
                        null
                    }
                }
            }
        }
    }
}
