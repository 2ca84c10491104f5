/*
 * Tests AppDatabase as the app builds it through DataSourceModule.provideAppDatabase, writing rows
 * through the DAOs and reading them back. Each test opens a database in open and closes it in
 * close, and each test body runs in runBlocking. Rows are keyed by a system code, so "S1" and "S2"
 * act as two accounts. The recent-books join and the history pruning are checked against orderings
 * built by hand.
 */
package com.jalvovan.infra.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.entity.ContentAccessLogEntity
import com.jalvovan.infra.database.app.entity.HiddenContentEntity
import com.jalvovan.infra.database.app.entity.HistoryEntity
import com.jalvovan.infra.database.app.entity.PurchasedContentEntity
import com.jalvovan.infra.database.app.entity.TrialExpirationEntity
import com.jalvovan.infra.di.DataSourceModule
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * AppDatabase opened by its DI provider (Room finds the committed AppDatabase_Impl), then a
 * bookmark, a memo and a folder written and read back through the committed DAO _Impls, and the
 * history pruned to its newest rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // Opened before every test and closed after it, so each test works on its own connection.
        db = DataSourceModule().provideAppDatabase(ApplicationProvider.getApplicationContext())
    }

    @After
    fun close() = db.close()

    @Test
    fun bookmarkMemoAndFolderAreStoredPerSystemCode() = runBlocking {
        // Bookmark rows reference their Contents row, so the book is registered first.
        db.contentsDao().insert("S1", "400106", "Book", "lkey", "mask", "1", "YES", "", "")
        db.bookmarkDao().insert("S1", "400106", "u1", "a1", "Chapter 1")
        db.memoDao().insert("S1", "400106", "u1", "Memo title", "memo text")
        db.folderDao().insert("S1", "f1", "Folder")

        val bookmark = db.bookmarkDao().getBookmarks("S1", "400106").single()
        assertEquals("Chapter 1", bookmark.toModel().title)
        assertEquals(listOf("memo text"), db.memoDao().getMemos("S1", "400106", "u1").map { it.text })
        assertEquals("Folder", db.folderDao().getEntityById("S1", "f1")?.toModel()?.name)
        // Another account sees none of them.
        assertEquals(0, db.bookmarkDao().getBookmarks("S2", "400106").size)
        assertEquals(null, db.folderDao().getEntityById("S2", "f1"))
    }

    @Test
    fun recentBooksArePurchasedOrTrialNotHiddenNewestFirst() = runBlocking {
        // Every time is an offset from this base, so the ordering in the assertions is exact.
        val t = LocalDateTime.of(2026, 12, 1, 9, 0)
        for (key in listOf("A", "B", "C", "D")) db.contentsDao().insert("S1", key, key, "", "", "1", "YES", "", "")
        // A and C are purchased and B is on a seven-day trial.
        db.purchasedContentDao().insert(listOf("A", "C").map { PurchasedContentEntity("S1", it, it, t, "", "", "1", true, 0) })
        db.trialExpirationDao().insert(TrialExpirationEntity("B", t.plusDays(7)))
        db.hiddenContentDao().insert(HiddenContentEntity("S1", "C"))
        // D is neither purchased nor on trial; C is hidden.
        listOf("A" to 1L, "B" to 3L, "C" to 4L, "D" to 5L).forEach { (key, hour) ->
            db.contentAccessLogDao().upsert(ContentAccessLogEntity("S1", key, t.plusHours(hour)))
        }
        // Upserting A again at hour 6 puts it ahead of B at hour 3. The expected result is A,
        // purchased, then B, not purchased, with a trial expiry seven days after t.
        db.contentAccessLogDao().upsert(ContentAccessLogEntity("S1", "A", t.plusHours(6)))

        val recent = db.contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao()
            .getVisibleEntities("S1")
        assertEquals(listOf("A" to true, "B" to false), recent.map { it.productKey to it.isPurchased })
        assertEquals(t.plusDays(7), recent[1].trialExpirationDate)
    }

    @Test
    fun historyPruningKeepsTheNewestCountRows() = runBlocking {
        db.contentsDao().insert("S1", "400106", "Book", "", "", "1", "YES", "", "")
        val history = db.historyDao()
        // Three history rows, u1 to u3, with dates rising in that order, so u1 is the oldest.
        history.insertAll((1..3).map { HistoryEntity("S1", "400106", "u$it", "", "Page $it", "2026-12-0$it 09:00:00", "", "") })
        // Reports which of rows 1 to 3 still exist, by their number.
        val kept = suspend { (1..3).filter { history.getEntity("S1", "400106", "u$it", "") != null } }

        // Keeping 2 drops only u1; a later count of 0 removes every row.
        history.deleteHistoriesOlderThan("S1", 2)
        assertEquals(listOf(2, 3), kept())
        history.deleteHistoriesOlderThan("S1", 0)
        assertEquals(emptyList<Int>(), kept())
    }
}
