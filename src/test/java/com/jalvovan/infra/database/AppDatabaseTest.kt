package com.jalvovan.infra.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.di.DataSourceModule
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
 * bookmark, a memo and a folder written and read back through the committed DAO _Impls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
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
}
