/*
 * Upgrades the database from version 5 to 6 and moves some per-app settings out of it into
 * SharedPreference. It copies the rows of InstalledContents into a new Contents table, appends a
 * fixed list of built-in entries and drops the old table. Once that first transaction has
 * committed, the StartUp, Hidden, Search and Category flags it gathered are saved as preferences.
 * A second transaction rebuilds Bookmark and Memo with new column names and orders numbered
 * without gaps.
 */
package com.jalvovan.infra.database.userinfo.migration

import android.content.ContentValues
import android.text.TextUtils
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.infra.preference.SharedPreference
import kotlinx.coroutines.runBlocking

@Suppress("ClassName")
internal class Migration_5_6(
  private val sharedPreference: SharedPreference
) : Migration(5, 6) {
  /**
   * ImageBlock is created before any transaction begins, so a later rollback does not remove it.
   * Its primary key is the three columns together, so one pkey and uid can hold many file names.
   */
  override fun migrate(database: SupportSQLiteDatabase) = runBlocking {
    database.execSQL(
      "CREATE TABLE ImageBlock (pkey TEXT NOT NULL, uid TEXT NOT NULL, fileName TEXT NOT NULL, PRIMARY KEY(pkey, uid, fileName))"
    )

    // Holds the next AppOrder to assign, starting at 0. After the loop it equals the number of
    // rows copied, and the fixed entries continue from that value.
    var appOrder = 0
    // An empty string means no start-up app has been found yet.
    var startUpApp = ""
    val hiddenApps = mutableSetOf<String>()
    val notSearchApps = mutableSetOf<String>()
    val fulltextApps = mutableSetOf<String>()
    val bootCategoryApps = mutableSetOf<String>()

    try {
      // Any exception before setTransactionSuccessful rolls back the new Contents table, its
      // inserts and the DROP of InstalledContents together.
      database.beginTransaction()
      database.execSQL(
        "CREATE TABLE Contents (rowid INTEGER NOT NULL PRIMARY KEY, pkey TEXT, name TEXT, lkey TEXT, mask TEXT, ver TEXT, del TEXT, valid TEXT, trialPeriod INTEGER, trialRegistered TEXT, copyright TEXT, AppOrder INTEGER, LastCheckDate TEXT)"
      )

      // InstalledContentsからColumnいくつかを移す
      val cursor = database.query(
        "SELECT AppID, StartUp, Hidden, Search, Category, Version, Lkey, Valid, TrialPeriod, TrialRegistered FROM InstalledContents WHERE js != '1' ORDER BY AppOrder"
      )
      if (cursor.moveToFirst()) {
        do {
          val pkey = cursor.getString(0)
          val startUp = cursor.getString(1)
          // A null in any of these three flag columns matches neither "1" nor "0", so the app is
          // not added to the set.
          cursor.getString(2).also {
            if (it == "1") {
              hiddenApps.add(pkey)
            }
          }
          cursor.getString(3).also {
            // Search is inverted: only an explicit "0" marks the app as excluded from search.
            if (it == "0") {
              notSearchApps.add(pkey)
            }
          }
          cursor.getString(4).also {
            if (it == "1") {
              bootCategoryApps.add(pkey)
            }
          }
          val version = cursor.getString(5)
          val lkey = cursor.getString(6)
          val valid = cursor.getString(7)
          // A null or non-numeric TrialPeriod throws here, which aborts the whole first
          // transaction.
          val trialPeriod = cursor.getString(8).toInt()
          val trialRegistered = cursor.getString(9)
          val lastCheckDate = cursor.getString(10)

          // Rows come in AppOrder order, so the first app with StartUp "1" wins. For rows A(0),
          // B(1) and C(1), B is chosen.
          if (startUpApp == "" && startUp == "1") {
            startUpApp = pkey
          }
          // rowid is omitted, so SQLite assigns it. appOrder++ stores the current value and then
          // increments, which gives the copied rows 0, 1, 2 and so on.
          database.execSQL(
            "INSERT INTO Contents(pkey, name, lkey, mask, ver, del, valid, trialPeriod, trialRegistered, copyright, AppOrder, LastCheckDate) VALUES(?, NULL, ?, '', ?, 'NO', ?, ?, ?, '', ?, ?)",
            arrayOf(pkey, lkey, version, valid, trialPeriod, trialRegistered, appOrder++, lastCheckDate)
          )

          // アプリ毎の全文検索設定を読み出してからクリアする
          val isFullText = sharedPreference.getIsFullText(ProductKey(pkey))
          if (isFullText == false) {
            fulltextApps.add(pkey)
          }
          sharedPreference.setIsFullText(null, ProductKey(pkey))
        } while (cursor.moveToNext())
      }
      cursor.close()

      // The 17 built-in entries get pkey 1 to 17 and AppOrder values starting at appOrder. For
      // example, after 3 copied rows they take AppOrder 3 to 19.
      listOf(
        "年齢による小児薬用量計算",
        "体重による小児薬用量計算",
        "体表面積による小児薬用量計算",
        "心胸郭比計算：CTR",
        "西暦和暦変換",
        "推算GFR（eGFR）の計算",
        "Ccrの計算",
        "Ccrの計算（血清Crからの推測）",
        "インスリンインデックス（I.I）の計算",
        "インスリン抵抗性指標の計算",
        "高Na血症での水分欠乏量の計算",
        "低Na血症での水分過剰量の計算",
        "血清Naの補正の計算",
        "FENa（Na排泄分画）の計算",
        "FEk（K排泄分画）、TTKGの計算",
        "Posm, OG（Osmolar gap）の計算",
        "ACCRの計算"
      ).forEachIndexed { i, name ->
        // 固定のアプリをアプリリストの末尾に追加
        database.execSQL(
          "INSERT INTO Contents(pkey, name, lkey, mask, ver, del, valid, trialPeriod, trialRegistered, copyright, AppOrder, LastCheckDate) VALUES(?, ?, '', '', '', 'NO', 'YES', -99, '', '', ?, '')",
          arrayOf(i + 1, name, appOrder + i)
        )
      }

      // The old table is dropped only after every row has been copied into Contents.
      database.execSQL("DROP TABLE InstalledContents")

      database.setTransactionSuccessful()
    } catch (e: Exception) {
      // The exception is rethrown so the migration fails. The finally block ends the transaction
      // without it being marked successful, so the changes roll back.
      e.printStackTrace()
      throw e
    } finally {
      database.endTransaction()
    }

    // This code is reached only after the first transaction has committed. Empty collections leave
    // the existing preferences unchanged.
    if (!TextUtils.isEmpty(startUpApp)) {
      sharedPreference.setProductKeyForLaunchApp(ProductKey(startUpApp))
    }
    if (hiddenApps.isNotEmpty()) {
      sharedPreference.setHiddenApps(hiddenApps.map { ProductKey(it) }.toSet())
    }
    if (notSearchApps.isNotEmpty()) {
      sharedPreference.setNotSearchApps(notSearchApps.map { ProductKey(it) }.toSet())
    }
    if (bootCategoryApps.isNotEmpty()) {
      sharedPreference.setBootCategoryApps(bootCategoryApps.map { ProductKey(it) }.toSet())
    }

    // The old rows are held in memory because each table is dropped and recreated under the same
    // name before they are inserted again.
    val bookmarkRecords = mutableListOf<ContentValues>()
    val memoRecords = mutableListOf<ContentValues>()

    try {
      database.beginTransaction()

      var cursor =
        database.query("SELECT AppID, UID, PageAnchor, Title FROM Bookmark ORDER BY BookOrder")

      if (cursor.moveToFirst()) {
        do {
          var anchor = cursor.getString(2)
          // A null anchor becomes an empty string, while a null title or uid is copied as null.
          anchor = if (anchor == null) {
            ""
          } else {
            anchor
          }
          val cv = ContentValues()
          cv.put("pkey", cursor.getString(0))
          cv.put("uid", cursor.getString(1))
          cv.put("anchor", anchor)
          cv.put("title", cursor.getString(3))
          bookmarkRecords.add(cv)
        } while (cursor.moveToNext())
      }
      cursor.close()

      database.execSQL("DROP TABLE Bookmark")
      database.execSQL(
        "CREATE TABLE Bookmark (rowid INTEGER NOT NULL PRIMARY KEY, pkey TEXT, uid TEXT, anchor TEXT, title TEXT, BookOrder INTEGER)"
      )

      // BookOrder is renumbered from the list index, which keeps the old order but closes gaps.
      // Old orders 2, 5 and 9 become 0, 1 and 2.
      bookmarkRecords.forEachIndexed { index, values ->
        database.execSQL(
          "INSERT INTO Bookmark(pkey, uid, anchor, title, BookOrder) VALUES (?, ?, ?, ?, ?)",
          arrayOf<Any?>(
            values["pkey"],
            values["uid"],
            values["anchor"],
            values["title"],
            index
          )
        )
      }

      // Memo is rebuilt the same way: Title and Text keep their values, and MemoOrder is
      // renumbered from 0.
      cursor = database.query("SELECT AppID, UID, Title, Text FROM Memo ORDER BY MemoOrder")
      if (cursor.moveToFirst()) {
        do {
          val cv = ContentValues()
          cv.put("pkey", cursor.getString(0))
          cv.put("uid", cursor.getString(1))
          cv.put("title", cursor.getString(2))
          cv.put("text", cursor.getString(3))
          memoRecords.add(cv)
        } while (cursor.moveToNext())
      }
      cursor.close()

      database.execSQL("DROP TABLE Memo")
      database.execSQL(
        "CREATE TABLE Memo (rowid INTEGER NOT NULL PRIMARY KEY, pkey TEXT, uid TEXT, title TEXT, text TEXT, MemoOrder INTEGER)"
      )

      memoRecords.forEachIndexed { index, values ->
        database.execSQL(
          "INSERT INTO Memo(pkey, uid, title, text, MemoOrder) VALUES (?, ?, ?, ?, ?)",
          arrayOf<Any?>(
            values["pkey"],
            values["uid"],
            values["title"],
            values["text"],
            index
          )
        )
      }

      // This transaction is separate from the first. If it fails, Contents and the preferences
      // written above stay committed, while Bookmark and Memo roll back.
      database.setTransactionSuccessful()
    } catch (e: Exception) {
      e.printStackTrace()
      throw e
    } finally {
      database.endTransaction()
    }
  }
}
