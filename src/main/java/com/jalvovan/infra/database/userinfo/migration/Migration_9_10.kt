package com.jalvovan.infra.database.userinfo.migration

import android.content.ContentValues
import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalvovan.infra.preference.SharedPreference
import kotlinx.coroutines.runBlocking

class Migration_9_10(
    private val context: Context,
    private val sharedPreference: SharedPreference,
) : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        runBlocking {
            val contentAllList = database.query("SELECT * FROM Contents WHERE del != 'YES'").use {
                val resultList = arrayListOf<ContentValues>()
                if (it.moveToFirst()) {
                    do {
                        val values = ContentValues()
                        for (i in 0 until it.columnCount) {
                            val columnName = it.getColumnName(i).lowercase()
                            values.put(columnName, it.getString(i))
                        }
                        resultList.add(values)
                    } while (it.moveToNext())
                }
                resultList
            }
            licenseGetInvalidContents(
                context = context,
                sharedPreference = sharedPreference,
                contentsAll = contentAllList,
            ).forEach {
                val mask = it.getAsString("mask")!!
                val lkey = licenseGetKey(context = context, sharedPreference = sharedPreference, mask = mask)
                database.execSQL(
                    sql = """UPDATE Contents SET lkey = ? WHERE mask = ?""",
                    bindArgs = arrayOf(lkey, mask),
                )
            }
        }
    }
}
