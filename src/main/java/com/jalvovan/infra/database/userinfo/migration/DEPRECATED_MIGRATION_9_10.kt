package com.jalvovan.infra.database.userinfo.migration

import android.content.ContentValues
import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalvovan.infra.preference.SharedPreference
import kotlinx.coroutines.runBlocking

@Deprecated("")
internal class DEPRECATED_MIGRATION_9_10(
    private val context: Context,
    private val sharedPreference: SharedPreference
) : Migration(9, 10) {
    /**
     * migrate is synchronous, so runBlocking holds it until the suspending license calls below
     * have finished.
     */
    override fun migrate(database: SupportSQLiteDatabase) = runBlocking {
        val contentList = mutableListOf<ContentValues>()

        // Rows whose del is NULL are excluded too, because NULL != 'YES' is not true in SQL.
        database.query("SELECT * FROM Contents WHERE del != 'YES'").use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val values = ContentValues()
                    for (i in 0 until cursor.columnCount) {
                        // Keys are lowercased, so "mask" is found whatever case the column name
                        // has.
                        val columnName = cursor.getColumnName(i).lowercase()
                        values.put(columnName, cursor.getString(i))
                    }
                    contentList.add(values)
                } while (cursor.moveToNext())
            }
        }

        val invalidContents = licenseGetInvalidContents(context, sharedPreference, contentList)

        invalidContents.forEach { contents ->
            val mask = contents.getAsString("mask")
            // A row without a mask throws here and aborts the migration.
            val key = licenseGetKey(context, sharedPreference, mask!!)

            database.execSQL(
                "UPDATE Contents SET lkey = ? WHERE mask = ?", arrayOf(
                    key,
                    mask
                )
            )
        }
    }
}
