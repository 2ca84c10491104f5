/*
 * Implements the repository contract by sending each suspend call to one of several stores: the
 * two preference stores, the Room app database through its injected DAOs, a per-book product
 * database opened by file path through ProductDatabase, plain files located by PathProvider, and a
 * REST service. Every method body runs inside withContext on the injected coroutine context.
 * App-database methods first read the stored system code and throw SystemCodeNotFound when it is
 * absent, so no query runs without one. Product-database methods resolve the book's database file,
 * check that it exists, then ask ProductDatabase for a DAO; a null DAO is treated as missing
 * tables and, like a missing file, gives an empty list, null, false or zero after a Timber
 * warning. Rows leave the class only after conversion to domain models, multi-step writes run
 * inside appDatabase.withTransaction, and license calls turn parsed HTTP error codes into
 * AppException types.
 */
package com.jalvovan.infra.repository

import android.content.Context
import androidx.room.withTransaction
import com.jalvovan.domain.data.AdoptDrugBigCategory
import com.jalvovan.domain.data.AdoptDrugBigCategoryId
import com.jalvovan.domain.data.AdoptDrugMiddleCategory
import com.jalvovan.domain.data.AdoptDrugMiddleCategoryId
import com.jalvovan.domain.data.AdoptDrugSearchResultItem
import com.jalvovan.domain.data.AdoptDrugSmallCategoryId
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Around
import com.jalvovan.domain.data.AudioIndex
import com.jalvovan.domain.data.Bookmark
import com.jalvovan.domain.data.CategoryIndex
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.DisplayIndexFull
import com.jalvovan.domain.data.DrugDetailItem
import com.jalvovan.domain.data.DrugDetailSearchResult
import com.jalvovan.domain.data.DrugSearchResult
import com.jalvovan.domain.data.FtsSearchResult
import com.jalvovan.domain.data.FullTextSearchResult
import com.jalvovan.domain.data.FullTextSearchResult2
import com.jalvovan.domain.data.GenericcoSearchResult
import com.jalvovan.domain.data.GroupId
import com.jalvovan.domain.data.ImageLineNumber
import com.jalvovan.domain.data.ImportantWord
import com.jalvovan.domain.data.IndexSearchResult
import com.jalvovan.domain.data.IndexSearchResult2
import com.jalvovan.domain.data.Info
import com.jalvovan.domain.data.Iyaku
import com.jalvovan.domain.data.Keyword
import com.jalvovan.domain.data.License
import com.jalvovan.domain.data.Link
import com.jalvovan.domain.data.LinkInfo
import com.jalvovan.domain.data.Marker
import com.jalvovan.domain.data.Memo
import com.jalvovan.domain.data.NewDrugSearchResult
import com.jalvovan.domain.data.NgramSearchResult
import com.jalvovan.domain.data.Page
import com.jalvovan.domain.data.PciSearchResult
import com.jalvovan.domain.data.ProductActivationStatus
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.QuestionId
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.data.ResponseAnswer
import com.jalvovan.domain.data.ResponseFilter
import com.jalvovan.domain.data.SpanId
import com.jalvovan.domain.data.StedmanSearchResult
import com.jalvovan.domain.data.Sticky
import com.jalvovan.domain.data.StickyId
import com.jalvovan.domain.data.TextLineNumber
import com.jalvovan.domain.data.UgramSearchResult
import com.jalvovan.domain.data.WordRect
import com.jalvovan.domain.data.user.SystemCode
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.dat.DatLoader
import com.jalvovan.infra.database.adoptdrug.dao.BigCategoryDao
import com.jalvovan.infra.database.adoptdrug.dao.MidCategoryDao
import com.jalvovan.infra.database.adoptdrug.dao.SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.dao.AdoptDrugDao
import com.jalvovan.infra.database.app.dao.BookmarkDao
import com.jalvovan.infra.database.app.dao.CategoryDisplayOnBookOpenDao
import com.jalvovan.infra.database.app.dao.ContentsDao
import com.jalvovan.infra.database.app.dao.HistoryDao
import com.jalvovan.infra.database.app.dao.ImageBlockDao
import com.jalvovan.infra.database.app.dao.ImageLineNumberDao
import com.jalvovan.infra.database.app.dao.ImageLineNumberJoinImageBlockDao
import com.jalvovan.infra.database.app.dao.MarkingDao
import com.jalvovan.infra.database.app.dao.MemoDao
import com.jalvovan.infra.database.app.dao.PurchasedContentDao
import com.jalvovan.infra.database.app.dao.ResponseAnswerDao
import com.jalvovan.infra.database.app.dao.ResponseFilterDao
import com.jalvovan.infra.database.app.dao.SearchWordsDao
import com.jalvovan.infra.database.app.dao.StickyDao
import com.jalvovan.infra.database.app.dao.TextLineNumberDao
import com.jalvovan.infra.database.app.dao.TrialExpirationDao
import com.jalvovan.infra.database.app.entity.CategoryDisplayOnBookOpenEntity
import com.jalvovan.infra.database.app.entity.MarkingEntity
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.AudioIndexDao
import com.jalvovan.infra.database.product.dao.DetailJoinFullTextJoinDisplayIndexJoinBigOrderDao
import com.jalvovan.infra.database.product.dao.DisplayIndexDao
import com.jalvovan.infra.database.product.dao.DisplayIndexInFullTextInDrugUtilGDao
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextDao
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextInNgramDao
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextJoinAnchorTextDao
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextJoinAnchorTextInUgramDao
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextJoinBigOrderDao
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinIyakuDao
import com.jalvovan.infra.database.product.dao.FtsIndexJoinDisplayIndexJoinFullTextJoinBigOrderDao
import com.jalvovan.infra.database.product.dao.FtsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderDao
import com.jalvovan.infra.database.product.dao.FtsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextDao
import com.jalvovan.infra.database.product.dao.FtsWordsJoinDisplayIndexJoinIyakuDao
import com.jalvovan.infra.database.product.dao.FullTextAndPageDao
import com.jalvovan.infra.database.product.dao.FullTextJoinDisplayIndexDao
import com.jalvovan.infra.database.product.dao.FullTextJoinDisplayIndexJoinBigOrderDao
import com.jalvovan.infra.database.product.dao.RelatedJoinPageDao
import com.jalvovan.infra.database.product.dao.UgramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugDao
import com.jalvovan.infra.database.product.entity.DisplayIndexJoinFullTextEntity
import com.jalvovan.infra.di.DeviceModel
import com.jalvovan.infra.di.M2PlusVersionCode
import com.jalvovan.infra.ext.retrofit2.toErrorXml
import com.jalvovan.infra.plist.PlistParser
import com.jalvovan.infra.preference.DefaultSharedPreference
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.rest.M2PlusService
import com.jalvovan.infra.rest.json.request.LicenseActivateJson
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.zip.ZipException
import java.util.zip.ZipFile
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * Built by Hilt injection. context and sharedPreference override interface properties and
 * appDatabase and categoryDisplayOnBookOpenDao are internal, so code in the same module can reach
 * them; all other dependencies are private. The injected coroutineContext is the context every
 * method switches to, so the dispatcher that runs the disk, database and network work is the one
 * supplied here, not the caller's.
 */
