/*
 * Implements the book repository on top of a remote product service, the Room app database,
 * per-book product databases and book files on disk. The suspend methods run on the injected
 * coroutineContext. They read the system code from preferences and fail with SystemCodeNotFound
 * when it is missing. Related database writes are grouped with withTransaction. Downloads run as
 * jobs in the process-wide scope, one per BookId, and report through downloadProgress,
 * downloadFinished and downloadError. Book listings build their models from a joined DAO query,
 * mark each book as installed when its product directory exists, and drop trial AppBooks that are
 * not installed.
 */
package com.jalvovan.infra.repository

import android.content.Context
import androidx.room.withTransaction
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.Page
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.Progress
import com.jalvovan.domain.data.book.AppBook
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookDownloadItems
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.repository.BookRepository
import com.jalvovan.domain.utility.Watch
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.dao.ContentsDao
import com.jalvovan.infra.database.app.dao.HiddenContentDao
import com.jalvovan.infra.database.app.dao.PurchasedContentDao
import com.jalvovan.infra.database.app.dao.PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao
import com.jalvovan.infra.database.app.dao.TrialExpirationDao
import com.jalvovan.infra.dat.DatLoader
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.di.DeviceModel
import com.jalvovan.infra.di.M2PlusVersionCode
import com.jalvovan.infra.ext.retrofit2.saveTo
import com.jalvovan.infra.ext.domain.data.book.of
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.plist.PlistParser
import com.jalvovan.infra.rest.M2PlusService
import com.jalvovan.infra.rest.json.request.LicenseClearMultipleRequestJson
import com.jalvovan.infra.rest.xml.ContentsProductXml
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import com.jalvovan.infra.utility.ProductUnarchiver
import com.jalvovan.infra.utility.getProductId
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.io.deleteRecursively
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Constructor-injected. appDatabase, hiddenContentDao, versionCode and _downloadProgress are
 * internal rather than private, so code in the module that is handed this repository, such as the
 * action and collector objects created below, can reach them.
 */
