package com.jalvovan.feature.bookshelfmenu

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.user.SystemCode
import com.jalvovan.feature.tab.Fakes
import com.jalvovan.feature.tab.idle
import com.jalvovan.infra.database.app.entity.LicenseEntity
import com.jalvovan.infra.database.app.entity.PurchasedContentEntity
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.di.DataSourceModule
import com.jalvovan.infra.di.ServiceModule
import com.jalvovan.infra.di.UtilityModule
import com.jalvovan.infra.repository.BookRepositoryImpl
import com.jalvovan.infra.repository.BookmarkRepositoryImpl
import com.jalvovan.infra.repository.EbookRepositoryImpl
import com.jalvovan.infra.repository.FolderRepositoryImpl
import com.jalvovan.infra.repository.HistoryRepositoryImpl
import com.jalvovan.infra.repository.MarkerRepositoryImpl
import com.jalvovan.infra.repository.MemoRepositoryImpl
import com.jalvovan.infra.repository.StickyRepositoryImpl
import com.jalvovan.infra.utility.PathProvider
import java.time.LocalDateTime
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer
import standin.StandInServer

/**
 * The bookshelf-menu screens' repositories as the DI modules wire them, over a fresh AppDatabase
 * (system code S1), with a local MockWebServer for the M2Plus server, or the stand-in server signed in
 * as its sample account; the EOP log and the Todo and Auth repositories are recording fakes.
 */
class Shelf(standIn: Boolean = false) {
    val context = ApplicationProvider.getApplicationContext<Application>()
    private val modules = DataSourceModule()
    val server = MockWebServer()
    val preference = modules.provideSharedPreference(modules.provideM2PLSharedPreferences(context))
    val pathProvider = PathProvider(context, preference)
    private val productDatabase = ProductDatabase(context)
    val db = modules.provideAppDatabase(context)
    val watch = UtilityModule().provideWatch()
    val fakes = Fakes()
    val io = Dispatchers.IO
    private val processScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        runBlocking {
            preference.setSystemCode(SystemCode("S1"))
            preference.setCurrentProductId(ProductId("G0123456789"))
        }
    }

    val eop = Triple(fakes.fake<com.jalvovan.domain.repository.EopRepository>(), CoroutineScope(Dispatchers.Unconfined), EmptyCoroutineContext)

    val baseUrl: String = if (standIn) StandInServer.url else server.url("/").toString()
    private val client = if (!standIn) OkHttpClient() else StandInServer.session().let { sid ->
        OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Cookie", sid).build()) }.build()
    }
    private val service by lazy {
        ServiceModule().provideM2PlusService(
            modules.provideM2PlusRetrofit(baseUrl, client, UtilityModule().provideM2PlusRetrofitConverterFactory())
        )
    }
    val books by lazy {
        BookRepositoryImpl(
            context, service,
            db, productDatabase, db.contentsDao(), db.hiddenContentDao(), db.purchasedContentDao(),
            db.purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao(),
            db.trialExpirationDao(), preference, pathProvider, watch, 683, "model",
            processScope, Dispatchers.IO,
        )
    }
    val memos get() = MemoRepositoryImpl(io, productDatabase, db, db.memoDao(), db.memoJoinContentsDao(), preference, pathProvider)
    val stickies get() = StickyRepositoryImpl(io, db, db.stickyDao(), preference, watch)
    val markers: com.jalvovan.domain.repository.MarkerRepository get() = MarkerRepositoryImpl(io, db, productDatabase, db.markingDao(), db.markingJoinContentsDao(), preference, pathProvider)
    val bookmarks get() = BookmarkRepositoryImpl(io, db, db.bookmarkDao(), db.bookmarkJoinContentsDao(), preference)
    val histories: com.jalvovan.domain.repository.HistoryRepository get() = HistoryRepositoryImpl(
        io, db, db.contentAccessLogDao(),
        db.contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao(),
        db.historyDao(), db.historyJoinContentsDao(), db.searchHistoryDao(), preference, pathProvider, watch,
    )
    val folders get() = FolderRepositoryImpl(io, db, db.folderDao(), db.folderJoinFolderOrderDao(), preference)
    val ebooks get() = EbookRepositoryImpl(io, pathProvider)

    /** A purchased book as the server list makes it; installed = its directory exists; licensed = a License row. */
    fun addBook(pkey: String, installed: Boolean = true, licensed: Boolean = true, order: Int = 0) = runBlocking {
        val now = LocalDateTime.now()
        db.purchasedContentDao().insert(listOf(PurchasedContentEntity("S1", pkey, "Book $pkey", now, "Co", "(c)", "1", true, order)))
        db.contentsDao().insert("S1", pkey, "Book $pkey", "lkey", "mask", "1", "YES", "", "")
        if (installed) pathProvider.getProductDirectory(ProductKey(pkey)).mkdirs()
        if (licensed) db.licenseDao().upsert(listOf(LicenseEntity("S1", pkey, now)))
    }

    fun close() {
        processScope.cancel()
        recorders.forEach { it.cancel() }
        recorders.clear()
        db.close()
        server.shutdown()
    }
}

/** Everything the flow emits from now on, collected on the main thread. */
fun <T> Flow<T>.record(): MutableList<T> = mutableListOf<T>().also { list ->
    recorders += CoroutineScope(Dispatchers.Main.immediate).launch(start = CoroutineStart.UNDISPATCHED) { collect { list += it } }
}

private val recorders = mutableListOf<Job>()

/** Runs the main looper until [done] holds (the repositories answer on Room's and IO threads). */
fun until(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
    }
}