@Suppress("TooManyFunctions")
class TodoRepositoryImpl @Inject constructor(
    @ApplicationContext override val context: Context,
    private val m2PlusService: M2PlusService,
    override val sharedPreference: SharedPreference,
    private val defaultSharedPreference: DefaultSharedPreference,
    private val productDatabase: ProductDatabase,
    internal val appDatabase: AppDatabase,
    private val adoptDrugDao: AdoptDrugDao,
    private val bookmarkDao: BookmarkDao,
    internal val categoryDisplayOnBookOpenDao: CategoryDisplayOnBookOpenDao,
    private val contentsDao: ContentsDao,
    private val historyDao: HistoryDao,
    private val imageBlockDao: ImageBlockDao,
    private val imageLineNumberDao: ImageLineNumberDao,
    private val imageLineNumberJoinImageBlockDao: ImageLineNumberJoinImageBlockDao,
    private val markingDao: MarkingDao,
    private val memoDao: MemoDao,
    private val purchasedContentDao: PurchasedContentDao,
    private val responseAnswerDao: ResponseAnswerDao,
    private val responseFilterDao: ResponseFilterDao,
    private val searchWordsDao: SearchWordsDao,
    private val stickyDao: StickyDao,
    private val textLineNumberDao: TextLineNumberDao,
    private val trialExpirationDao: TrialExpirationDao,
    private val bigCategoryDao: BigCategoryDao,
    private val midCategoryDao: MidCategoryDao,
    private val saiyouIndexDao: SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao,
    private val pathProvider: PathProvider,
    @M2PlusVersionCode private val versionCode: Int,
    @DeviceModel private val deviceModel: String,
    private val coroutineContext: CoroutineContext,
) : TodoRepository, ProductIdProvidable {

    // Only builds the path through PathProvider. The returned File is not checked for existence,
    // so the caller must handle a file that is not there.
    override suspend fun getAboutFile(productKey: ProductKey, fileName: String): File =
        withContext(coroutineContext) {
            return@withContext this@TodoRepositoryImpl.pathProvider.getAboutFile(
                productKey,
                fileName
            )
        }

    // The system code is read before the transaction opens, so a missing code throws
    // SystemCodeNotFound without touching the database. The transaction helper receives raw
    // strings, not the wrapper types: the system code value, the receipt code value and the check
    // flag.
    override suspend fun updateAdoptDrug(code: ReceiptElectronicProcessingCode, isCheck: Boolean): Unit =
        withContext(coroutineContext) {
            val systemCode: SystemCode =
                this@TodoRepositoryImpl.sharedPreference.getSystemCode()
                    ?: throw AppException.Auth.SystemCodeNotFound()
            // withTransaction makes all of the helper's reads and writes commit together or roll
            // back together if it throws, and it returns the helper's result, which here is Unit.
            return@withContext this@TodoRepositoryImpl.appDatabase.withTransaction {
                this@TodoRepositoryImpl.updateAdoptDrugTransaction(systemCode.value, code.value, isCheck)
            }
        }


    // The zoom ratio is stored per book in sharedPreference, keyed by productKey. The return type
    // is inferred from the preference getter and passed through unchanged.
    override suspend fun getAppBookZoomRatio(productKey: ProductKey) =
        withContext(coroutineContext) {
            return@withContext this@TodoRepositoryImpl.sharedPreference.getAppBookZoomRatio(
                productKey
            )
        }

    // Writes the per-book zoom to the same preference key that getAppBookZoomRatio reads. No range
    // check is made here.
    override suspend fun setAppBookZoomRatio(productKey: ProductKey, zoom: Int) =
        withContext(coroutineContext) {
            this@TodoRepositoryImpl.sharedPreference.setAppBookZoomRatio(productKey, zoom)
        }

    // Uses the product-database pattern. A missing database file and a missing AudioIndex table
    // both give null after a warning, so a null result does not tell the caller which case
    // occurred or whether the uid simply has no row.
    override suspend fun getAudioIndex(
        productKey: ProductKey,
        uid: String
    ): AudioIndex? = withContext(coroutineContext) {
        val filePath: File = this@TodoRepositoryImpl.pathProvider
            .getDatabaseFilePath(productKey)
        if (!filePath.exists()) {
            Timber.w("""Database is not found. productKey: $productKey""")
            return@withContext null
        }

        // The DAO is opened against the absolute path of this book's file. A null result is logged
        // as a missing table and must be checked before any query runs.
        val dao: AudioIndexDao? = this@TodoRepositoryImpl.productDatabase
            .audioIndexDao(filePath.absolutePath)
        if (dao == null) {
            Timber.w("""AudioIndex table is not found. productKey: $productKey""")
            return@withContext null
        }

        // getEntity may find no row for uid. In that case the safe call skips toModel and the
        // method returns null.
        return@withContext (dao.getEntity(uid))?.toModel()
    }

    // Bookmark and category index operations run on the repository's coroutine context.
    override suspend fun getBookmarksForImport(productKey: ProductKey): List<Bookmark> =
        withContext(coroutineContext) {
            // Unlike getBookmarks, no uid is passed, so every bookmark of this product under the
            // current system code is returned, each converted to the domain model.
            val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            bookmarkDao.getBookmarks(systemCode, productKey.value).map { it.toModel() }
        }

    override suspend fun getBookmarks(productKey: ProductKey, uid: String): List<Bookmark> =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            // Narrows the query to one uid within the product and the current system code. No
            // match gives an empty list, not an error.
            bookmarkDao.getBookmarks(systemCode, productKey.value, uid).map { it.toModel() }
        }

    // anchor may be null while title is required. Both go unchanged to the transaction helper
    // together with the wrapped productKey.
    override suspend fun updateBookmark(
        productKey: ProductKey,
        uid: String,
        anchor: String?,
        title: String,
    ): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        // The helper runs inside a transaction, so any read it does to decide between insert and
        // update sees the same state as its write, and a failure rolls back both.
        appDatabase.withTransaction { updateBookmarkInTransaction(systemCode, productKey, uid, anchor, title) }
    }

    // Deletes in one DAO call without a transaction. Every bookmark matching system code, product
    // key and uid is removed, and no match is not treated as an error.
    override suspend fun deleteBookmarks(productKey: ProductKey, uid: String): Unit =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            bookmarkDao.deleteBookmarks(systemCode, productKey.value, uid)
        }

    // The three category strings go to the DAO as given. An empty list can mean a missing file, a
    // missing CategoryIndex table or no matching row.
    override suspend fun getCategoryIndexes(
        productKey: ProductKey,
        categoryA: String,
        categoryB: String,
        categoryC: String,
    ): List<CategoryIndex> = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }
        val categoryIndexDao = productDatabase.categoryIndexDao(databaseFile.absolutePath)
        if (categoryIndexDao == null) {
            Timber.w("CategoryIndex table is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }
        // Each CategoryIndex row is converted with toModel, and the DAO's order is kept.
        categoryIndexDao.getEntities(categoryA, categoryB, categoryC).map { it.toModel() }
    }

    // Entries are stored per system code, here held in a variable named category. Converting to a
    // Set drops repeated product keys, so the caller sees each key at most once.
    override suspend fun getBootCategoryApps(): Set<ProductKey> =
        withContext(coroutineContext) {
            val category = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // Each stored row carries the product key as a raw string, which is wrapped back into
            // ProductKey before the set is built.
            categoryDisplayOnBookOpenDao.getEntities(category)
                .map { ProductKey(it.productKey) }
                .toSet()
        }

    // An empty keys set clears every entry for the system code, because the delete still runs and
    // the insert receives an empty list.
    override suspend fun setBootCategoryApps(keys: Set<ProductKey>): Unit =
        withContext(coroutineContext) {
            val category = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // Replace the stored boot category apps of this system code in one transaction
            appDatabase.withTransaction {
                // Delete must run before insert. Reversing them would remove the new rows or
                // duplicate the keys that stay selected. Because both calls run in one
                // transaction, a failing insert restores the old rows.
                categoryDisplayOnBookOpenDao.deleteEntities(category)
                categoryDisplayOnBookOpenDao.insertEntities(
                    keys.map { CategoryDisplayOnBookOpenEntity(systemCode = category, productKey = it.value) }
                )
            }
        }

    // The deviceModel parameter shadows the injected field of the same name, so the value sent to
    // the service is the caller's argument. Each returned product is mapped to
    // ProductActivationStatus.
    override suspend fun getConcurrent(
        productId: ProductId,
        appVersionCode: String,
        deviceModel: String,
    ): List<ProductActivationStatus> =
        withContext(coroutineContext) {
            try {
                // Only HttpException is caught. Network errors and parsing failures of any other
                // type propagate unchanged.
                m2PlusService
                    .getConcurrent(
                        productId = productId.value,
                        appVersionCode = appVersionCode,
                        deviceModel = deviceModel,
                    )
                    .products
                    .map { it.toModel() }
            } catch (e: HttpException) {
                // toErrorXml parses the error body. If it yields null, the original HttpException
                // is rethrown. Only code 1 is translated, into Api.Unauthorized; any other code,
                // for example 2, rethrows e as it is.
                val httpError = e.toErrorXml() ?: throw e
                when (httpError.code.value) {
                    1 -> throw AppException.Api.Unauthorized()
                    else -> throw e
                }
            }
        }

    // Builds one LicenseActivateJson in which pkey carries the product key and deviceId carries
    // the productId value, so the two wrapper types must not be swapped by callers.
    override suspend fun putConcurrentActivate(
        productId: ProductId,
        productKey: ProductKey,
        appVersionCode: String,
        deviceModel: String,
    ): Unit =
        withContext(coroutineContext) {
            try {
                // The call's return value is not used. Success is signalled only by the absence of
                // an exception.
                m2PlusService.putConcurrentActivate(
                    LicenseActivateJson(
                        pkey = productKey.value,
                        deviceId = productId.value,
                        appVer = appVersionCode,
                        device = deviceModel,
                    )
                )
            } catch (e: HttpException) {
                // Codes 1 to 5 each map to one AppException. For example, a parsed code of 3
                // surfaces as License.DeviceLimitExceeded, while code 6 or an unparsable body
                // rethrows the HttpException unchanged.
                val httpError = e.toErrorXml() ?: throw e
                when (httpError.code.value) {
                    1 -> throw AppException.Api.Unauthorized()
                    2 -> throw AppException.License.NotFound()
                    3 -> throw AppException.License.DeviceLimitExceeded()
                    4 -> throw AppException.License.ContentsNotFound()
                    5 -> throw AppException.License.ActivationFailed()
                    else -> throw e
                }
            }
        }

    // Sends the same request body as putConcurrentActivate to the deactivate endpoint. The
    // code-to-exception table is a separate copy, so a change to one mapping has to be made in
    // both methods for them to agree.
    override suspend fun putConcurrentDeactivate(
        productId: ProductId,
        productKey: ProductKey,
        appVersionCode: String,
        deviceModel: String,
    ): Unit =
        withContext(coroutineContext) {
            try {
                m2PlusService.putConcurrentDeactivate(
                    LicenseActivateJson(
                        pkey = productKey.value,
                        deviceId = productId.value,
                        appVer = appVersionCode,
                        device = deviceModel,
                    )
                )
            } catch (e: HttpException) {
                // Same translation as activation. For example, code 2 becomes License.NotFound,
                // and a null parse result rethrows the HttpException.
                val httpError = e.toErrorXml() ?: throw e
                when (httpError.code.value) {
                    1 -> throw AppException.Api.Unauthorized()
                    2 -> throw AppException.License.NotFound()
                    3 -> throw AppException.License.DeviceLimitExceeded()
                    4 -> throw AppException.License.ContentsNotFound()
                    5 -> throw AppException.License.ActivationFailed()
                    else -> throw e
                }
            }
        }

    // Suspend queries that read contents stored for the current system code.
    override suspend fun getContents(): List<Content> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()
        // Rows whose product directory is missing on disk are dropped, so a book deleted from
        // storage disappears here even while its row remains. The file system is checked once per
        // row.
        return@withContext contentsDao.getContents(systemCode)
            .filter { pathProvider.getProductDirectory(ProductKey(it.productKey)).exists() }
            .map { it.toModel() }
    }

    // Returns the first row, in DAO order, whose directory exists. When no row has a directory,
    // null is returned.
    override suspend fun getContent(productKey: ProductKey): Content? =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // find stops at the first row whose directory exists. Rows after it are not checked.
            return@withContext contentsDao.getContents(systemCode, productKey.value)
                .find { pathProvider.getProductDirectory(ProductKey(it.productKey)).exists() }
                ?.toModel()
        }

    // No directory check is made here, unlike getContents, so rows for books missing on disk are
    // included. Excluding excludeProductKey is left to the DAO.
    override suspend fun getContentsForImport(name: String, excludeProductKey: ProductKey): List<Content> =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // name and the excluded key's raw value go to the DAO together with the system code,
            // and every row is converted to the domain model.
            return@withContext contentsDao.getContentsForImport(systemCode, name, excludeProductKey.value)
                .map { it.toModel() }
        }

    // Returns the DAO rows for this product as they are, without the directory filter that
    // getContent applies.
    override suspend fun getContentsIncludingDeleted(productKey: ProductKey): List<Content> =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // Order and content are exactly what getContentsIncludingDeleted returns, one model
            // per row.
            return@withContext contentsDao.getContentsIncludingDeleted(systemCode, productKey.value)
                .map { it.toModel() }
        }

    // Which row counts as first is decided by the DAO's order. An empty result, or rows whose
    // directories are all missing, gives null.
    override suspend fun getLatestContent(name: String): Content? {
        return withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            // 先頭から順にチェックし、ProductKey ディレクトリが存在する最初の1件を返す
            contentsDao.getLatestContents(systemCode, name).firstOrNull { entity ->
                val productDir = pathProvider.getProductDirectory(ProductKey(entity.productKey))
                // exists is re-evaluated for each row, so a directory removed between calls
                // changes which row is chosen.
                productDir.exists()
            }?.toModel()
        }
    }

    // Same lookup as getLatestContent, with the content name fixed to the literal passed below. A
    // content stored under any other name is not found.
    override suspend fun getLatestTodayDrugTherapy(): Content? {
        return withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            // 最新の Content のうち、ProductKey ディレクトリが存在する最初の1件を返す
            contentsDao.getLatestContents(systemCode, "今日の治療薬").firstOrNull { entity ->
                val productDir = pathProvider.getProductDirectory(ProductKey(entity.productKey))
                // The first row in DAO order whose product directory exists wins. None gives null.
                productDir.exists()
            }?.toModel()
        }
    }

    // Unlike getLatestContent, this keeps every matching row that has a directory, in DAO order,
    // and may return an empty list.
    override suspend fun getLatestContents(name: String): List<Content> {
        return withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            // 指定した Content 名の最新の Content のうち、ProductKey ディレクトリが存在するものを返す
            contentsDao.getLatestContents(systemCode, name).filter { contentEntity ->
                val productDir = pathProvider.getProductDirectory(ProductKey(contentEntity.productKey))
                productDir.exists()
            }.map { contentEntity -> contentEntity.toModel() }
        }
    }

    // Gives true as soon as one row's product directory exists. any stops at the first match, and
    // no rows at all gives false.
    override suspend fun isContentDownloaded(productKey: ProductKey): Boolean {
        return withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            // The directory checked comes from each row's own product key, as stored in the
            // database.
            contentsDao.getContentsWithProductKey(systemCode, productKey.value).any { entity ->
                val productDir = pathProvider.getProductDirectory(ProductKey(entity.productKey))
                productDir.exists()
            }
        }
    }

    // The flag is stored as the text YES or NO, not as a boolean, so code reading that column must
    // compare against exactly these strings.
    override suspend fun updateContentsValid(productKey: ProductKey, isValid: Boolean): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode() ?: throw AppException.Auth.SystemCodeNotFound()
        contentsDao.updateValid(systemCode.value, productKey.value, if (isValid) "YES" else "NO")
    }

    // lastCheckDate is written as given. This method applies and checks no format.
    override suspend fun updateContentsLastCheckDate(productKey: ProductKey, lastCheckDate: String): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode() ?: throw AppException.Auth.SystemCodeNotFound()
        contentsDao.updateLastCheckDate(systemCode.value, productKey.value, lastCheckDate)
    }

    // The preference getter's nullable result is returned unchanged. Choosing a fallback path is
    // left to the caller.
    override suspend fun getExternalStoragePath(): String? = withContext(coroutineContext) {
        sharedPreference.getExternalStoragePath()
    }

    // Looks the row up by uid in the book's regular database file. A missing file, missing table,
    // missing row or null fullText column all give null.
    override suspend fun getFullText(productKey: ProductKey, uid: String): String? = withContext(coroutineContext) {
        val databasePath = pathProvider.getDatabaseFilePath(productKey)
        if (!databasePath.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext null
        }
        // run with return@withContext leaves the whole method, not just the elvis branch, so no
        // query is attempted without a DAO.
        val fullTextDao = productDatabase.fullTextDao(databasePath.absolutePath)
                ?: run {
                    Timber.w("FullText table is not found. productKey: ${productKey.value}")
                    return@withContext null
                }
        fullTextDao.getEntityByUid(uid)?.fullText
    }

    // Differs from getFullText in two ways: it opens the file from getFullDatabaseFilePath instead
    // of getDatabaseFilePath, and it looks the row up by a line number passed as a string.
    override suspend fun getFullTextForKoujien(productKey: ProductKey, lineNumber: String): String? = withContext(coroutineContext) {
        // A different database file from the one every other search here uses. If that file is
        // absent, the result is null even when the regular database exists.
        val databasePath = pathProvider.getFullDatabaseFilePath(productKey)
        if (!databasePath.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext null
        }
        val fullTextDao = productDatabase.fullTextDao(databasePath.absolutePath)
                ?: run {
                    Timber.w("FullText table is not found. productKey: ${productKey.value}")
                    return@withContext null
                }
        fullTextDao.getEntityByLineNumber(lineNumber)?.fullText
    }

    // Only resolves the directory path; it is not checked for existence.
    override suspend fun getGaijiDirectory(productKey: ProductKey): File = withContext(coroutineContext) {
        pathProvider.getGaijiDirectory(productKey)
    }

    // title and page may be null, nombre may not. The helper receives the wrapped productKey, not
    // its raw value.
    override suspend fun addHistory(productKey: ProductKey, uid: String, title: String?, page: String?, nombre: String): Unit = withContext(coroutineContext) {
        // Every operation is scoped to the system code stored in preferences
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        // The helper runs inside a transaction, so its reads and writes are applied as one unit or
        // not at all.
        appDatabase.withTransaction {
            addHistoryEntry(systemCode, productKey, uid, title, page, nombre)
        }
    }

    // pageAnchor and title may be null. Note that this helper receives productKey.value, while
    // addHistoryEntry receives the wrapper.
    override suspend fun updateHistory(productKey: ProductKey, uid: String, pageAnchor: String?, title: String?): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        appDatabase.withTransaction {
            updateHistoryEntry(systemCode, productKey.value, uid, pageAnchor, title)
        }
    }

    // A single DAO update, so no transaction is opened, unlike addHistory and updateHistory.
    override suspend fun updateHistoriesDate(productKey: ProductKey, page: String): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()

        // page is handed to the DAO together with the system code and raw product key. How it
        // selects rows is decided there.
        historyDao.updateDate(systemCode, productKey.value, page)
    }

    // Counts rows instead of fetching them. Any count above zero gives true.
    override suspend fun isImageBlockExist(productKey: ProductKey): Boolean = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        imageBlockDao.count(systemCode, productKey.value) > 0
    }

    // Every image line number stored for this product under the current system code, one model per
    // row.
    override suspend fun getImageLineNumbers(productKey: ProductKey): List<ImageLineNumber> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        imageLineNumberDao.getImageLineNumbers(systemCode, productKey.value).map { it.toModel() }
    }

    // Narrows the rows to the listed image names. The list goes to the DAO unchanged.
    override suspend fun getImageLineNumbers(productKey: ProductKey, imageNames: List<String>): List<ImageLineNumber> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        imageLineNumberDao.getImageLineNumbers(systemCode, productKey.value, imageNames).map { it.toModel() }
    }

    override suspend fun getImageLineNumbers(productKey: ProductKey, uid: String): List<Pair<String, String>> = withContext(coroutineContext) {
        // A stored system code is required to look up the image rows
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()
        
        // Reads a join of image line numbers with image blocks for one uid of the product.
        val rows = imageLineNumberJoinImageBlockDao.getImageLineNumberJoinImageBlock(
            systemCode,
            productKey.value,
            uid,
        )
        
        // Each joined row becomes a pair with the line number first and the file name second, in
        // DAO order. Callers that destructure the pair must use that order.
        rows.map { it.lineNumber to it.fileName }
    }

    /**
     * The bad-license flag is read from and written to defaultSharedPreference, not the store from
     * sharedPreference that the other settings use.
     */
    override suspend fun isBadLicense(key: ProductKey): Boolean = withContext(coroutineContext) {
        defaultSharedPreference.getIsBadLicense(key)
    }
    // Writes to the same default preference store that isBadLicense reads, keyed by product. The
    // value comes first in the argument list.
    override suspend fun setIsBadLicense(value: Boolean, key: ProductKey) = withContext(coroutineContext) {
        defaultSharedPreference.setIsBadLicense(value, key)
    }

    override suspend fun isCodeSearch(key: ProductKey): Boolean = withContext(coroutineContext) {
        isCodeSearch()
    }

    // The preference getter's nullable result is returned unchanged, so null means no stored value
    // and callers choose their own default. Unlike the search settings, this flag is app-wide.
    override suspend fun isColorLink(): Boolean? = withContext(coroutineContext) {
        sharedPreference.getIsColorLink()
    }
    override suspend fun setIsColorLink(isColorLink: Boolean) = withContext(coroutineContext) {
        sharedPreference.setIsColorLink(isColorLink)
    }

    // Stored per product. A null result is returned as it is.
    override suspend fun isIncrementalSearchOn(key: ProductKey): Boolean? = withContext(coroutineContext) {
        sharedPreference.getIsIncrementalSearchOn(key)
    }
    override suspend fun setIsIncrementalSearchOn(isOn: Boolean, key: ProductKey) = withContext(coroutineContext) {
        sharedPreference.setIsIncrementalSearchOn(isOn, key)
    }

    override suspend fun isOtherLink(): Boolean? = withContext(coroutineContext) {
        sharedPreference.getIsOtherLink()
    }
    override suspend fun setIsOtherLink(isOtherLink: Boolean) = withContext(coroutineContext) {
        sharedPreference.setIsOtherLink(isOtherLink)
    }

    // Several search methods below read this same preference for the same product and treat null
    // as on, through either an elvis to true or a comparison with false.
    override suspend fun isPartialMatchSearchOn(key: ProductKey): Boolean? =
        withContext(coroutineContext) {
            sharedPreference.getIsPartialMatchSearchOn(key)
        }

    override suspend fun setIsPartialMatchSearchOn(isOn: Boolean, key: ProductKey) =
        withContext(coroutineContext) {
            sharedPreference.setIsPartialMatchSearchOn(isOn, key)
        }

    // An app-wide setting, not keyed by product, unlike the partial match and incremental search
    // settings.
    override suspend fun isSpreadPageOn() =
        withContext(coroutineContext) {
            sharedPreference.getIsSpreadPageOn()
        }

    override suspend fun setSpreadPageOn(isSpreadPageOn: Boolean) =
        withContext(coroutineContext) {
            sharedPreference.setIsSpreadPageOn(isSpreadPageOn)
        }

    // The last page lives in defaultSharedPreference per product, beside the bad-license flag, not
    // in sharedPreference.
    override suspend fun getLastPage(key: ProductKey) =
        withContext(coroutineContext) {
            // The return type is inferred from the preference getter.
            defaultSharedPreference.getLastPage(key)
        }

    override suspend fun setLastPage(page: Int, key: ProductKey) =
        withContext(coroutineContext) {
            defaultSharedPreference.setLastPage(page, key)
        }

    // Unlike the concurrent-license calls, no HttpException is caught here, so HTTP failures reach
    // the caller as they are. Any result other than zero, for example 1, gives false.
    override suspend fun getLicenseCheck(
        productKey: ProductKey,
        productId: ProductId,
        appVersionCode: String,
        deviceModel: String,
    ): Boolean =
        withContext(coroutineContext) {
            // A result of 0 means the license is valid
            m2PlusService.getLicenseCheck(
                productKey.value,
                productId.value,
                appVersionCode,
                deviceModel,
            ).result == 0
        }

    // Needs no system code and translates no errors. Each license from the service is mapped to
    // the domain model.
    override suspend fun getLicenses(): List<License> =
        withContext(coroutineContext) {
            m2PlusService.getLicenseList().map { it.toModel() }
        }

    // Markers are stored per system code, product key and uid, and are returned in DAO order.
    override suspend fun getMarkers(
        productKey: ProductKey,
        uid: String,
    ): List<Marker> =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()
                ?: throw AppException.Auth.SystemCodeNotFound()
            // The wrapper is unwrapped here with value because the elvis above kept the SystemCode
            // type.
            markingDao.getMarkings(systemCode.value, productKey.value, uid)
                .map { it.toModel() }
        }

    // Repository for markers and memos; every operation runs on the repository's
    // coroutine context and is scoped to the stored system code.
    override suspend fun updateMarker(
        productKey: ProductKey,
        uid: String,
        spanId: SpanId,
        text: String,
        color: String,
    ): Unit = withContext(coroutineContext) {
        // The system code, product key, uid and span id form the full key, so each span has at
        // most one marker under this lookup.
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        // This lookup decides between insert and update. It is a separate call with no transaction
        // around the read and the write.
        val entity = markingDao.getMarking(systemCode, productKey.value, uid, spanId.value)

        // The timestamp uses UTC, not local time, and the pattern year-month-day
        // hour:minute:second with a 24-hour clock. Strings in this format sort in time order.
        val currentDateTime =
            LocalDateTime.now(ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

        // A null result means the span has no marker yet, so a new row is built with every key
        // field. Otherwise the existing row is changed.
        when (entity) {
            null -> {
                val newEntity =
                    MarkingEntity(
                        systemCode = systemCode,
                        productKey = productKey.value,
                        uid = uid,
                        spanId = spanId.value,
                        text = text,
                        color = color,
                        date = currentDateTime,
                    )
                markingDao.insert(newEntity)
            }

            else -> {
                // copy keeps every other field of the existing row, including its key, so update
                // hits the same row. Only text, color and date change.
                val updatedEntity = entity.copy(text = text, color = color, date = currentDateTime)
                markingDao.update(updatedEntity)
            }
        }
    }

    // Deletes only the marker of this one span. Other spans on the same uid stay.
    override suspend fun deleteMarker(
        productKey: ProductKey,
        uid: String,
        spanId: SpanId,
    ): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        markingDao.deleteMarking(systemCode, productKey.value, uid, spanId.value)
    }

    // All memos of the product regardless of uid. The descending order is applied by the DAO.
    override suspend fun getMemosDesc(productKey: ProductKey): List<Memo> =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            memoDao.getMemosByProductKeyDesc(systemCode, productKey.value).map { it.toModel() }
        }

    // Memos are stored per system code, product key and uid, and returned in DAO order.
    override suspend fun getMemos(
        productKey: ProductKey,
        uid: String,
    ): List<Memo> =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            memoDao.getMemos(systemCode, productKey.value, uid).map { it.toModel() }
        }

    // There is no lookup before the insert, so repeated calls for the same uid store more memos
    // unless the table itself rejects them.
    override suspend fun addMemo(
        productKey: ProductKey,
        uid: String,
        title: String,
        text: String,
    ): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        memoDao.insert(systemCode, productKey.value, uid, title, text)
    }

    // Removes every memo stored for the uid, not a single one.
    override suspend fun deleteMemo(productKey: ProductKey, uid: String): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        memoDao.deleteMemos(systemCode, productKey.value, uid)
    }

    // Prepares a book's cache directory. It copies the gaiji directory, then each top-level CSS
    // and JS file; a CSS file that opens as a ZIP archive is unpacked instead of copied.
    // copyRecursively and copyTo run with their default of no overwrite, so a file already present
    // at a destination makes them throw and the copy stops there.
    override suspend fun copyProductToCache(productKey: ProductKey) = withContext(coroutineContext) {
        // 書籍ディレクトリのパスを取得(ディレクトリ名は大文字or小文字)
        val srcPathProduct = pathProvider.getProductDirectory(productKey)
        // The cache destination for this book. The gaiji copy and every later file write land
        // under it.
        val bookDirPath = pathProvider.getCacheDirectory(productKey)

        // 書籍ディレクトリ内にある外字gaijiを書籍用ディレクトリの下へコピーする
        val srcGaijiDirForUpperCase = File(srcPathProduct, "GAIJI") // 外字ディレクトリ(大文字)
        val srcGaijiDirForLowerCase = File(srcPathProduct, "gaiji") // 外字ディレクトリ(小文字)
        val dstGaijiDirPath = File(bookDirPath, "gaiji")
        // The upper-case directory is tried first. If both exist, only GAIJI is copied, and if
        // neither exists the step is skipped without error. The target name is always lower-case
        // gaiji.
        when {
            srcGaijiDirForUpperCase.exists() -> srcGaijiDirForUpperCase.copyRecursively(dstGaijiDirPath)
            srcGaijiDirForLowerCase.exists() -> srcGaijiDirForLowerCase.copyRecursively(dstGaijiDirPath)
        }

        // 書籍直下のCSS・JSファイルを書籍用ディレクトリの下にコピーする
        val files = srcPathProduct.listFiles() ?: emptyArray()
        // listFiles gives null when the path is not a readable directory, and the empty-array
        // fallback turns that into no copies. Only direct children are visited, and the extension
        // test ignores case, so STYLE.CSS is handled like style.css.
        files.forEach { file ->
            if (file.name.lowercase(Locale.ROOT).endsWith(".css")) {
                // CSSファイルがzip形式の場合は、キャッシュフォルダ下のCSSへ展開する
                val destFile = File(bookDirPath, file.name)
                // ZipFile throws ZipException for a file that is not an archive. That exception is
                // what sends plain CSS files to the copyTo below.
                try {
                    // Each entry's bytes are streamed into destFile, which keeps the CSS file's
                    // own name. use closes the archive and both streams even when copying throws.
                    ZipFile(file).use { zip ->
                        zip.entries().asSequence().forEach { entry ->
                            BufferedInputStream(zip.getInputStream(entry)).use { input ->
                                BufferedOutputStream(FileOutputStream(destFile)).use { output ->
                                    input.copyTo(output)
                                }
                            }
                        }
                    }
                    // Jumps to the next file, so an unpacked CSS file is not copied again in raw
                    // form over destFile.
                    return@forEach
                } catch (e: ZipException) {
                    // zip形式でない場合は下でそのままコピーする
                }
                // 解凍ファイルが無い場合はコピー
                file.copyTo(File(bookDirPath, file.name))

            } else if (file.name.lowercase(Locale.ROOT).endsWith(".js")) {
                // そのままファイルコピー
                file.copyTo(File(bookDirPath, file.name))
            }
        }
    }

    // All answers of this product under the current system code, one model per row.
    override suspend fun getResponseAnswers(productKey: ProductKey): List<ResponseAnswer> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        responseAnswerDao.getResponseAnswers(systemCode, productKey.value).map { it.toModel() }
    }

    // Inserts when no answer exists for the group and question, otherwise updates only the success
    // column. The flag is stored as its string form, true or false, and a new row gets a null
    // review value.
    override suspend fun updateResponseAnswerSuccess(
        productKey: ProductKey,
        groupId: String,
        questionId: String,
        isSuccess: Boolean
    ): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        // The lookup and the write are separate calls with no transaction between them.
        val responseAnswerEntity = responseAnswerDao.getResponseAnswer(systemCode, productKey.value, groupId, questionId)
        if (responseAnswerEntity == null) {
            // The last argument is the review value, left null for a new row created by a success
            // update.
            responseAnswerDao.insert(systemCode, productKey.value, groupId, questionId, isSuccess.toString(), null)
        } else {
            responseAnswerDao.updateIsSuccess(systemCode, productKey.value, groupId, questionId, isSuccess.toString())
        }
    }

    /**
     * Suspending repository calls that read and write response answers, response filters
     * and stickies, each run inside the repository's coroutine context.
     */
    override suspend fun updateResponseAnswerReview(
        productKey: ProductKey,
        groupId: GroupId,
        questionId: QuestionId,
        isReview: Boolean,
    ) {
        // Mirrors updateResponseAnswerSuccess for the review flag. A new row gets isSuccess null
        // and isReview as the text true or false, while an existing row changes only its review
        // column.
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            val responseAnswer = responseAnswerDao.getResponseAnswer(
                systemCode = systemCode,
                productKey = productKey.value,
                groupId = groupId.value,
                questionId = questionId.value,
            )
            // The same four-part key decides between insert and update here as in
            // updateResponseAnswerSuccess.
            if (responseAnswer == null) {
                responseAnswerDao.insert(
                    systemCode = systemCode,
                    productKey = productKey.value,
                    groupId = groupId.value,
                    questionId = questionId.value,
                    isSuccess = null,
                    isReview = isReview.toString(),
                )
            } else {
                responseAnswerDao.updateIsReview(
                    systemCode = systemCode,
                    productKey = productKey.value,
                    groupId = groupId.value,
                    questionId = questionId.value,
                    isReview = isReview.toString(),
                )
            }
        }
    }

    // Clears success results only. Review flags are left as they are.
    override suspend fun resetResponseAnswer(productKey: ProductKey) {
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            // This overload takes no group or question ID and sets isSuccess to null, so it
            // targets the product's answers under this system code as a whole.
            responseAnswerDao.updateIsSuccess(
                systemCode = systemCode,
                productKey = productKey.value,
                isSuccess = null,
            )
        }
    }

    // A stored filter is converted to the domain model. When none is stored, the result is null.
    override suspend fun getResponseFilter(productKey: ProductKey): ResponseFilter? {
        return withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            return@withContext responseFilterDao.getResponseFilter(
                systemCode = systemCode,
                productKey = productKey.value,
            )?.toModel()
        }
    }

    // Each Boolean may be null and is passed on unchanged. A null questionIds becomes an empty
    // string before it reaches the helper, so the helper never sees null in that position.
    override suspend fun updateResponseFilter(
        productKey: ProductKey,
        isIncomplete: Boolean?,
        isCorrect: Boolean?,
        isIncorrect: Boolean?,
        isReview: Boolean?,
        isExamination: Boolean?,
        isPredict: Boolean?,
        questionIds: String?,
    ) {
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            // The helper runs inside a transaction, so whatever it reads and writes for the filter
            // is applied as one unit.
            appDatabase.withTransaction {
                updateResponseFilterEntry(
                    systemCode,
                    productKey.value,
                    isIncomplete,
                    isCorrect,
                    isIncorrect,
                    isReview,
                    isExamination,
                    isPredict,
                    questionIds.orEmpty(),
                )
            }
        }
    }

    // Stickies are looked up by id within the current system code, so an id stored under another
    // system code gives null.
    override suspend fun getSticky(id: StickyId): Sticky? {
        return withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()

            // The id is unwrapped from StickyId. A found row is converted with toModel.
            return@withContext stickyDao.getSticky(
                systemCode = systemCode,
                id = id.value,
            )?.toModel()
        }
    }

    /**
     * 名称でステッキーを取得します。
     * @param name 検索する名称
     */
    override suspend fun getStickiesByName(name: String): List<Sticky> =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // Matching on name is done by the DAO. Each row is converted to the domain model in
            // DAO order.
            stickyDao.getStickiesByName(systemCode, name).map { it.toModel() }
        }

    /**
     * ステッキーの座標を変更します。
     */
    override suspend fun updateStickyPoint(id: StickyId, x: String, y: String): Unit =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // The coordinates are strings and are written as given, with no parsing or range
            // check.
            stickyDao.updatePoint(systemCode, id.value, x, y)
        }

    /**
     * ステッキーを削除します。
     */
    override suspend fun deleteSticky(id: StickyId): Unit =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // Deletes by id within the current system code. A missing id deletes nothing.
            stickyDao.deleteSticky(
                systemCode = systemCode,
                id = id.value
            )
        }

    /**
     * テキスト行番号を取得します。
     * @param productKey プロダクトキー
     * @param uid 大文字に変換して検索するUID
     */
    override suspend fun getTextLineNumbers(productKey: ProductKey, uid: String): List<TextLineNumber> =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // Kotlin's uppercase is locale-independent, so for example abc12 is searched as ABC12
            // on every device.
            textLineNumberDao.getTextLineNumbers(systemCode, productKey.value, uid.uppercase()).map { it.toModel() }
        }

    /**
     * 体験版テキストを取得します。ファイルが無ければnullを返します。
     * @param productKey プロダクトキー
     */
    override suspend fun getTrialText(productKey: ProductKey): String? =
        withContext(coroutineContext) {
            // readText reads the whole file into memory using UTF-8, the Kotlin default.
            val file = pathProvider.getTrialTextFile(productKey)
            if (file.exists()) {
                file.readText()
            } else
                null
        }

    /**
     * アドレスファイルから行番号の位置を求め、メインファイルからdatデータを読み込みます。
     * @param productKey プロダクトキー
     * @param lineNumber 行番号
     */
    override suspend fun getDat(productKey: ProductKey, lineNumber: Int): List<Byte> =
        withContext(coroutineContext) {
            // The address file gives the position for lineNumber first; only then is the main file
            // read at that position. The two steps cannot be swapped because loadDat needs that
            // position.
            val indexFile = pathProvider.getAddressFile(productKey)
            val dat = DatLoader.getAddress(indexFile, lineNumber)
            val file = pathProvider.getMainFile(productKey)
            // An in-memory buffer, so the whole record is held in memory before it is turned into
            // a list of bytes.
            val byteArrayOutputStream = ByteArrayOutputStream()
            DatLoader.loadDat(file, byteArrayOutputStream, dat)
            byteArrayOutputStream.toByteArray().toList()
        }

    // source comes first and uid third here, while the delegate below takes uid first and source
    // last.
    override suspend fun saveFile(
        source: File,
        destination: File,
        uid: Long,
        startAddress: Long,
        endAddress: Long,
        decompressSize: Long
    ): Unit =
        withContext(coroutineContext) {
            // Argument order matters: uid, startAddress, endAddress and decompressSize are all
            // Long, and destination and source are both File, so a swap would still compile.
            saveFile(uid, startAddress, endAddress, decompressSize, destination, source)
        }

    // Follows the same address-then-load sequence as getDat, but uses the image address and image
    // files and streams straight to destination.
    override suspend fun saveImageFile(productKey: ProductKey, lineNumber: Int, destination: File) {
        withContext(coroutineContext) {
            val addressIndexFile = pathProvider.getImageAddressFile(productKey)
            val position = DatLoader.getAddress(addressIndexFile, lineNumber)
            val datPath = pathProvider.getImageFile(productKey)
            // The buffer is 8 * 1024 = 8192 bytes. use closes the stream even when loadDat throws,
            // but a partly written destination file is left in place.
            BufferedOutputStream(FileOutputStream(destination), 8 * 1024).use {
                DatLoader.loadDat(datPath, it, position)
            }
        }
    }

    // A missing plist gives an empty list instead of an error. The parsed values keep the parser's
    // order.
    override suspend fun getBigCategoryValues(productKey: ProductKey): List<String> {
        return withContext(coroutineContext) {
            val plistFile = pathProvider.getBigCategoryFile(productKey)
            if (plistFile.exists()) {
                // The stream is buffered with 8192 bytes and closed by use once parsing is done.
                BufferedInputStream(plistFile.inputStream(), 8 * 1024).use {
                    PlistParser.parseBigCategory(it).values
                }
            } else {
                listOf()
            }
        }
    }

    // Same shape as getBigCategoryValues, but reads the jump category file with the jump category
    // parser.
    override suspend fun getJumpCategoryValues(productKey: ProductKey): List<String> {
        return withContext(coroutineContext) {
            val plistFile = pathProvider.getJumpCategoryFile(productKey)
            if (plistFile.exists()) {
                BufferedInputStream(plistFile.inputStream(), 8 * 1024).use {
                    PlistParser.parseJumpCategory(it).values
                }
            } else {
                listOf()
            }
        }
    }

    // Parses the whole category plist and returns the list stored under categoryName. An unknown
    // name gives an empty list, just as a missing file does.
    override suspend fun getKoujienCategoryValues(
        productKey: ProductKey,
        categoryName: String
    ): List<String> {
        return withContext(coroutineContext) {
            val plistFile = pathProvider.getCategoryFile(productKey)
            if (plistFile.exists()) {
                BufferedInputStream(plistFile.inputStream(), 8 * 1024).use {
                    val category = PlistParser.parseCategory(it)
                    // Returning from inside use still closes the stream first, because use closes
                    // in a finally block.
                    return@withContext category.dictionary[categoryName] ?: listOf()
                }
            } else {
                listOf()
            }
        }
    }


    // Searches through the display-index and full-text join using the DAO's kanji query. limit and
    // offset page the results as passed.
    override suspend fun searchForDrug(
        productKey: ProductKey,
        word: String,
        limit: Int,
        offset: Int
    ): List<DrugSearchResult> {
        return withContext(coroutineContext) {
            val databasePath = pathProvider.getDatabaseFilePath(productKey)
            if (databasePath.exists().not()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext listOf()
            }
            val dao = productDatabase.displayIndexJoinFullTextDao(databasePath.absolutePath)
            if (dao == null) {
                Timber.w("some table is not found. ${DisplayIndexJoinFullTextDao.requiredTableNames}.  productKey: $productKey")
                return@withContext listOf()
            }

            // word is passed unchanged. The DAO decides whether matching is exact or partial,
            // since this overload does not read the partial match preference.
            val entities = dao.getEntitiesByKanji(word, limit, offset)
            entities.map { it.toDrugSearchResult() }
        }
    }

    // Neither branch reads the partial match preference. Paging comes from limit and offset as
    // passed.
    override suspend fun searchForDrug(
        productKey: ProductKey,
        bigCategory: String?,
        middleCategory: String?,
        limit: Int,
        offset: Int
    ): List<DrugSearchResult> {
        return withContext(coroutineContext) {
            val file = pathProvider.getDatabaseFilePath(productKey)
            if (!file.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext listOf<DrugSearchResult>()
            }

            // With a big category both categories are matched, otherwise only the middle one.
            if (bigCategory != null) {
                // In this branch middleCategory may still be null. It is sent together with
                // bigCategory to the full-text-first join.
                val dao = productDatabase.fullTextJoinDisplayIndexDao(file.absolutePath)
                if (dao == null) {
                    val tableNames = FullTextJoinDisplayIndexDao.requiredTableNames
                    Timber.w("some table is not found. $tableNames.  productKey: $productKey")
                    return@withContext listOf<DrugSearchResult>()
                }

                val result = dao.getEntities(
                    bigCategory = bigCategory,
                    middleCategory = middleCategory,
                    offset = offset,
                    limit = limit
                )

                return@withContext result.map {
                    it.toDrugSearchResult()
                }
            } else {
                // With bigCategory null, a different DAO is opened, so the two branches can need
                // different tables. middleCategory may be null here as well.
                val dao = productDatabase.displayIndexJoinFullTextDao(file.absolutePath)
                if (dao == null) {
                    val tableNames = DisplayIndexJoinFullTextDao.requiredTableNames
                    Timber.w("some table is not found. $tableNames.  productKey: $productKey")
                    return@withContext listOf<DrugSearchResult>()
                }

                val result = dao.getEntitiesByMiddleCategory(
                    middleCategory = middleCategory,
                    offset = offset,
                    limit = limit
                )

                return@withContext result.map {
                    it.toDrugSearchResult()
                }
            }
        }
    }

    // Two lookups: the chosen search index maps kana to a comma-separated uid list, then the
    // display index supplies the rows for those uids.
    override suspend fun searchForGenius(productKey: ProductKey, kana: String): List<DisplayIndex> {
        return withContext(coroutineContext) {
            val file = pathProvider.getDatabaseFilePath(productKey)
            if (!file.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext listOf<DisplayIndex>()
            }

            // The search index table depends on whether partial match search is on.
            val uid: String?
            val isPartialMatchSearchOn = sharedPreference.getIsPartialMatchSearchOn(productKey)
            // The comparison with false matters. null and true both choose the SearchIndex table,
            // so partial matching is the default when nothing is stored.
            if (isPartialMatchSearchOn == false) {
                val dao = productDatabase.zenpouSearchIndexDao(file.absolutePath)
                if (dao == null) {
                    Timber.w("ZenpouSearchIndex table is not found. productKey: $productKey")
                    return@withContext listOf<DisplayIndex>()
                }
                // The index row carries its matching uids as one comma-separated string. No row,
                // or a null column, leaves uid null.
                uid = dao.getEntity(kana)?.uidCsv
            } else {
                val dao = productDatabase.searchIndexDao(file.absolutePath)
                if (dao == null) {
                    Timber.w("SearchIndex table is not found. productKey: $productKey")
                    return@withContext listOf<DisplayIndex>()
                }
                uid = dao.getEntity(kana)?.uidCsv
            }
            // Without uids there is nothing to look up, so the display index is not opened at all.
            if (uid == null) return@withContext listOf<DisplayIndex>()

            val dao = productDatabase.displayIndexDao(file.absolutePath)
            if (dao == null) {
                Timber.w("DisplayIndex table is not found. productKey: $productKey")
                return@withContext listOf<DisplayIndex>()
            }

            // For example, a uidCsv of A1,B2 queries the display index for A1 and B2. The order of
            // the result is the DAO's.
            val result = dao.getEntities(uid.split(",")).map { it.toDisplayIndex() }
            return@withContext result
        }
    }

    // Suspending searches for drug details, funsai and generic names, which query the product
    // database inside the repository's coroutine context.
    override suspend fun searchForDrugDetailSearch(
        productKey: ProductKey,
        items: List<DrugDetailItem>,
        limit: Int,
        offset: Int,
    ): List<DrugDetailSearchResult> = withContext(coroutineContext) {
        // items go to the DAO unchanged, and the DAO builds its conditions from them. Paging uses
        // limit and offset.
        val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFilePath.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }

        // The DAO needs several tables at once. When any is missing, the list of required names is
        // logged before returning empty.
        val dao = productDatabase.detailJoinFullTextJoinDisplayIndexJoinBigOrderDao(
            databaseFilePath.absolutePath,
        ) ?: run {
            Timber.w(
                "some table is not found. ${DetailJoinFullTextJoinDisplayIndexJoinBigOrderDao.requiredTableNames}.  productKey: ${productKey.value}"
            )
            return@withContext emptyList()
        }

        dao.getEntities(
            items = items,
            limit = limit,
            offset = offset,
        ).map { it.toModel() }
    }

    // The system code is read before anything else, even when isAdopt is false, so a missing code
    // throws before any search runs.
    override suspend fun searchForFunsai(
        productKey: ProductKey,
        kanji: String?,
        kana: String?,
        limit: Int,
        offset: Int,
        isAdopt: Boolean,
    ): List<DisplayIndexFull> = withContext(coroutineContext) {
        val systemCode =
            sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFilePath.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }

        // Only when isAdopt is set are the adopted drugs' receipt codes read from the app database
        // and wrapped. Otherwise an empty list is sent together with isAdopt false.
        val adoptDrugReceiptElectronicProcessingCodes = if (isAdopt) {
            adoptDrugDao.getAdoptDrugs(systemCode).map { it.receiptElectronicProcessingCode }
                .map { ReceiptElectronicProcessingCode(it) }
        } else {
            emptyList()
        }

        // The adopted-drug codes are collected before this DAO is opened, so a missing table still
        // costs that app-database read.
        val dao = productDatabase.displayIndexFullDao(databaseFilePath.absolutePath)
            ?: run {
                Timber.w("DisplayIndexFull table is not found. productKey: ${productKey.value}")
                return@withContext emptyList()
            }

        // Partial match search is on unless the setting is explicitly false
        val isPartialMatchSearch =
            sharedPreference.getIsPartialMatchSearchOn(productKey) ?: true
        // kanji and kana may each be null. The DAO receives both, together with the adoption list
        // and flag.
        dao.getEntities(
            kanji = kanji,
            kana = kana,
            isPartialMatch = isPartialMatchSearch,
            receiptElectronicProcessingCodes = adoptDrugReceiptElectronicProcessingCodes,
            limit = limit,
            offset = offset,
            isAdopt = isAdopt,
        ).map { it.toModel() }
    }

    // Looks up Iyaku rows for one uid. No system code or preference is involved.
    override suspend fun searchForGenericco(
        productKey: ProductKey,
        uid: String,
    ): List<Iyaku> = withContext(coroutineContext) {
        val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFilePath.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }

        val dao = productDatabase.iyakuDao(databaseFilePath.absolutePath)
            ?: run {
                Timber.w("Iyaku table is not found. productKey: ${productKey.value}")
                return@withContext emptyList()
            }

        // Each row is converted with toModel, in DAO order.
        dao.getEntities(uid).map { it.toModel() }
    }

    /**
     * All database work runs on the injected coroutineContext rather than the caller's.
     */
    // Full-text search over the product database file; returns an empty list when the file
    // or one of the required tables is missing.
    override suspend fun searchForFts(
        productKey: ProductKey,
        kanji: String?,
        kana: String?,
        bigCategory: String?,
        middleCategory: String?,
        limit: Int,
        offset: Int
    ): List<FtsSearchResult> = withContext(coroutineContext) {
        // kanji, kana and both categories may be null and are passed to the DAO as they are.
        val databasePath = pathProvider.getDatabaseFilePath(productKey)
        if (!databasePath.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext emptyList()
        }
        val dao = productDatabase.ftsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextDao(databasePath.absolutePath)
        if (dao == null) {
            Timber.w("some table is not found. ${FtsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextDao.requiredTableNames}.  productKey: $productKey")
            return@withContext emptyList()
        }
        // Two schema probes decide what the query may use: whether the AnchorText table exists and
        // whether DisplayIndex has a rank column. Both flags go to the DAO, so one call serves
        // database files with and without them.
        val containsAnchorText = productDatabase.hasAnchorTextTable(databasePath.absolutePath)
        val containsRank = productDatabase.hasDisplayIndexTableRankColumn(databasePath.absolutePath)
        return@withContext dao.getEntities(
            kanji, kana, bigCategory, middleCategory, limit, offset, containsAnchorText, containsRank
        ).map { entity ->
            entity.toModel()
        }
    }


    // The route depends on isIncremental and on whether both kanji and kana are present. The
    // adoption list is built the same way for both routes.
    override suspend fun searchForGenericco(
        productKey: ProductKey,
        kanji: String?,
        kana: String?,
        limit: Int,
        offset: Int,
        isIncremental: Boolean,
        isAdopt: Boolean
    ): List<GenericcoSearchResult> =
        withContext(coroutineContext) {
            // Read unconditionally and kept as the wrapper type. Only its value is used, and only
            // for the adoption lookup.
            val systemCode = sharedPreference.getSystemCode()
                ?: throw AppException.Auth.SystemCodeNotFound()
            val file = pathProvider.getDatabaseFilePath(productKey)
            if (!file.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext emptyList()
            }
            // With isAdopt false, an empty code list is passed and no app-database read happens.
            val adoptList = if (isAdopt) {
                adoptDrugDao.getAdoptDrugs(systemCode.value).map { it.receiptElectronicProcessingCode }
                    .map { ReceiptElectronicProcessingCode(it) }
            } else {
                emptyList()
            }
            // The FTS words table is used only for an incremental search that has both kanji and
            // kana. Any other combination, for example isIncremental true with kana null, falls
            // back to the DisplayIndex-Iyaku join, which still receives isIncremental.
            if (!isIncremental || kanji == null || kana == null) {
                val displayIndexJoinIyakuDao = productDatabase.displayIndexJoinIyakuDao(file.absolutePath)
                if (displayIndexJoinIyakuDao ==  null) {
                    Timber.w("some table is not found. ${DisplayIndexJoinIyakuDao.requiredTableNames}.  productKey: $productKey")
                    // The empty list here is the value of the if expression, not an early return.
                    // The caller sees the same empty result either way.
                    emptyList()
                } else {
                    // Partial match is on unless the setting is explicitly false
                    val isPartial = sharedPreference.getIsPartialMatchSearchOn(productKey) != false
                    displayIndexJoinIyakuDao.getEntities(
                        kanji = kanji,
                        kana = kana,
                        isPartialMatch = isPartial,
                        receiptElectronicProcessingCodes = adoptList,
                        limit = limit,
                        offset = offset,
                        isIncremental = isIncremental,
                        isAdopt = isAdopt
                    ).map { it.toModel() }
                }
            } else {
                // This branch is reached only with isIncremental true and both names non-null.
                val table = productDatabase.ftsWordsJoinDisplayIndexJoinIyakuDao(file.absolutePath)
                if (table ==  null) {
                    Timber.w("some table is not found. ${FtsWordsJoinDisplayIndexJoinIyakuDao.requiredTableNames}.  productKey: $productKey")
                    emptyList()
                } else {
                    // No partial match flag is passed in this branch, so that setting does not
                    // affect FTS searches here.
                    table.getEntities(
                        kanji = kanji,
                        kana = kana,
                        receiptElectronicProcessingCodes = adoptList,
                        limit = limit,
                        offset = offset,
                        isAdopt = isAdopt
                    ).map { it.toModel() }
                }
            }
        }

    /**
     * Reads the search and display indexes of the product database and
     * returns the display entries that match [kana].
     */
    override suspend fun searchForKoujien(productKey: ProductKey, kana: String): List<DisplayIndex> =
        withContext(coroutineContext) {
            // The search index and the display index are both opened before the query, so either
            // one missing gives an empty list.
            val file = pathProvider.getDatabaseFilePath(productKey)
            if (!file.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext emptyList()
            }

            val searchIndexDao = productDatabase.searchIndexDao(file.absolutePath)
            if (searchIndexDao == null) {
                Timber.w("SearchIndex table is not found. productKey: $productKey")
                return@withContext emptyList()
            }

            val displayIndexDao = productDatabase.displayIndexDao(file.absolutePath)
            if (displayIndexDao == null) {
                Timber.w("DisplayIndex table is not found. productKey: $productKey")
                return@withContext emptyList()
            }

            // Partial match stays on unless the preference is explicitly false.
            val isPartialMatchSearchOn = sharedPreference.getIsPartialMatchSearchOn(productKey) != false

            // distinct runs on whole CSV strings before splitting. Rows A,B, A,B and C give A, B,
            // C, while rows A,B and B,C give A, B, B, C.
            val uids = searchIndexDao.getEntities(kana, isPartialMatchSearchOn)
                .mapNotNull { it.uidCsv }
                .distinct()
                .flatMap { it.split(",") }
            // An empty uid list returns early, so the display query never runs without uids.
            if (uids.isEmpty()) {
                return@withContext emptyList()
            }

            displayIndexDao.getEntities(uids).map { it.toDisplayIndex() }
        }

    /**
     * 新薬を検索します。
     *
     * @param productKey 商品キー
     * @param kanji 漢字名
     * @param kana カナ名
     * @param bigCategory 大カテゴリ
     * @param middleCategory 中カテゴリ
     * @param limit 取得件数
     * @param offset ページネーション
     * @param isIncremental 参照するテーブルと検索条件を切り替えるフラグ
     * @param isAdopt 採用薬データを使用するかどうか
     *
     * また、以下の外部制御で検索結果がかわります。
     * - 見本の設定　「部分一致検索を行う」
     */
    override suspend fun searchForNewDrug(
        productKey: ProductKey,
        kanji: String?,
        kana: String?,
        bigCategory: String?,
        middleCategory: String?,
        limit: Int,
        offset: Int,
        isIncremental: Boolean,
        isAdopt: Boolean
    ): List<NewDrugSearchResult> = withContext(coroutineContext) {
        // The system code is used only in the non-ugram adoption path, yet it is read first, so a
        // missing code throws on every call.
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        val dbFile = pathProvider.getDatabaseFilePath(productKey)
        if (!dbFile.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }
        // null counts as on, as in the other searches.
        val partialMatchSearch = sharedPreference.getIsPartialMatchSearchOn(productKey) ?: true
        val dbFilePath = dbFile.absolutePath

        // ugramテーブルの有無で使用するDAOを切り替える
        if (!productDatabase.hasUgramTable(dbFilePath)) {
            // 採用薬の場合、アプリDBの採用薬コードで絞り込んで取得
            if (isAdopt) {
                // In the non-ugram adoption path, the codes come from the app database through
                // adoptDrugDao. bigCategory and middleCategory are not passed, so category filters
                // do not apply here.
                productDatabase.ftsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderDao(dbFilePath)?.let {
                    val adoptDrugs = if (isAdopt) {
                        adoptDrugDao.getAdoptDrugs(systemCode).map {
                            ReceiptElectronicProcessingCode(it.receiptElectronicProcessingCode)
                        }
                    } else {
                        emptyList()
                    }
                    return@withContext it.getEntities(
                        adoptDrugs,
                        kanji,
                        kana,
                        partialMatchSearch,
                        limit,
                        offset,
                        isIncremental
                    ).map { it.toModel() }
                } ?: run {
                    Timber.w("some table is not found. ${FtsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderDao.requiredTableNames}.  productKey: ${productKey.value}")
                    emptyList()
                }
            } else {
                // Both names must be non-null to search by name. With either null, only categories
                // filter the result.
                if (kanji != null && kana != null) {
                    // 漢字、カナ、どちらにも値がある場合は名称で検索
                    productDatabase.ftsIndexJoinDisplayIndexJoinFullTextJoinBigOrderDao(dbFilePath)?.let {
                        it.getEntities(
                            isIncremental,
                            kanji,
                            kana,
                            partialMatchSearch,
                            bigCategory,
                            middleCategory,
                            limit,
                            offset
                        ).map { it.toModel() }
                    }
                        ?: run {
                            Timber.w("some table is not found. ${FtsIndexJoinDisplayIndexJoinFullTextJoinBigOrderDao.requiredTableNames}.  productKey: ${productKey.value}")
                            emptyList()
                        }
                } else {
                    // 漢字もしくはカナの一方が空。カテゴリのみの検索となる
                    productDatabase.fullTextJoinDisplayIndexJoinBigOrderDao(dbFilePath)?.let {
                        // Rows are paged by limit and offset and filtered only by the two
                        // categories, either of which may be null.
                        it.getEntitiesWithLeftJoin(
                            bigCategory,
                            middleCategory,
                            limit,
                            offset
                        ).map {
                            it.toModel()
                        }
                    }
                        ?: run {
                            Timber.w("some table is not found. ${FullTextJoinDisplayIndexJoinBigOrderDao.requiredTableNames}.  productKey: ${productKey.value}")
                            emptyList()
                        }
                }
            }
        } else {
            // 採用薬の場合、アプリDBのパスを渡して採用薬とjoinして取得
            if (isAdopt) {
                // The ugram adoption path gives the DAO the app database file path instead of a
                // list of codes. kanji is not passed, so only kana, the partial match flag and the
                // categories filter.
                productDatabase.ugramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugDao(dbFilePath)?.let {
                    it.getEntities(
                        pathProvider.getAppDatabaseFilePath().absolutePath,
                        kana,
                        partialMatchSearch,
                        bigCategory,
                        middleCategory,
                        limit,
                        offset
                    ).map { it.toModel() }
                }
                    ?: run {
                        Timber.w("some table is not found. ${UgramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugDao.requiredTableNames}.  productKey: ${productKey.value}")
                        emptyList()
                    }
            } else {
                // The DAO opened below takes isIncremental both when it is opened and when it is
                // queried, and its requiredTableNames is a function of that flag, so the tables
                // required depend on it.
                if (kanji != null && kana != null) {
                    // 漢字、カナ、どちらにも値がある場合は名称で検索
                    productDatabase.displayIndexJoinFullTextJoinBigOrderDao(dbFilePath, isIncremental)?.let {
                        it.getEntities(
                            isIncremental,
                            kanji,
                            kana,
                            partialMatchSearch,
                            bigCategory,
                            middleCategory,
                            limit,
                            offset
                        ).map { it.toModel() }
                    }
                        ?: run {
                            Timber.w("some table is not found. ${DisplayIndexJoinFullTextJoinBigOrderDao.requiredTableNames(isIncremental)}.  productKey: ${productKey.value}")
                            emptyList()
                        }
                } else {
                    // 漢字もしくはカナの一方が空。カテゴリのみの検索となる
                    productDatabase.fullTextJoinDisplayIndexJoinBigOrderDao(dbFilePath)?.let {
                        // This category-only query in the ugram branch calls
                        // getEntitiesWithInnerJoin, while the non-ugram branch calls
                        // getEntitiesWithLeftJoin on the same DAO.
                        it.getEntitiesWithInnerJoin(
                            bigCategory,
                            middleCategory,
                            limit,
                            offset
                        ).map {
                            it.toModel()
                        }
                    }
                        ?: run {
                            Timber.w("some table is not found. ${FullTextJoinDisplayIndexJoinBigOrderDao.requiredTableNames}.  productKey: ${productKey.value}")
                            emptyList()
                        }
                }
            }
        }
    }

    // A null kana lists entries through the plain join DAO, paged by limit and offset. A non-null
    // kana goes through the Ngram DAO.
    override suspend fun searchForNgram(
        productKey: ProductKey,
        kana: String?,
        limit: Int,
        offset: Int
    ): List<NgramSearchResult> {
        return withContext(coroutineContext) {
            val dbFile = pathProvider.getDatabaseFilePath(productKey)
            if (!dbFile.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext emptyList()
            }
            // Both branches produce the same entity type, so one converter handles either result.
            val entities: List<DisplayIndexJoinFullTextEntity> =
                if (kana != null) {
                    val dao = productDatabase.displayIndexJoinFullTextInNgramDao(dbFile.absolutePath)
                        ?: run {
                            Timber.w("some table is not found. ${DisplayIndexJoinFullTextInNgramDao.requiredTableNames}.  productKey: $productKey")
                            return@withContext emptyList()
                        }
                    // Partial match is on unless it is explicitly turned off
                    val isPartialMatch = sharedPreference.getIsPartialMatchSearchOn(productKey) ?: true
                    // kana is passed with the partial match flag, and limit and offset page the
                    // hits.
                    dao.getEntities(kana, isPartialMatch, limit, offset)
                } else {
                    val dao = productDatabase.displayIndexJoinFullTextDao(dbFile.absolutePath)
                        ?: run {
                            Timber.w("some table is not found. ${DisplayIndexJoinFullTextDao.requiredTableNames}.  productKey: $productKey")
                            return@withContext emptyList()
                        }
                    dao.getEntities(limit, offset)
                }

            entities.map { it.toNgramSearchResult() }
        }
    }

    // One DAO handles every filter. kanji, kana and both categories may each be null and are
    // passed as they are.
    override suspend fun searchForPci(
        productKey: ProductKey,
        kanji: String?,
        kana: String?,
        bigCategory: String?,
        middleCategory: String?,
        limit: Int,
        offset: Int
    ): List<PciSearchResult> {
        return withContext(coroutineContext) {
            val dbFile = pathProvider.getDatabaseFilePath(productKey)
            if (!dbFile.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext emptyList()
            }
            val dao = productDatabase.displayIndexJoinFullTextDao(dbFile.absolutePath)
                ?: run {
                    Timber.w("some table is not found. ${DisplayIndexJoinFullTextDao.requiredTableNames}.  productKey: $productKey")
                    return@withContext emptyList()
                }
            // Partial match is on unless it is explicitly turned off
            val isPartialMatch = sharedPreference.getIsPartialMatchSearchOn(productKey) ?: true
            // Argument order follows the DAO: names, then categories, then the partial match flag,
            // then paging.
            val entities = dao.getEntities(
                kanji,
                kana,
                bigCategory,
                middleCategory,
                isPartialMatch,
                limit,
                offset
            )
            entities.map { it.toPciSearchResult() }
        }
    }

    // Runs two queries. The FTS index pages the hits by limit and offset, then the display and
    // full-text join is fetched for the distinct uids of those hits.
    override suspend fun searchForStedman(
        productKey: ProductKey,
        kanji: String,
        limit: Int,
        offset: Int
    ): List<StedmanSearchResult> = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        val databaseName = databaseFile.absolutePath

        // FTSIndex is required before anything else. Without it no hits can be found, so the
        // method returns empty.
        val ftsIndexDao = productDatabase.ftsIndexDao(databaseName)
        if (ftsIndexDao == null) {
            Timber.w("FTSIndex table is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        // Partial match is on unless the preference is explicitly false
        val isPartialMatchSearchOn = sharedPreference.getIsPartialMatchSearchOn(productKey) != false
        val ftsEntities = ftsIndexDao.getEntities(kanji, isPartialMatchSearchOn, limit, offset)
        // No hits means the second DAO is never opened, so a file without the join tables still
        // returns an empty list here without a warning.
        if (ftsEntities.isEmpty()) {
            return@withContext emptyList()
        }

        val displayIndexJoinFullTextDao = productDatabase.displayIndexJoinFullTextDao(databaseName)
        if (displayIndexJoinFullTextDao == null) {
            Timber.w("some table is not found. ${DisplayIndexJoinFullTextDao.requiredTableNames}.  productKey: $productKey")
            return@withContext emptyList()
        }

        // Null uids are dropped and duplicates removed. For example, hits with uids U1, U1 and
        // null give one lookup for U1.
        val uids = ftsEntities.mapNotNull { it.uid }.distinct()

        val displayIndexJoinFullTextEntities = displayIndexJoinFullTextDao.getEntities(uids)
        // The result follows the order and count of the FTS hits. Each hit is matched to the
        // fetched rows inside toStedmanSearchResult.
        ftsEntities.map { it.toStedmanSearchResult(displayIndexJoinFullTextEntities) }
    }

    // Search queries of the repository: ugram search and full-text search,
    // which look up the product database file and run the matching DAO queries on a coroutine context.
    override suspend fun searchForUgram(
        productKey: ProductKey,
        kana: String?,
        limit: Int,
        offset: Int,
    ): List<UgramSearchResult> = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext listOf()
        }
        // The if expression is the method's value. Only the kana path checks the AnchorText table
        // and the rank column.
        return@withContext if (kana != null) {
            val dao =
                productDatabase.displayIndexJoinFullTextJoinAnchorTextInUgramDao(databaseFile.absolutePath)
            if (dao == null) {
                Timber.w("some table is not found. ${DisplayIndexJoinFullTextJoinAnchorTextInUgramDao.requiredTableNames}.  productKey: $productKey")
                return@withContext listOf()
            }
            val isPartialMatchSearchOn = sharedPreference.getIsPartialMatchSearchOn(productKey) ?: true
            val hasAnchorTextTable = productDatabase.hasAnchorTextTable(databaseFile.absolutePath)
            val hasRankColumn = productDatabase.hasDisplayIndexTableRankColumn(databaseFile.absolutePath)
            // The two schema flags let one DAO call work whether or not the file has AnchorText or
            // a rank column.
            dao.getEntities(kana, isPartialMatchSearchOn, limit, offset, hasAnchorTextTable, hasRankColumn)
                .map { it.toModel() }
        } else {
            // Without kana, entries are listed without a search term and paged by limit and
            // offset.
            val dao = productDatabase.displayIndexJoinFullTextDao(databaseFile.absolutePath)
            if (dao == null) {
                Timber.w("some table is not found. ${DisplayIndexJoinFullTextDao.requiredTableNames}.  productKey: $productKey")
                return@withContext listOf()
            }
            dao.getEntities(limit, offset).map { it.toUgramSearchResult() }
        }
    }

    // kanji and kana are each optional and go with the partial match flag to the full-text and
    // display-index join.
    override suspend fun fullTextSearch(
        productKey: ProductKey,
        kanji: String?,
        kana: String?,
        limit: Int,
        offset: Int
    ): List<FullTextSearchResult> = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext listOf()
        }
        val dao =
            productDatabase.fullTextJoinDisplayIndexDao(databaseFile.absolutePath)
        if (dao == null) {
            Timber.w("some table is not found. ${FullTextJoinDisplayIndexDao.requiredTableNames}.  productKey: $productKey")
            return@withContext listOf()
        }
        val isPartialMatchSearchOn =
            sharedPreference.getIsPartialMatchSearchOn(productKey) ?: true
        // Each row is converted with toFullTextSearchResult, keeping the DAO's order.
        dao.getEntities(kanji, kana, isPartialMatchSearchOn, limit, offset).map { it.toFullTextSearchResult() }
    }

    // Searches full text together with page data for one word. No partial match preference is
    // read.
    override suspend fun fullTextSearch(productKey: ProductKey, word: String): List<FullTextSearchResult2> = withContext(coroutineContext) {
        val dbFile = pathProvider.getDatabaseFilePath(productKey)
        if (!dbFile.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext listOf()
        }

        val fullTextAndPageDao = productDatabase.fullTextAndPageDao(dbFile.absolutePath)
        if (fullTextAndPageDao == null) {
            Timber.w("some table is not found. ${FullTextAndPageDao.requiredTableNames}.  productKey: ${productKey.value}")
            return@withContext listOf()
        }

        // toModel may return null here, and filterNotNull drops those rows, so the result can be
        // shorter than the row count.
        fullTextAndPageDao.getEntities(word).map { it.toModel() }.filterNotNull()
    }

    // Unlike searchForFunsai, no system code, adopted drug list or isAdopt flag is involved, so
    // this never throws SystemCodeNotFound.
    override suspend fun fullTextSearchForFunsai(productKey: ProductKey, kanji: String?, kana: String?, limit: Int, offset: Int): List<DisplayIndexFull> = withContext(coroutineContext) {
        val dbFile = pathProvider.getDatabaseFilePath(productKey)
        if (!dbFile.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext listOf()
        }

        val displayIndexFullDao = productDatabase.displayIndexFullDao(dbFile.absolutePath)
        if (displayIndexFullDao == null) {
            Timber.w("DisplayIndexFull table is not found. productKey: ${productKey.value}")
            return@withContext listOf()
        }

        // Partial matching is used unless the preference is explicitly off
        val useLikeSearch = sharedPreference.getIsPartialMatchSearchOn(productKey) != false
        // The partial match flag is the fourth argument, before paging.
        displayIndexFullDao.getEntities(kanji, kana, useLikeSearch, limit, offset).map { it.toModel() }
    }

    /**
     * productKey: 商品キー
     * bigCategory: 頭カテゴリ
     */
    override suspend fun indexSearch(
        productKey: ProductKey,
        kanji: String?,
        kana: String?,
        bigCategory: String?,
        middleCategory: String?,
        limit: Int,
        offset: Int
    ): List<IndexSearchResult> {
        // Returns an empty list for a missing file or join DAO. Optional tables and columns are
        // probed before the query.
        return withContext(coroutineContext) {
            val file = pathProvider.getDatabaseFilePath(productKey)
            if (!file.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext emptyList()
            }
            val path = file.absolutePath
            val dao = productDatabase.displayIndexJoinFullTextJoinAnchorTextDao(path)
            if (dao == null) {
                val tables = DisplayIndexJoinFullTextJoinAnchorTextDao.requiredTableNames
                Timber.w("some table is not found. $tables.  productKey: $productKey")
                return@withContext emptyList()
            }

            // Partial match is on unless the preference is explicitly false
            val isPartialMatch = sharedPreference.getIsPartialMatchSearchOn(productKey) != false
            // Three schema probes feed the DAO: the FullText table, the AnchorText table and the
            // rank column. The same call therefore adapts to files that lack any of them.
            val hasFullTextTable = productDatabase.hasFullTextTable(path)
            val hasAnchorTextTable = productDatabase.hasAnchorTextTable(path)
            val hasRank = productDatabase.hasDisplayIndexTableRankColumn(path)
            return@withContext dao.getEntities(
                kanji,
                kana,
                isPartialMatch,
                bigCategory,
                middleCategory,
                limit,
                offset,
                hasFullTextTable,
                hasAnchorTextTable,
                hasRank
            ).map { it.toModel() }
        }
    }

    /**
     * productKey: 商品キー
     * word: 検索単語
     */
    override suspend fun indexSearch(
        productKey: ProductKey,
        word: String
    ): List<IndexSearchResult2> {
        // Searches the related-to-page join for one word. No preference is read.
        return withContext(coroutineContext) {
            val file = pathProvider.getDatabaseFilePath(productKey)
            if (!file.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext emptyList()
            }
            val path = file.absolutePath
            val dao = productDatabase.relatedJoinPageDao(path)
            if (dao == null) {
                val tables = RelatedJoinPageDao.requiredTableNames
                Timber.w("some table is not found. $tables.  productKey: $productKey")
                return@withContext emptyList()
            }
            // mapNotNull drops rows whose conversion yields null.
            return@withContext dao.getEntities(word).mapNotNull { it.toModel() }
        }
    }

    // Reads every category from the BigOrder table, the same table whose order sortNewDrugBig
    // changes.
    override suspend fun getBigCategories(productKey: ProductKey): List<String> {
        return withContext(coroutineContext) {
            val file = pathProvider.getDatabaseFilePath(productKey)
            if (!file.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext emptyList()
            }
            val path = file.absolutePath
            val dao = productDatabase.bigOrderDao(path)
            if (dao == null) {
                Timber.w("BigOrder table is not found. productKey: $productKey")
                return@withContext emptyList()
            }
            // The DAO's list is returned unchanged, in its order.
            return@withContext dao.getAllCategories()
        }
    }

    // Reads category, important word and exchange data from the product database on the given context.
    override suspend fun getMiddleCategories(productKey: ProductKey, bigCategory: String): List<String> = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        // Middle categories are read from the DisplayIndex table filtered by bigCategory, not from
        // a table of their own.
        val displayIndexDao = productDatabase.displayIndexDao(databaseFile.absolutePath) ?: kotlin.run {
            Timber.w("DisplayIndex table is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        displayIndexDao.getMiddleCategories(bigCategory)
    }

    override suspend fun getDetailCategories(productKey: ProductKey): List<String> = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        // Opens the table of detail column names. A missing table gives an empty list.
        val detailColNameDao = productDatabase.detailColNameDao(databaseFile.absolutePath) ?: kotlin.run {
            Timber.w("DetailColName table is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        // Rows with a null name are skipped.
        detailColNameDao.getAll().mapNotNull { it.name }
    }

    // Looks up the ImportantWord row for uid. A missing file, table or row gives null.
    override suspend fun getImportantWord(productKey: ProductKey, uid: String): ImportantWord? = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext null
        }

        val importantWordDao = productDatabase.importantWordDao(databaseFile.absolutePath) ?: kotlin.run {
            Timber.w("ImportantWord table is not found. productKey: $productKey")
            return@withContext null
        }

        importantWordDao.getEntity(uid)?.toModel()
    }

    override suspend fun getExchangeTuid(productKey: ProductKey, tUid: String): String? = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext null
        }

        val exchangeDao = productDatabase.tuidExchangeDao(databaseFile.absolutePath) ?: kotlin.run {
            Timber.w("TUIDExchange table is not found. productKey: $productKey")
            return@withContext null
        }

        // Takes the first matching row and reads the entry for this book's own product key from
        // its productKeyAndUidPairs map. No row, no map or no entry for the key gives null.
        exchangeDao.getEntities(tUid).firstOrNull()?.productKeyAndUidPairs?.get(productKey.value)
    }

    // Queries this book's UIDExchange table for the target product and uid. targetProductKey
    // selects rows and is not used to open a database.
    override suspend fun getExchangeUid(productKey: ProductKey, targetProductKey: ProductKey, uid: String): String? = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext null
        }

        val exchangeDao = productDatabase.uidExchangeDao(databaseFile.absolutePath) ?: kotlin.run {
            Timber.w("UIDExchange table is not found. productKey: $productKey")
            return@withContext null
        }

        // Only the first row's uid is returned. Further matches are ignored.
        exchangeDao.getEntities(targetProductKey.value, uid).firstOrNull()?.uid
    }

    // Looks up by line number in DisplayIndex alone, with none of the fallbacks of the
    // four-argument overload.
    override suspend fun getDisplayIndex(productKey: ProductKey, lineNumber: Int): DisplayIndex? =
            withContext(coroutineContext) {
                // データベースファイルパスを取得
                val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)

                // データベースファイルが存在しない場合は警告を出してnullを返す
                if (!databaseFilePath.exists()) {
                    Timber.w("Database is not found. productKey: ${productKey.value}")
                    return@withContext null
                }

                // DisplayIndexテーブルが存在しない場合は警告を出してnullを返す
                val dao = productDatabase.displayIndexDao(databaseFilePath.absolutePath) ?: run {
                    Timber.w("DisplayIndex table is not found. productKey: ${productKey.value}")
                    return@withContext null
                }

                // 検索を実行
                dao.getEntity(lineNumber)?.toDisplayIndex()
            }

    // Looks the kuid up only through the DisplayIndex, FullText and DrugUtilG join, without
    // falling back to DisplayIndex alone.
    override suspend fun getDisplayIndex(productKey: ProductKey, kuid: String): DisplayIndex? =
            withContext(coroutineContext) {
                // データベースファイルパスを取得
                val databaseFilePath = pathProvider.getDatabaseFilePath(productKey)

                // データベースファイルが存在しない場合は警告を出してnullを返す
                if (!databaseFilePath.exists()) {
                    Timber.w("Database is not found. productKey: ${productKey.value}")
                    return@withContext null
                }

                // 必要なテーブルが存在しない場合は警告を出してnullを返す
                val dao = productDatabase.displayIndexInFullTextInDrugUtilGDao(
                        databaseFilePath.absolutePath
                )
                if (dao == null) {
                    Timber.w("some table is not found. " +
                            "${DisplayIndexInFullTextInDrugUtilGDao.requiredTableNames}.  " +
                            "productKey: ${productKey.value}"
                    )
                    return@withContext null
                }

                // 検索を実行
                dao.getEntity(kuid)?.toDisplayIndex()
            }

    // Tries a chain of lookups and returns the first row found, or null when all miss. A null kuid
    // is searched as an empty string in every step after the first.
    override suspend fun getDisplayIndex(
        productKey: ProductKey,
        isTodayDrugTherapy: Boolean,
        kuid: String?,
        pageAnchor: String?
    ): DisplayIndex? = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext null
        }

        // This join is tried only when the flag is set and kuid starts with k in either case. For
        // example, K123 qualifies but a null kuid does not. When it finds no row, the method goes
        // on to the steps below instead of returning.
        if (isTodayDrugTherapy && kuid?.lowercase()?.startsWith("k") == true) {
            val dao = productDatabase.displayIndexInFullTextInDrugUtilGDao(databaseFile.absolutePath)
            if (dao == null) {
                Timber.w("some table is not found. ${DisplayIndexInFullTextInDrugUtilGDao.requiredTableNames}.  productKey: $productKey")
                return@withContext null
            }
            dao.getEntity(kuid)?.let {
                return@withContext it.toDisplayIndex()
            }
        }

        // With a FullText table, the join DAO is tried before DisplayIndex alone.
        if (productDatabase.hasFullTextTable(databaseFile.absolutePath)) {
            val dao = productDatabase.displayIndexJoinFullTextDao(databaseFile.absolutePath)
            if (dao == null) {
                // A null join DAO here ends the whole lookup with null, without trying the
                // DisplayIndex-only fallback below.
                Timber.w("some table is not found. ${DisplayIndexJoinFullTextDao.requiredTableNames}.  productKey: $productKey")
                return@withContext null
            }

            // An empty or null pageAnchor skips the anchored lookup. Only the kuid-only lookup
            // runs.
            if (!pageAnchor.isNullOrEmpty()) {
                // pageAnchor での検索で見つからない場合は kuid のみの検索を行う
                dao.getEntity(kuid.orEmpty(), pageAnchor)?.let {
                    return@withContext it.toDisplayIndex()
                }
            }
            dao.getEntity(kuid.orEmpty())?.let {
                return@withContext it.toDisplayIndex()
            }
        }

        // Also reached when the FullText path finds nothing, so these lookups then run a second
        // time on DisplayIndex alone.
        val dao = productDatabase.displayIndexDao(databaseFile.absolutePath)
        if (dao == null) {
            Timber.w("DisplayIndex table is not found. productKey: $productKey")
            return@withContext null
        }

        // Fallback order on DisplayIndex alone: kuid with pageAnchor, then getEntityForVisible,
        // then getEntityForPageAnchorZero, then plain getEntity. The first hit wins.
        if (!pageAnchor.isNullOrEmpty()) {
            dao.getEntity(kuid.orEmpty(), pageAnchor)?.let {
                return@withContext it.toDisplayIndex()
            }
        }
        dao.getEntityForVisible(kuid.orEmpty())?.let {
            return@withContext it.toDisplayIndex()
        }
        dao.getEntityForPageAnchorZero(kuid.orEmpty())?.let {
            return@withContext it.toDisplayIndex()
        }
        dao.getEntity(kuid.orEmpty())?.let {
            return@withContext it.toDisplayIndex()
        }

        return@withContext null
    }

    // Reads the trial database file, not the regular one. True means the table opened by
    // invalidUidDao has a row with a non-null uid for this uid.
    override suspend fun isTrialUid(productKey: ProductKey, uid: String): Boolean = withContext(coroutineContext) {
        val databaseFile = pathProvider.getTrialDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext false
        }

        // A missing table gives false, the same as a uid without a row.
        val dao = productDatabase.invalidUidDao(databaseFile.absolutePath) ?: run {
            Timber.w("DrugList table is not found. productKey: $productKey")
            return@withContext false
        }

        // A row whose uid column is null also counts as false.
        return@withContext dao.getEntity(uid)?.uid != null
    }

    override suspend fun canIncrementalSearch(productKey: ProductKey): Boolean {
        return withContext(coroutineContext) {
            val databaseFile = pathProvider.getDatabaseFilePath(productKey)

            if (!databaseFile.exists()) {
                Timber.w("Database is not found. productKey: ${productKey.value}")

                return@withContext false
            }

            // Either FTS table is enough for incremental search
            productDatabase.hasFtsIndexTable(databaseFile.absolutePath) ||
                productDatabase.hasFtsWordsTable(databaseFile.absolutePath)
        }
    }

    // True only when the database file exists and the table probe succeeds.
    override suspend fun canNgramSearch(productKey: ProductKey): Boolean {
        return withContext(coroutineContext) {
            val databaseFile = pathProvider.getDatabaseFilePath(productKey)

            if (!databaseFile.exists()) {
                Timber.w("Database is not found. productKey: ${productKey.value}")

                return@withContext false
            }

            productDatabase.hasNgramTable(databaseFile.absolutePath)
        }
    }

    // The same probe the new drug search uses to choose between its ugram and non-ugram paths.
    override suspend fun canUgramSearch(productKey: ProductKey): Boolean {
        return withContext(coroutineContext) {
            val databaseFile = pathProvider.getDatabaseFilePath(productKey)

            if (!databaseFile.exists()) {
                Timber.w("Database is not found. productKey: ${productKey.value}")

                return@withContext false
            }

            productDatabase.hasUgramTable(databaseFile.absolutePath)
        }
    }

    // Checks this book's LinkInfo table for a row from the target product's uid to any installed
    // book. The candidate books are all contents rows whose product directory exists.
    override suspend fun isRelation(
        productKey: ProductKey,
        targetProductKey: ProductKey,
        uid: String,
    ): Boolean {
        return withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // The system code is read before the file check, so a missing code throws even when
            // the database is absent.
            val databaseFile = pathProvider.getDatabaseFilePath(productKey)

            if (!databaseFile.exists()) {
                Timber.w("Database is not found. productKey: ${productKey.value}")

                return@withContext false
            }

            val dao = productDatabase.linkInfoDao(databaseFile.absolutePath) ?: run {
                Timber.w("LinkInfo table is not found. productKey: ${productKey.value}")

                return@withContext false
            }
            // Only contents whose product directory is present on disk
            val entities = contentsDao.getContents(systemCode).filter {
                // Each content's directory is checked on disk, once per row.
                val productDirectory = pathProvider.getProductDirectory(ProductKey(it.productKey))
                productDirectory.exists()
            }

            // An empty candidate list returns false before the query, so the DAO never receives an
            // empty list of IDs.
            if (entities.isEmpty()) {
                return@withContext false
            }

            val productKeys = entities.map { entity ->
                entity.productKey
            }

            // The target product and uid identify the source of the link, and the installed
            // product keys are the allowed destinations.
            val entity = dao.getEntity(
                currentAppId = targetProductKey.value,
                currentUid = uid,
                referAppIds = productKeys,
            )

            entity != null
        }
    }

    // Uses the same candidate set and early exit as isRelation, but returns every matching
    // LinkInfo row instead of a yes or no.
    override suspend fun getRelations(productKey: ProductKey, targetProductKey: ProductKey, uid: String): List<LinkInfo> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }

        val linkInfoDao = productDatabase.linkInfoDao(databaseFile.absolutePath) ?: run {
            Timber.w("LinkInfo table is not found. productKey: ${productKey.value}")
            return@withContext emptyList()
        }

        // Only contents whose product directory is present on disk
        val contents = contentsDao.getContents(systemCode)
            .filter { pathProvider.getProductDirectory(ProductKey(it.productKey)).exists() }
        // With no installed content there is nothing to link to, so the query is skipped.
        if (contents.isEmpty()) return@withContext emptyList()

        val productKeys = contents.map { it.productKey }
        // Rows are converted with toModel in DAO order.
        linkInfoDao.getEntities(targetProductKey.value, uid, productKeys).map { it.toModel() }
    }

    // Returns two lists: the entries before the reference line (nearest first) and the entries from it on.
    override suspend fun getArounds(
        productKey: ProductKey,
        uid: String,
        lineNumber: Int?,
        isTodayDrugTherapy: Boolean,
        isToc: Boolean,
    ): List<List<Around>> =
        withContext(coroutineContext) {
            val file = pathProvider.getDatabaseFilePath(productKey)
            if (!file.exists()) {
                Timber.w("Database is not found. productKey: ${productKey.value}")
                return@withContext emptyList()
            }
            val databasePath = file.absolutePath
            // The table that supplies the order depends on isTodayDrugTherapy: DisplayIndex when
            // it is false, FullText joined with DisplayIndex when it is true.
            if (!isTodayDrugTherapy) {
                val displayIndexDao: DisplayIndexDao = productDatabase.displayIndexDao(databasePath) ?: run {
                    Timber.w("DisplayIndex table is not found. productKey: ${productKey.value}")
                    return@withContext emptyList()
                }
                // Whether the optional PageAnchor and Visible columns exist decides both the
                // reference lookup and the filters of the two list queries.
                val hasPageAnchor = productDatabase.hasDisplayIndexTablePageAnchorColumn(databasePath)
                val hasVisible = productDatabase.hasDisplayIndexTableVisibleColumn(databasePath)
                // A given lineNumber wins. Otherwise the reference row is looked up by uid with
                // the query that fits the columns present; for example, a file with PageAnchor but
                // no Visible uses getEntityForPageAnchorZero. A uid without a row gives an empty
                // list, not two empty lists.
                val referenceLineNumber = lineNumber
                    ?: (if (hasPageAnchor && hasVisible) {
                        displayIndexDao.getEntityForVisibleAndPageAnchorZero(uid)?.lineNumber
                    } else if (hasPageAnchor) {
                        displayIndexDao.getEntityForPageAnchorZero(uid)?.lineNumber
                    } else if (hasVisible) {
                        displayIndexDao.getEntityForVisible(uid)?.lineNumber
                    } else {
                        displayIndexDao.getEntity(uid)?.lineNumber
                    }) ?: return@withContext emptyList()
                // before holds rows below the reference in reversed DAO order, and after starts at
                // the reference row. isToc and both column flags go to both queries, so the two
                // lists use the same filter.
                val before = displayIndexDao.getEntitiesLessThanLineNumber(
                    referenceLineNumber,
                    isToc,
                    hasPageAnchor,
                    hasVisible
                ).reversed().map { it.toAround() }
                val after = displayIndexDao.getEntitiesOrMoreLineNumber(
                    referenceLineNumber,
                    isToc,
                    hasPageAnchor,
                    hasVisible
                ).map { it.toAround() }
                listOf(before, after)
            } else {
                // Both DAOs must exist on this path: FullText supplies the reference line and the
                // join supplies the neighbours.
                val fullTextDao = productDatabase.fullTextDao(databasePath) ?: run {
                    Timber.w("FullText table is not found. productKey: ${productKey.value}")
                    return@withContext emptyList()
                }
                val fullTextJoinDisplayIndexDao = productDatabase.fullTextJoinDisplayIndexDao(databasePath) ?: run {
                    Timber.w(
                        "some table is not found. ${FullTextJoinDisplayIndexDao.requiredTableNames}." +
                                "  productKey: ${productKey.value}"
                    )
                    return@withContext emptyList()
                }
                // A given lineNumber wins. Otherwise the FullText row for uid supplies it, and a
                // uid without a row ends with an empty list.
                val referenceLineNumber = lineNumber ?: fullTextDao.getEntityByUid(uid)?.lineNumber ?: return@withContext emptyList()
                val before =
                    fullTextJoinDisplayIndexDao.getEntitiesLessThanLineNumber(referenceLineNumber).reversed().map { it.toAround() }
                val after =
                    fullTextJoinDisplayIndexDao.getEntitiesOrMoreLineNumber(referenceLineNumber).map { it.toAround() }
                listOf(before, after)
            }
        }

    // Zero is returned for a missing file, a missing table and an empty table alike.
    override suspend fun getPageCount(productKey: ProductKey): Int = withContext(coroutineContext) {
        val file = pathProvider.getDatabaseFilePath(productKey)
        if (!file.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext 0
        }
        val pageDao = productDatabase.pageDao(file.absolutePath) ?: run {
            Timber.w("Page table is not found. productKey: ${productKey.value}")
            return@withContext 0
        }
        val count = pageDao.getCount()
        return@withContext count
    }

    // Returns the single page row that the DAO's parameterless getEntity selects, converted, or
    // null.
    override suspend fun getPage(productKey: ProductKey): Page? = withContext(coroutineContext) {
        val file = pathProvider.getDatabaseFilePath(productKey)
        if (!file.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext null
        }
        val pageDao = productDatabase.pageDao(file.absolutePath) ?: run {
            Timber.w("Page table is not found. productKey: ${productKey.value}")
            return@withContext null
        }
        val entity = pageDao.getEntity()
        return@withContext entity?.toModel()
    }

    override suspend fun getPages(productKey: ProductKey): List<Page> = withContext(coroutineContext) {
        val file = pathProvider.getDatabaseFilePath(productKey)
        if (!file.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList<Page>()
        }
        val pageDao = productDatabase.pageDao(file.absolutePath) ?: run {
            Timber.w("Page table is not found. productKey: ${productKey.value}")
            return@withContext emptyList<Page>()
        }
        // mapNotNull drops pages whose conversion yields null.
        val list = pageDao.getEntities().mapNotNull { entity -> entity.toModel() }
        return@withContext list
    }

    // Narrows the pages to those matching nombre. The same null-dropping conversion applies.
    override suspend fun getPages(productKey: ProductKey, nombre: String): List<Page> = withContext(coroutineContext) {
        val file = pathProvider.getDatabaseFilePath(productKey)
        if (!file.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList<Page>()
        }
        val pageDao = productDatabase.pageDao(file.absolutePath) ?: run {
            Timber.w("Page table is not found. productKey: ${productKey.value}")
            return@withContext emptyList<Page>()
        }
        val list = pageDao.getEntities(nombre).mapNotNull { entity -> entity.toModel() }
        return@withContext list
    }

    // MARK: Keyword Table

    override suspend fun getKeywords(productKey: ProductKey, word: String): List<Keyword> = withContext(coroutineContext) {
        // Keywords matching word in this book's Keyword table. A missing file or table gives an
        // empty list.
        val file = pathProvider.getDatabaseFilePath(productKey)
        if (!file.exists()) {
            Timber.w("Database is not found. productKey: ${productKey.value}")
            return@withContext emptyList<Keyword>()
        }
        val keywordDao = productDatabase.keywordDao(file.absolutePath) ?: run {
            Timber.w("Keyword table is not found. productKey: ${productKey.value}")
            return@withContext emptyList<Keyword>()
        }
        // Every row is kept. The conversion here is not filtered for null.
        val list = keywordDao.getEntities(word).map { entity -> entity.toModel() }
        return@withContext list
    }

    // Each query opens the product's database file and returns an empty or false result
    // when the file or the table is missing.
    override suspend fun getLinks(
        productKey: ProductKey,
        page: Int,
        isLauncherLink: Boolean
    ): List<Link> = withContext(coroutineContext) {
        // Links of one page of the book. page and isLauncherLink are filters passed to the DAO.
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)

        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        val dao = productDatabase.linkDao(databaseFile.absolutePath)
        if (dao == null) {
            Timber.w("Link table is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        dao.getEntities(page, isLauncherLink).map { it.toModel() }
    }

    // Word rectangles for one word on one page, from this book's WordRect table.
    override suspend fun getWordRects(
        productKey: ProductKey,
        page: Int,
        word: String,
    ): List<WordRect> = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)

        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        val dao = productDatabase.wordRectDao(databaseFile.absolutePath)
        if (dao == null) {
            Timber.w("WordRect table is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        // page and word go to the DAO unchanged, and each row becomes a WordRect.
        dao.getEntities(page, word).map { it.toModel() }
    }

    // Every row of the Info table, converted in DAO order.
    override suspend fun getInfos(productKey: ProductKey): List<Info> = withContext(coroutineContext) {
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)

        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        val dao = productDatabase.infoDao(databaseFile.absolutePath)
        if (dao == null) {
            Timber.w("Info table is not found. productKey: $productKey")
            return@withContext emptyList()
        }

        dao.getEntities().map { it.toModel() }
    }

    // A FullText table that exists but has no rows also gives false.
    override suspend fun fullTextExists(productKey: ProductKey): Boolean =
        withContext(coroutineContext) {
            val databaseFile = pathProvider.getDatabaseFilePath(productKey)

            if (!databaseFile.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext false
            }

            val dao = productDatabase.fullTextDao(databaseFile.absolutePath)
            if (dao == null) {
                Timber.w("FullText table is not found. productKey: $productKey")
                return@withContext false
            }

            dao.getCount() > 0
        }

    // Finds a neighbour of the row for uid: first the row itself, then the adjacent row from its
    // line number, with isNext picking the direction.
    override suspend fun getNextDisplayIndex(
        productKey: ProductKey,
        uid: String,
        lineNumber: Int?,
        isNext: Boolean,
    ): DisplayIndex? = withContext(coroutineContext) {
        val dbPath = pathProvider.getDatabaseFilePath(productKey)
        if (!dbPath.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext null
        }

        val displayIndex = productDatabase.displayIndexDao(dbPath.absolutePath)
            ?: run {
                Timber.w("DisplayIndex table is not found. productKey: $productKey")
                return@withContext null
            }

        // Both column probes go to both lookups below, so the current row and its neighbour are
        // filtered the same way.
        val hasPageAnchor = productDatabase.hasDisplayIndexTablePageAnchorColumn(
            databaseFilePath = dbPath.absolutePath
        )
        val hasVisible = productDatabase.hasDisplayIndexTableVisibleColumn(
            databaseFilePath = dbPath.absolutePath
        )

        // A missing row for uid, or a row without a line number, ends with null before the
        // neighbour query.
        val entity = displayIndex.getEntity(uid, hasPageAnchor, hasVisible) ?: return@withContext null
        val lineNumberValue = entity.lineNumber ?: return@withContext null
        // The neighbour is searched from the stored row's line number, not from the lineNumber
        // argument.
        val nextEntity = displayIndex.getEntity(uid, lineNumberValue, hasPageAnchor, hasVisible, isNext)
        nextEntity?.toDisplayIndex()
    }

    /**
     * The adopted-drug data (ProductKey.adoptDrug) is a database of its own; searches join it with
     * the memos and adoption marks of the app database.
     */
    override suspend fun getAdoptDrugBigCategories(): List<AdoptDrugBigCategory> = withContext(coroutineContext) {
        // No existence check is made on the adopted-drug file here. The DAO receives its absolute
        // path directly and every category row is converted.
        bigCategoryDao.getAll(pathProvider.getDatabaseFilePath(ProductKey.adoptDrug).absolutePath).map { it.toModel() }
    }

    // Middle categories of one big category, selected by the unwrapped ID from the same
    // adopted-drug file.
    override suspend fun getAdoptDrugMiddleCategories(bigCategoryId: AdoptDrugBigCategoryId): List<AdoptDrugMiddleCategory> =
        withContext(coroutineContext) {
            midCategoryDao.getMidCategory(pathProvider.getDatabaseFilePath(ProductKey.adoptDrug).absolutePath, bigCategoryId.value)
                .map { it.toModel() }
        }

    // Paths and filters go to one DAO query. Each returned row becomes an
    // AdoptDrugSearchResultItem.
    override suspend fun searchAdoptDrug(
        bigCategoryId: AdoptDrugBigCategoryId?,
        middleCategoryId: AdoptDrugMiddleCategoryId?,
        smallCategoryId: AdoptDrugSmallCategoryId?,
        word: String?,
        adopt: String?,
        generic: String?,
        zaikei: String?,
        limit: Int,
        offset: Int
    ): List<AdoptDrugSearchResultItem> = withContext(coroutineContext) {
        // Every category ID and text filter may be null. IDs are unwrapped to raw values before
        // the call, and limit and offset page the result.
        saiyouIndexDao.getEntity(
            databaseFilePath = pathProvider.getDatabaseFilePath(ProductKey.adoptDrug).absolutePath,
            userInfoDatabaseFilePath = pathProvider.getAppDatabaseFilePath().absolutePath,
            bigId = bigCategoryId?.value,
            midId = middleCategoryId?.value,
            smallId = smallCategoryId?.value,
            word = word,
            adopt = adopt,
            generic = generic,
            zaikei = zaikei,
            limit = limit,
            offset = offset
        ).map { it.toModel() }
    }

    /**
     * Moves the big category at display position from to position to, as the list's drag does.
     */
    override suspend fun sortBig(from: Int, to: Int): Unit = withContext(coroutineContext) {
        // The positions go to the DAO as given, with no range check here.
        bigCategoryDao.updateNum(pathProvider.getDatabaseFilePath(ProductKey.adoptDrug).absolutePath, from, to)
    }

    // Applies the same from-to move to the BigOrder table of a book's own database, whose order
    // getBigCategories reads. A missing file or table only logs a warning and changes nothing.
    override suspend fun sortNewDrugBig(productKey: ProductKey, from: Int, to: Int): Unit = withContext(coroutineContext) {
        val dbPath = pathProvider.getDatabaseFilePath(productKey)
        if (!dbPath.exists()) {
            Timber.w("Database is not found. productKey: $productKey")
            return@withContext
        }

        val dao = productDatabase.bigOrderDao(databaseFilePath = dbPath.absolutePath)
        if (dao == null) {
            Timber.w("BigOrder table is not found. productKey: $productKey")
            return@withContext
        }

        // from and to are positions in that order, as in sortBig.
        dao.updateNum(from, to)
    }

    // A missing database file gives false, the same as a file without the table.
    override suspend fun hasUidExchangeTable(productKey: ProductKey): Boolean =
        withContext(coroutineContext) {
            val dbPath = pathProvider.getDatabaseFilePath(productKey)
            if (!dbPath.exists()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext false
            }

            productDatabase.hasUidExchangeTable(databaseFilePath = dbPath.absolutePath)
        }

    // True whenever the product directory exists, whatever it contains.
    @Deprecated("use Book.isInstalled")
    override suspend fun isInstalled(productKey: ProductKey): Boolean = withContext(coroutineContext) {
        pathProvider.getProductDirectory(productKey).exists()
    }

    // On trial: the product has contents, a trial expiration entry and a product
    // directory on disk, but has not been purchased.
    @Deprecated("use AppBook.isTrial")
    override suspend fun isTrial(productKey: ProductKey): Boolean =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // The checks run in order and the first failing one returns false: contents rows, a
            // trial expiration row, the product directory, and finally the absence of a purchase
            // record.
            val contents = contentsDao.getContents(systemCode, productKey.value)
            if (contents.isEmpty()) return@withContext false
            // The trial expiration is looked up by product key only, while the contents and
            // purchase lookups also use the system code.
            val entity = trialExpirationDao.getEntity(productKey.value)
            if (entity == null) return@withContext false
            val productDirectory: File =
                pathProvider.getProductDirectory(productKey)
            if (!productDirectory.exists()) return@withContext false
            purchasedContentDao.getEntity(systemCode, productKey.value) == null
        }

    // Reads directly by product key. No system code is needed, so this method never throws
    // SystemCodeNotFound, and a missing row gives null.
    @Deprecated("use AppBook.trialExpirationDate")
    override suspend fun getTrialExpirationDate(productKey: ProductKey): LocalDateTime? =
        withContext(coroutineContext) {
            trialExpirationDao.getEntity(productKey.value)?.expirationDate
        }
}
