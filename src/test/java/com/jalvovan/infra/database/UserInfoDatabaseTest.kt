/*
 * Tests the older UserInfo.db as opened through DataSourceModule.provideUserInfoDatabase, which
 * also takes the shared preference built from the same module. The tests cover moving a book into
 * a folder, history rows with no matching Contents row, upgrading a version 8 file built by hand,
 * and history pruning. Each test opens its own connection and closes it at the end. The upgrade
 * test writes the old file first, so the provider finds it when it opens.
 */
package com.jalvovan.infra.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.jalvovan.domain.data.HomeContent
import com.jalvovan.infra.di.DataSourceModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Folders of the older UserInfo.db through the new DAO _Impls: a folder is made, a book put in
 * it, and the home list shows the folder while the book leaves the top level; the history is pruned
 * to its newest rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserInfoDatabaseTest {
    private val modules = DataSourceModule()
    /**
     * A getter, so every use asks ApplicationProvider for the context again.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    /** UserInfo.db opened by its DI provider. */
    private fun openDatabase() =
        modules.provideUserInfoDatabase(context, modules.provideSharedPreference(modules.provideM2PLSharedPreferences(context)))

    @Test
    fun bookMovesIntoAFolder() = runBlocking {
        val db = openDatabase()
        // The book is inserted at the top level; before any link, the union of folders and
        // contents lists it by product key.
        modules.provideUserInfoContentsDao(db).insert("400106", "Book", "lkey", "mask", "1", "0", "YES", 0, "", "", 1, "")
        modules.provideDirectoryDao(db).insert("Drugs", 1)
        val folder = modules.provideDirectoryDao(db).getAll().single()!!
        assertEquals(listOf("400106"), modules.provideDirectoryUnionContentsDao(db).getDirectoryUnionContents().mapNotNull { it.productKey })

        // Linking the folder id to the book moves the book into the folder.
        modules.provideContentsDirectoryDao(db).insert(folder.id!!, "400106")
        val home = modules.provideDirectoryUnionContentsDao(db).getDirectoryUnionContents().map { it.toModel() }
        // Each home entry is cast to HomeContent.Folder, so a book left at the top level would
        // fail the test with a cast error; the only entry is the folder "Drugs".
        assertEquals(listOf("Drugs"), home.map { (it as HomeContent.Folder).folder.name })
        // The folder's contents give the book by name.
        assertEquals(listOf("Book"), modules.provideContentsJoinContentsDirectoryDao(db).getContents(folder.id!!).map { it.name })
        db.close()
    }

    @Test
    fun historyOfABookWithoutContentsIsListed() = runBlocking {
        val db = openDatabase()
        // There is no Contents row for 400106, so the joined name is null. The history row is
        // still listed, both with and without the product key filter, each capped at 10.
        db.historyDao().insert("400106", "B001", "", "Fever", "1", "1")
        assertEquals(listOf("B001" to null), db.historyJoinContentsDao().getHistoryJoinContents(10).map { it.history.uid to it.name })
        assertEquals(listOf("B001"), db.historyJoinContentsDao().getHistoryJoinContents("400106", 10).map { it.history.uid })
        db.close()
    }

    @Test
    fun databaseFromTheEarlierMigrationsUpgrades() = runBlocking {
        // UserInfo.db at version 8 as migrations 5 to 6 and 7 to 8 leave it: Contents (with LastCheckDate),
        // Bookmark, Memo and SearchWords declare a rowid column.
        val file = context.getDatabasePath("UserInfo.db").apply { parentFile!!.mkdirs() }
        // The old schema is written before openDatabase, so the provider finds a version 8 file
        // and has to upgrade it. The asserts then read the Contents row and the SearchWords row
        // back through the new DAOs.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            listOf(
                "CREATE TABLE Contents (rowid INTEGER NOT NULL PRIMARY KEY, pkey TEXT, name TEXT, lkey TEXT, mask TEXT, ver TEXT, del TEXT, valid TEXT, trialPeriod INTEGER, trialRegistered TEXT, copyright TEXT, AppOrder INTEGER, LastCheckDate TEXT)",
                "CREATE TABLE Bookmark (rowid INTEGER NOT NULL PRIMARY KEY, pkey TEXT, uid TEXT, anchor TEXT, title TEXT, BookOrder INTEGER)",
                "CREATE TABLE Memo (rowid INTEGER NOT NULL PRIMARY KEY, pkey TEXT, uid TEXT, title TEXT, text TEXT, MemoOrder INTEGER)",
                "CREATE TABLE ImageBlock (pkey TEXT NOT NULL, uid TEXT NOT NULL, fileName TEXT NOT NULL, PRIMARY KEY(pkey, uid, fileName))",
                "CREATE TABLE SearchWords(rowid INTEGER NOT NULL PRIMARY KEY, appid TEXT, word TEXT, time TEXT)",
                "CREATE INDEX SearchWords_idx ON SearchWords(time)",
                "CREATE TABLE UserInfoSetting ([MailAddress] TEXT, [Password] TEXT)",
                "CREATE TABLE AdoptDrug ([AppID] TEXT, [rCode] TEXT, [Date] TEXT)",
                "CREATE TABLE History ([AppID] TEXT, [UID] TEXT, [PageAnchor] TEXT, [Title] TEXT, [Date] TEXT)",
                "CREATE TABLE TextLineNumber ([AppID] TEXT, [LineNumber] TEXT, [UID] TEXT)",
                "CREATE TABLE ImageLineNumber ([AppID] TEXT, [LineNumber] TEXT, [UID] TEXT)",
                "CREATE TABLE Marking ([AppID] TEXT, [UID] TEXT, [SpanID] TEXT, [Text] TEXT, [Color] TEXT, [Date] TEXT)",
                "INSERT INTO Contents (pkey, name, del, valid, trialPeriod, AppOrder) VALUES ('400106', 'Book', 'NO', 'YES', 30, 0)",
                "INSERT INTO SearchWords (appid, word, time) VALUES ('400106', 'fever', '2020-01-01 00:00:00')",
            ).forEach { old.execSQL(it) }
            // Marks the file as version 8, the point the upgrade starts from.
            old.version = 8
        }

        val db = openDatabase()
        assertEquals(listOf("Book"), modules.provideUserInfoContentsDao(db).getAllContents().map { it.name })
        assertEquals(listOf("fever"), db.searchWordsDao().getSearchWords("400106").map { it.word })
        db.close()
    }

    @Test
    fun historyPruningKeepsTheNewestCountRows() = runBlocking {
        val db = openDatabase()
        // History rows are written with raw SQL on the open helper's writable database; u1 has the
        // oldest date.
        val sql = db.openHelper.writableDatabase
        (1..3).forEach { sql.execSQL("INSERT INTO History (AppID, UID, PageAnchor, Date) VALUES ('400106', 'u$it', '', '2026-12-0$it 09:00:00')") }
        // Keeping 2 leaves u2 and u3.
        db.historyDao().deleteHistoriesOlderThan(2)
        // Reads the cursor into a list of its row count, moving one row for each element.
        val uids = sql.query("SELECT UID FROM History ORDER BY UID").use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        assertEquals(listOf("u2", "u3"), uids)
        db.close()
    }
}
