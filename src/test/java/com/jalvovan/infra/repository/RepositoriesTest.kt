package com.jalvovan.infra.repository

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBook
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.user.SystemCode
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.di.DataSourceModule
import com.jalvovan.infra.di.ServiceModule
import com.jalvovan.infra.di.UtilityModule
import com.jalvovan.infra.utility.PathProvider
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The repositories wired as the DI modules wire them, over the real AppDatabase DAOs, product
 * databases made here and a local MockWebServer in place of the M2Plus server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val modules = DataSourceModule()
    private val server = MockWebServer()
    private val preference = modules.provideSharedPreference(modules.provideM2PLSharedPreferences(context))
    private val pathProvider = PathProvider(context, preference)
    private val productDatabase = ProductDatabase(context)
    private lateinit var db: AppDatabase

    @Before
    fun setUp() = runBlocking {
        db = modules.provideAppDatabase(context)
        preference.setSystemCode(SystemCode("S1"))
        preference.setCurrentProductId(ProductId("G0123456789"))
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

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
        server.enqueue(MockResponse().setBody(
            """[{"pkey":"$pkey","title":"Book $pkey","createdAt":"2024-04-01T10:00:00","copyright":"(c)",""" +
                """"nameen":"Company","version":"2","activeStatus":null}]"""
        ))
        repository.syncPurchasedBooks()
    }

    @Test
    fun purchasedBookSyncThenGetBooks() = runBlocking {
        val repository = bookRepository()
        syncPurchased(repository, "400500")

        assertTrue(server.takeRequest().path!!.startsWith("/api/v2/contents/product/list/available?deviceId=G0123456789"))
        val book = repository.getBooks().single()
        assertEquals("400500", book.id.value)
        assertEquals("Book 400500", book.name)
    }

    @Test
    fun downloadInstallsTheBookAndWritesItsLicence() = runBlocking {
        val repository = bookRepository()
        syncPurchased(repository, "400500")
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use {
                it.putNextEntry(ZipEntry("MAIN.DAT"))
                it.write("body".toByteArray())
                it.closeEntry()
            }
        }.toByteArray()
        server.enqueue(MockResponse().setBody(Buffer().write(zip)).addHeader("lkey", "KEY").addHeader("mask", "M").addHeader("activation", "1"))

        val id = AppBookId("400500")
        val outcome = async(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) {
            merge(repository.downloadFinished.map { null }, repository.downloadError.map { it.second }).first()
        }
        repository.downloadBook(id, "Book 400500", "(c)", isTrial = false)

        assertEquals(null, withTimeout(10_000) { outcome.await() })
        assertEquals("body", pathProvider.getMainFile(ProductKey("400500")).readText())
        val book = repository.getBook(id) as AppBook
        assertTrue(book.isInstalled)
        assertNotNull(book.licenseLastCheckedDate)
        assertEquals("KEY", db.contentsDao().getContents("S1", "400500").single().licenseKey)
    }

    @Test
    fun crossSearchFindsTheEntryInAnInstalledBook() = runBlocking {
        val bookRepository = bookRepository()
        syncPurchased(bookRepository, "400500")
        val file = pathProvider.getDatabaseFilePath(ProductKey("400500")).also { it.parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE DisplayIndex (LineNumber INTEGER, UID TEXT, Title TEXT, Kanji TEXT, Kana TEXT, Visible TEXT)")
            it.execSQL("INSERT INTO DisplayIndex VALUES (10, 'U10', 'Aspirin', 'アスピリン', 'あすぴりん', '1')")
            it.execSQL("INSERT INTO DisplayIndex VALUES (11, 'U11', 'Other', 'ほか', 'ほか', '1')")
        }
        val repository = SearchRepositoryImpl(
            Dispatchers.IO, service(), productDatabase,
            db.purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao(),
            modules.provideWordsJoinCountDao(context), preference, UtilityModule().provideWatch(), pathProvider,
        )

        val result = repository.crossSearch("アスピリン").single()
        assertEquals("400500", result.book.id.value)
        assertEquals(1, result.items.size)
        assertEquals(false, result.hasNext)
    }

    @Test
    fun bookmarkAndMemoAreWrittenAndListed() = runBlocking {
        db.contentsDao().insert("S1", "400500", "Book", "lkey", "mask", "1", "YES", "", "")
        val id = AppBookId("400500")
        val bookmarks = BookmarkRepositoryImpl(Dispatchers.IO, db, db.bookmarkDao(), db.bookmarkJoinContentsDao(), preference)
        val memos = MemoRepositoryImpl(Dispatchers.IO, productDatabase, db, db.memoDao(), db.memoJoinContentsDao(), preference, pathProvider)

        bookmarks.updateBookmark(id, "u1", "a1", "Chapter 1")
        bookmarks.updateBookmark(id, "u1", "a1", "Chapter 1 again")
        memos.update(id, "u1", null, "memo text")

        assertEquals(listOf("Chapter 1 again"), bookmarks.getBookmarks(null).map { it.title })
        assertEquals(listOf("memo text"), memos.getMemos().map { it.text })
        assertEquals("memo text", memos.getMemo(id, "u1")?.text)
    }
}