class BookRepositoryImpl @Inject constructor(
    @ApplicationContext override val context: Context,
    private val m2PlusService: M2PlusService,
    internal val appDatabase: AppDatabase,
    private val productDatabase: ProductDatabase,
    private val contentsDao: ContentsDao,
    internal val hiddenContentDao: HiddenContentDao,
    private val purchasedContentDao: PurchasedContentDao,
    private val purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao: PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao,
    private val trialExpirationDao: TrialExpirationDao,
    override val sharedPreference: SharedPreference,
    private val pathProvider: PathProvider,
    private val watch: Watch,
    @M2PlusVersionCode internal val versionCode: Int,
    @DeviceModel private val deviceModel: String,
    private val processCoroutineScope: CoroutineScope,
    private val coroutineContext: CoroutineContext,
) : BookRepository, ProductIdProvidable {

    /**
     * Has no replay and no buffer. emit waits until every current subscriber takes the signal.
     * With no subscribers the signal is dropped, so a late collector never sees an earlier sync.
     */
    private val _purchasedBooksUpdated: MutableSharedFlow<Unit> = MutableSharedFlow()
    override val purchasedBooksUpdated: SharedFlow<Unit> = _purchasedBooksUpdated.asSharedFlow()

    /**
     * Has one entry per running download. downloadBookTask adds the entry at 0 and removes it in
     * its finally block, so an id that is absent here is not downloading.
     */
    internal val _downloadProgress = MutableStateFlow<Map<BookId, Progress>>(emptyMap())
    override val downloadProgress: StateFlow<Map<BookId, Progress>> = _downloadProgress.asStateFlow()

    /**
     * Has no replay, like purchasedBooksUpdated. Only collectors that are active when a download
     * ends receive its id.
     */
    private val _downloadFinished = MutableSharedFlow<BookId>()
    override val downloadFinished: SharedFlow<BookId> = _downloadFinished.asSharedFlow()

    /**
     * Carries the failing book id with its exception. Cancellation is never sent here, because
     * downloadBookTask rethrows it before this flow is reached.
     */
    private val _downloadError: MutableSharedFlow<Pair<BookId, Exception>> = MutableSharedFlow()
    override val downloadError: SharedFlow<Pair<BookId, Exception>> = _downloadError.asSharedFlow()

    /**
     * Maps each book id to its live download job, so each book has at most one. It is a concurrent
     * map because the completion handler that removes entries may run on a different thread than
     * downloadBook.
     */
    private val downloadJobs = ConcurrentHashMap<BookId, Job>()

    /**
     * The product list is fetched before the transaction opens, so no network wait happens inside
     * it. The update signal is emitted only after the transaction commits. If the fetch or the
     * action throws, nothing is emitted.
     */
    override suspend fun syncPurchasedBooks(): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        val productId = getProductId().value

        val availableProductList = m2PlusService.getAvailableProductList(
            productId = productId,
            appVersionCode = versionCode.toString(),
            deviceModel = deviceModel,
        )

        // The writes of SyncPurchasedBooksAction commit or roll back as one unit.
        appDatabase.withTransaction {
            SyncPurchasedBooksAction(
                repository = this@BookRepositoryImpl,
                systemCode = systemCode,
                jsons = availableProductList,
                productId = productId,
            )()
        }
        _purchasedBooksUpdated.emit(Unit)
    }

    /**
     * Splits the remote product list into products not on disk (downloadable) and products on disk
     * that need an update. A product counts as on disk only when its product directory exists.
     */
    override suspend fun getBookDownloadItems(isTrial: Boolean): BookDownloadItems = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        val productId = getProductId().value

        val contentsListXml = if (!isTrial) {
            m2PlusService.getProductList(
                productId = productId,
                appVersionCode = versionCode.toString(),
                deviceModel = deviceModel,
            )
        } else {
            // Trial mode asks the trial list endpoint and uses the same product and device
            // parameters.
            m2PlusService.getTrialList(
                productId = productId,
                appVersionCode = versionCode.toString(),
                deviceModel = deviceModel,
            )
        }

        val notDownloadedList = mutableListOf<ContentsProductXml>()
        contentsListXml.products.forEach {
            val file = pathProvider.getProductDirectory(ProductKey(it.pkey.value))
            if (!file.exists()) {
                notDownloadedList.add(it)
            }
        }

        // Trial lists never report updates. Every product already on disk is simply left out.
        if (isTrial) {
            return@withContext BookDownloadItems(
                downloadableItems = notDownloadedList.map { it.toModel() },
                updatableItems = emptyList(),
            )
        }

        // Subtracting a set keeps the remote order of the remaining products.
        val downloadedList = contentsListXml.products - notDownloadedList.toSet()
        // The content rows for this system code are loaded once and then matched per product in
        // memory, so there is no query per product.
        val contentEntities = contentsDao.getContents(systemCode)
        val updatedList = mutableListOf<ContentsProductXml>()
        downloadedList.forEach { contentsProductXml ->
            val trialExpiration = trialExpirationDao.getEntity(contentsProductXml.pkey.value)
            val purchasedContent = purchasedContentDao.getEntity(
                systemCode = systemCode,
                productKey = contentsProductXml.pkey.value,
            )

            val contentEntity = contentEntities.find { contentEntity ->
                contentEntity.productKey == contentsProductXml.pkey.value
            }

            // A product with no trial expiration, or one that has been purchased, is updatable
            // only when its local version is lower than the remote one. Example: local "3" and
            // remote 4 gives an update, while local "4" and remote 4 does not. A missing row or a
            // non-numeric local version counts as -1, so any remote version of 0 or more is
            // listed. A downloaded trial that was never purchased is always listed.
            if (trialExpiration == null || purchasedContent != null) {
                val localVersion = contentEntity?.version?.toIntOrNull() ?: -1
                if (localVersion < contentsProductXml.version.value) {
                    updatedList.add(contentsProductXml)
                }
            } else {
                updatedList.add(contentsProductXml)
            }
        }

        BookDownloadItems(
            downloadableItems = notDownloadedList.map { it.toModel() },
            updatableItems = updatedList.map { it.toModel() },
        )
    }

    /**
     * Returns at once if a job for this id is still registered. The job starts lazily so that it
     * is stored in downloadJobs and has its completion handler before it can run. Otherwise a fast
     * failure could finish first and leave a stale entry that would block every later download of
     * the book.
     */
    override fun downloadBook(id: BookId, name: String, copyright: String, isTrial: Boolean) {
        if (downloadJobs.containsKey(id)) return
        val job = processCoroutineScope.launch(start = CoroutineStart.LAZY) {
            // The qualified name is needed because an unqualified coroutineContext inside launch
            // would resolve to the launched coroutine's own context.
            withContext(this@BookRepositoryImpl.coroutineContext) {
                downloadBookTask(
                    id = id,
                    isTrial = isTrial,
                    name = name,
                    copyright = copyright,
                )
            }
        }
        downloadJobs[id] = job
        // Removed when the job ends, also when it is cancelled before downloadBookTask starts.
        job.invokeOnCompletion { downloadJobs.remove(id, job) }
        job.start()
    }

    /**
     * Downloads the book archive, unpacks it into the product directory and writes its records;
     * progress goes to downloadProgress, the outcome to downloadFinished or downloadError.
     */
    private suspend fun downloadBookTask(id: BookId, isTrial: Boolean, name: String, copyright: String) {
        // The archive goes to the app cache directory and is named after the book id, so two
        // downloads of different books never share a file.
        val productKey = ProductKey(id.value)
        val archiveFile = File(context.cacheDir, "${id.value}.zip")
        try {
            val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            val productId = getProductId().value
            // Publishes 0 before the request, so observers see the book as downloading while the
            // network call is still pending.
            _downloadProgress.update { it + (id to Progress(0f)) }

            val response = if (isTrial) {
                m2PlusService.getTrialData(productId, id.value, versionCode.toString(), deviceModel)
            } else {
                m2PlusService.getProductData(productId, id.value, versionCode.toString(), deviceModel)
            }
            // Writes the response body to the archive, then unpacks it under the external storage
            // base directory. The two weights sum to 1f and divide a single progress value between
            // these two phases.
            response.saveTo(archiveFile)
                .collect(DownloadProgressCollector<Unit>(this, id, DOWNLOAD_PROGRESS_WEIGHT))
            ProductUnarchiver.unarchive(archiveFile, pathProvider.getExternalStorageBaseDirectory(), productKey)
                .collect(DownloadBookCollector(this, id, DOWNLOAD_PROGRESS_WEIGHT, UNARCHIVE_PROGRESS_WEIGHT))

            // License values come from the response headers of the data request. A missing header
            // becomes an empty string, apart from the trial period, which stays nullable.
            val headers = response.headers()
            val licenseKey = headers[HEADER_LICENSE_KEY].orEmpty()
            val maskCode = headers[HEADER_MASK].orEmpty()
            val activation = headers[HEADER_ACTIVATION].orEmpty()
            val now = watch.now
            // An AppBookId also reads its text and image line-number files and its image-block
            // plist, then replaces its records. An Isbn only upserts the book and its license.
            when (id) {
                is AppBookId -> {
                    val textLineNumbers = readLineNumbers(pathProvider.getTextLineNumberFile(productKey))
                    val imageLineNumbers = readLineNumbers(pathProvider.getImageLineNumberFile(productKey))
                    val imageBlockFile = pathProvider.getImageBlockFile(productKey)
                    // Flattens the plist map from uid to file names into one pair per file.
                    // Example: u1 mapped to [a, b] gives (u1, a) and (u1, b).
                    val imageBlocks = if (imageBlockFile.exists()) {
                        imageBlockFile.inputStream().use { PlistParser.parseImageBlock(it) }
                            .dictionary.flatMap { (uid, fileNames) -> fileNames.map { uid to it } }
                    } else {
                        emptyList()
                    }
                    // The trial period header is parsed with toIntOrNull, so an absent or
                    // non-numeric value is passed as null.
                    appDatabase.withTransaction {
                        replaceBookRecords(
                            systemCode, id, textLineNumbers, imageLineNumbers, imageBlocks, name,
                            licenseKey, maskCode, activation, copyright, now,
                            isTrial, headers[HEADER_TRIAL_PERIOD]?.toIntOrNull(),
                        )
                    }
                }
                is Isbn -> appDatabase.withTransaction {
                    upsertBookAndLicense(systemCode, id, name, licenseKey, maskCode, activation, copyright, now)
                }
            }
            // Emitted only after the database transaction has committed, so collectors that query
            // the book find its records.
            _downloadFinished.emit(id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            _downloadError.emit(id to e)
        } finally {
            // Runs on success, failure and cancellation alike. The archive is removed and the book
            // leaves the progress map.
            archiveFile.delete()
            _downloadProgress.update { it - id }
        }
    }

    /**
     * Pairs of (line number, uid) from a line-number DAT file; none when the book has no such file.
     */
    private fun readLineNumbers(file: File): List<Pair<String, String>> =
        if (file.exists()) DatLoader.getLineNumbers(file).map { it.lineNumber.toString() to it.uid } else emptyList()

    /**
     * Does nothing when no job is registered. The completion handler in downloadBook removes the
     * entry after cancellation.
     */
    override fun cancelDownload(id: BookId) {
        downloadJobs[id]?.cancel()
    }

    /**
     * Queries only this id and maps the rows the same way getBooks does. It returns null when
     * there is no row, or when the first matching book is a trial that has not been downloaded.
     */
    override suspend fun getBook(id: BookId): Book? = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao.getEntities(
            systemCode = systemCode,
            productKeys = listOf(id.value),
            folderId = null,
        ).map {
            val productDirectory = pathProvider.getProductDirectory(ProductKey(it.productKey))
            it.toModel(productDirectory.exists())
        }.firstOrNull {
            // 無料体験かつ未DLの書籍は除外
            !((it is AppBook) && (it.isTrial && !it.isInstalled))
        }
    }

    /**
     * Lists every book for the current system code and passes folderId as null.
     */
    override suspend fun getBooks(): List<Book> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        return@withContext purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao.getEntities(
            systemCode = systemCode,
            folderId = null,
        ).map {
            val productDirectory = pathProvider.getProductDirectory(ProductKey(it.productKey))
            it.toModel(productDirectory.exists())
        }.filterNot { book ->
            when (book) {
                // 無料体験かつ未ダウンロードの書籍はフィルタ
                is AppBook -> book.isTrial && !book.isInstalled
                else -> false
            }
        }
    }

    /**
     * Same mapping and filtering as getBooks, restricted to the given ids. An id with no row is
     * simply absent from the result.
     */
    override suspend fun getBooks(ids: List<BookId>): List<Book> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        return@withContext purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao.getEntities(
            systemCode = systemCode,
            productKeys = ids.map { it.value },
            folderId = null,
        ).map {
            val productDirectory = pathProvider.getProductDirectory(ProductKey(it.productKey))
            it.toModel(productDirectory.exists())
        }.filterNot { book ->
            when (book) {
                // 無料体験かつ未ダウンロードの書籍はフィルタ
                is AppBook -> book.isTrial && !book.isInstalled
                else -> false
            }
        }
    }

    /**
     * Same mapping and filtering as getBooks, restricted to the rows the DAO returns for this
     * folder id.
     */
    override suspend fun getBooks(folderId: FolderId): List<Book> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        return@withContext purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao.getEntities(
            systemCode = systemCode,
            folderId = folderId.value,
        ).map {
            val productDirectory = pathProvider.getProductDirectory(ProductKey(it.productKey))
            it.toModel(productDirectory.exists())
        }.filterNot { book ->
            when (book) {
                // 無料体験かつ未ダウンロードの書籍はフィルタ
                is AppBook -> book.isTrial && !book.isInstalled
                else -> false
            }
        }
    }

    /**
     * Trial AppBooks skip the server. The other books are sent for license clearing, and only the
     * keys the server reports back as cleared are deleted locally, together with every trial key.
     * Example: book A is purchased and book B is a trial. If the server returns [A], both are
     * removed. If it returns [], only B is removed.
     */
    override suspend fun deleteBooks(books: List<Book>): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        val productId = getProductId().value

        //無料体験購読解除
        val trialBookIds = books
            .filterIsInstance<AppBook>()
            .filter { it.isTrial }
            .map { it.id.value }

        val bookIds = books.map { it.id.value }
        // Subtracting a list removes every occurrence of each trial key, keeping only the keys
        // that need server clearing.
        val localProductKeys = bookIds - trialBookIds
        val deletedProductKeys = m2PlusService.putLicenseClearMultiple(
            json = LicenseClearMultipleRequestJson(
                pkeys = localProductKeys,
                deviceId = productId,
                appVer = versionCode.toString(),
                device = deviceModel,
            )
        ).map { it.pkey }
        // The database rows are removed in one transaction before any files are touched.
        appDatabase.withTransaction {
            deleteBooksFromDao(
                licenseClearedProductKeys = deletedProductKeys,
                trialProductKeys = trialBookIds,
                systemCode = systemCode,
            )
        }

        // A key that appears in both lists is processed twice. Deleting something that is already
        // gone has no effect.
        deletedProductKeys.plus(trialBookIds).forEach {
            val productKey = ProductKey(it)

            // The geniusAudio product is stored as a single audio file, so only that file is
            // deleted, not cache or product directories.
            if (productKey == ProductKey.geniusAudio) {
                pathProvider.getGeniusAudioFile().delete()
            } else {
                val cacheDir = pathProvider.getCacheDirectory(productKey)
                cacheDir.deleteRecursively()

                val productDir = pathProvider.getProductDirectory(productKey)
                productDir.deleteRecursively()
            }
        }
    }

    /**
     * Reads page rows from the book's own database file. It returns an empty list when that file
     * does not exist or when pageDao returns null, and mapNotNull drops any row that toModel
     * cannot convert.
     */
    override suspend fun getPages(bookId: BookId, page: Int): List<Page> = withContext(coroutineContext) {
        val productKey = ProductKey(bookId.value)
        val databaseFile = pathProvider.getDatabaseFilePath(productKey)

        //書籍ルートディレクトリ配下からDBファイルを取得
        if (!databaseFile.exists()) {
            Timber.w("Database is not found. productKey: ${bookId.value}")
            return@withContext emptyList()
        }

        //DBファイルからページ情報を取得し
        val dao = productDatabase.pageDao(databaseFile.absolutePath) ?: run {
            Timber.w("Page table is not found. productKey: ${bookId.value}")
            return@withContext emptyList()
        }
        dao.getEntities(page).mapNotNull { it.toModel() }
    }

    /**
     * Converts each hidden row's product key back into a BookId, and the set removes duplicates.
     */
    override suspend fun getHiddenBooks(): Set<BookId> = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
        hiddenContentDao.getEntities(systemCode).map { BookId.of(it.productKey) }.toSet()
    }

    /**
     * The visibility change for one book runs inside one transaction, so it is applied in full or
     * not at all.
     */
    override suspend fun updateBookVisibility(id: BookId, isVisible: Boolean): Unit =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            appDatabase.withTransaction {
                UpdateBookVisibilityAction(
                    isVisible = isVisible,
                    repository = this@BookRepositoryImpl,
                    systemCode = systemCode,
                    id = id,
                )()
            }
        }

    /**
     * All ids are handled by one action inside one transaction, so either every book changes or
     * none does.
     */
    override suspend fun updateBooksVisibility(ids: List<BookId>, isVisible: Boolean): Unit =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value ?: throw AppException.Auth.SystemCodeNotFound()
            appDatabase.withTransaction {
                UpdateBooksVisibilityAction(
                    isVisible = isVisible,
                    ids = ids,
                    repository = this@BookRepositoryImpl,
                    systemCode = systemCode,
                )()
            }
        }

    private companion object {
        /**
         * Share of the progress range given to writing the archive, before unpacking takes the
         * remaining share.
         */
        const val DOWNLOAD_PROGRESS_WEIGHT = 0.5f
        const val UNARCHIVE_PROGRESS_WEIGHT = 0.5f

        // Response headers of the product/trial data download that carry the licence.
        const val HEADER_LICENSE_KEY = "lkey"
        const val HEADER_MASK = "mask"
        const val HEADER_ACTIVATION = "activation"
        /**
         * Used only for AppBookId downloads, and read as a whole number of days or periods, or as
         * null.
         */
        const val HEADER_TRIAL_PERIOD = "trialperiod"
    }
}

/**
 * Fetches the existing row for this system code and book, then writes the same fields with insert
 * when there is none and with update otherwise. The version is stored as text, which
 * getBookDownloadItems parses back with toIntOrNull.
 */
internal suspend fun ContentsDao.upsert(
  systemCode: String, bookId: BookId, name: String,
  license: String, mask: String, version: Int,
  activation: String, copyright: String, lastCheckDate: LocalDateTime
) {
  val content = getContent(systemCode, bookId.value)
  // Stores the check time as text with a four-digit year and a 24-hour clock, in the device's
  // local time.
  val formattedLastCheckDate = lastCheckDate.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"))
  // Only the exact string "0" maps to NO. Every other header value, including one that is absent
  // and was turned into an empty string, maps to YES.
  val formattedActivation = if (activation != "0") "YES" else "NO"
  when (content) {
    null -> {
      insert(
        systemCode, bookId.value, name, license, mask, version.toString(),
        formattedActivation, copyright, formattedLastCheckDate
      )
    }

    else -> {
      update(
        systemCode, bookId.value, name, license, mask, version.toString(),
        formattedActivation, copyright, formattedLastCheckDate
      )
    }
  }
}

