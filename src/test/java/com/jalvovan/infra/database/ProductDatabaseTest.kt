/*
 * Builds a small book database file with only the SearchIndex and DisplayIndex tables, then checks
 * that ProductDatabase opens DAOs by file path. The kana key finds uidCsv in SearchIndex, that UID
 * finds the visible DisplayIndex title, and asking for a table the file lacks gives null.
 */
package com.jalvovan.infra.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.jalvovan.infra.database.product.ProductDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A kana lookup on a small book database: SearchIndex gives the UIDs, DisplayIndex the entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun bookFile(): File {
        val file = File(context.filesDir, "400106.db")
        // The use block closes this connection before ProductDatabase opens the same path.
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE SearchIndex (id INTEGER, zenpouflg INTEGER, Kana TEXT, count TEXT, uidcsv TEXT)")
            // The single SearchIndex row maps the kana to uidcsv 'U10', which is the UID of the
            // single DisplayIndex row with Visible '1'.
            it.execSQL("INSERT INTO SearchIndex VALUES (1, 0, 'あすぴりん', '1', 'U10')")
            it.execSQL("CREATE TABLE DisplayIndex (LineNumber INTEGER, UID TEXT, Title TEXT, Kanji TEXT, Kana TEXT, Visible TEXT)")
            it.execSQL("INSERT INTO DisplayIndex VALUES (10, 'U10', 'Aspirin', 'アスピリン', 'あすぴりん', '1')")
        }
        return file
    }

    @Test
    fun kanaLeadsToTheDisplayIndexEntry() = runBlocking {
        val path = bookFile().absolutePath
        val productDatabase = ProductDatabase(context)

        // The kana lookup must return 'U10' before the DisplayIndex step, which uses it with !!.
        val uid = productDatabase.searchIndexDao(path)!!.getEntity("あすぴりん")?.uidCsv
        assertEquals("U10", uid)
        assertEquals("Aspirin", productDatabase.displayIndexDao(path)!!.getEntityForVisible(uid!!)?.title)
        // A table the file lacks yields no DAO.
        assertNull(productDatabase.pageDao(path))
    }
}
