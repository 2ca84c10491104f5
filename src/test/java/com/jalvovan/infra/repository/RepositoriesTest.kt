/*
 * Builds the search path the way the DI modules do: a Retrofit service aimed at a local
 * MockWebServer, the real AppDatabase, the shared preference, and a product database file written
 * in the test. setUp sets system code S1 and a current product id before any repository runs.
 * syncPurchased queues one JSON response and calls syncPurchasedBooks so the book is registered as
 * purchased. SearchRepositoryImpl.crossSearch is then expected to find one entry. tearDown closes
 * the database and shuts the server down.
 */
package com.jalvovan.infra.repository

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.user.SystemCode
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.di.DataSourceModule
import com.jalvovan.infra.di.ServiceModule
import com.jalvovan.infra.di.UtilityModule
import com.jalvovan.infra.utility.PathProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Cross search wired as the DI modules wire it, over the real AppDatabase DAOs, a product database
 * made here and a local MockWebServer in place of the M2Plus server. (Book sync and download run
 * through the program in StartTest; bookmarks and memos in AppDatabaseTest and the bookshelf tests.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val modules = DataSourceModule()
    /**
     * Every service() call targets this server, which answers requests in the order responses were
     * enqueued, so each request needs its own enqueue first.
     */
    private val server = MockWebServer()
    private val preference = modules.provideSharedPreference(modules.provideM2PLSharedPreferences(context))
    private val pathProvider = PathProvider(context, preference)
    private val productDatabase = ProductDatabase(context)
    private lateinit var db: AppDatabase

    @Before
    fun setUp() = runBlocking {
        db = modules.provideAppDatabase(context)
        // Both values are set before any repository is built, so the repositories read S1 and this
        // product id from the preference.
        preference.setSystemCode(SystemCode("S1"))
        preference.setCurrentProductId(ProductId("G0123456789"))
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    /**
     * A new service is built on each call, but every one points at the server's root URL.
     */
    private fun service() = ServiceModule().provideM2PlusService(
        modules.provideM2PlusRetrofit(server.url("/").toString(), OkHttpClient(), UtilityModule().provideM2PlusRetrofitConverterFactory())
    )

    private fun bookRepository() = BookRepositoryImpl(
        context, service(),
        db, productDatabase, db.contentsDao(), db.hiddenContentDao(), db.purchasedContentDao(),
        db.purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao(),
        db.trialExpirationDao(), preference, pathProvider, UtilityModule().provideWatch(), 683, "model",
        CoroutineScope(Dispatchers.IO), Dispatchers.IO,
    )

    private suspend fun syncPurchased(repository: BookRepositoryImpl, pkey: String) {
        // A JSON array with one purchased book for the given pkey, enqueued before the sync so the
        // sync's request receives it.
        server.enqueue(MockResponse().setBody(
            """[{"pkey":"$pkey","title":"Book $pkey","createdAt":"2024-04-01T10:00:00","copyright":"(c)",""" +
                """"nameen":"Company","version":"2","activeStatus":null}]"""
        ))
        repository.syncPurchasedBooks()
    }

    @Test
    fun crossSearchFindsTheEntryInAnInstalledBook() = runBlocking {
        val bookRepository = bookRepository()
        syncPurchased(bookRepository, "400500")
        // The product database is written where PathProvider puts this key's file, with parent
        // folders created first, so the search finds it as the installed book.
        val file = pathProvider.getDatabaseFilePath(ProductKey("400500")).also { it.parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE DisplayIndex (LineNumber INTEGER, UID TEXT, Title TEXT, Kanji TEXT, Kana TEXT, Visible TEXT)")
            it.execSQL("INSERT INTO DisplayIndex VALUES (10, 'U10', 'Aspirin', 'アスピリン', 'あすぴりん', '1')")
            // A second row that does not match, so only the matching row may count: one item, and
            // hasNext false.
            it.execSQL("INSERT INTO DisplayIndex VALUES (11, 'U11', 'Other', 'ほか', 'ほか', '1')")
        }
        val repository = SearchRepositoryImpl(
            Dispatchers.IO, service(), productDatabase,
            db.purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao(),
            modules.provideWordsJoinCountDao(context), preference, UtilityModule().provideWatch(), pathProvider,
        )

        // The query equals the Kanji value of row U10; single asserts that exactly one book is in
        // the results.
        val result = repository.crossSearch("アスピリン").single()
        assertEquals("400500", result.book.id.value)
        assertEquals(1, result.items.size)
        assertEquals(false, result.hasNext)
    }
}
