/*
 * Upgrades the user-info database from schema version 5 to 6 as a Room migration, in two separate
 * transactions. The first builds a Contents table from InstalledContents, appends a fixed list of
 * preset entries after the copied rows, and drops the old table. The second rebuilds Bookmark and
 * Memo by buffering their rows in memory, dropping and recreating each table, and reinserting them
 * with fresh order numbers. A preference value is read and cleared for each copied row, and the
 * launch product key is stored only after the first transaction commits.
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
@Deprecated("")
class DEPRECATED_MIGRATION_5_6(private val sharedPreference: SharedPreference) :
	Migration(5, 6) {
	/**
	 * DBバージョン5→6
	 * @param database SupportSQLiteDatabase
	 */
	override fun migrate(database: SupportSQLiteDatabase) = runBlocking {
		// ImageBlock is created before either transaction begins, so a later rollback does not
		// remove it.
		database.execSQL("CREATE TABLE ImageBlock (pkey TEXT NOT NULL, uid TEXT NOT NULL, fileName TEXT NOT NULL, PRIMARY KEY(pkey, uid, fileName))")
		// 旧テーブルから、新テーブルに対してコピーする内容を集計。
		// 不要な各種情報を削除しようとするが、一旦新テーブルにコピー。
		val sqlSelect =
			"SELECT AppID, StartUp, Hidden, Search, Category, Version, Lkey, Valid, TrialPeriod, TrialRegistered FROM InstalledContents WHERE js != '1' ORDER BY AppOrder"
		// Each copied row takes the current value as its AppOrder, and the final value is where
		// preset rows start numbering.
		var validCount = 0
		val hiddenArray: MutableSet<String> = LinkedHashSet()
		val searchNot: MutableSet<String> = LinkedHashSet()
		val isFullTextSet: MutableSet<String> = LinkedHashSet()
		val existCategoryArray: MutableSet<String> = LinkedHashSet()
		// Empty means no startup row found yet; only the first row in AppOrder order whose StartUp
		// is "1" is kept.
		var pKeyLaunchApp = ""

		try {
			// Creating Contents, copying rows, adding presets and dropping InstalledContents
			// commit together; any exception is rethrown, and endTransaction without
			// setTransactionSuccessful rolls all of them back.
			database.beginTransaction()

			// 新テーブルを作成する
			val sqlCreateTable = "CREATE TABLE Contents (rowid INTEGER NOT NULL PRIMARY KEY, pkey TEXT, name TEXT, lkey TEXT, mask TEXT, ver TEXT, del TEXT, valid TEXT, trialPeriod INTEGER, trialRegistered TEXT, copyright TEXT, AppOrder INTEGER, LastCheckDate TEXT)"
			database.execSQL(sqlCreateTable)
			val cursor = database.query(sqlSelect)
			if (cursor.moveToFirst()) {
				do {
					val pkey = cursor.getString(0)
					val startup = cursor.getString(1)
					val hidden = cursor.getString(2)
					if ("1" == hidden) {
						hiddenArray.add(pkey)
					}
					val search = cursor.getString(3)
					if ("0" == search) {
						searchNot.add(pkey)
					}
					val category = cursor.getString(4)
					if ("1" == category) {
						existCategoryArray.add(pkey)
					}
					val version = cursor.getString(5)
					val lkey = cursor.getString(6)
					val valid = cursor.getString(7)
					// A non-integer value throws NumberFormatException, which aborts the migration
					// through the catch below.
					val trialPeriod = cursor.getString(8).toInt()
					val trialRegistered = cursor.getString(9)
					val lastCheckDate = cursor.getString(10)
					// 起動用製品キーを集計する。1つのみ存在するはず。
					if ("" == pKeyLaunchApp && "1" == startup) {
						pKeyLaunchApp = pkey
					}
					// 旧InstalledContentsテーブルのうち、不要な各種情報を削除し、新しく作成したテーブルに挿入する。
					val sqlInsert =
						"INSERT INTO Contents(pkey, name, lkey, mask, ver, del, valid, trialPeriod, trialRegistered, copyright, AppOrder, LastCheckDate) VALUES(?, NULL, ?, '', ?, 'NO', ?, ?, ?, '', ?, ?)"
					// With three source rows, they get AppOrder 0, 1 and 2 in the old AppOrder
					// order.
					database.execSQL(
						sqlInsert,
						arrayOf(
							pkey,
							lkey,
							version,
							valid,
							trialPeriod,
							trialRegistered,
							validCount,
							lastCheckDate
						)
					)
					validCount++
					// 全文検索対象外コンテンツの集計。設定値はクリアする。
					val isFullText =
						sharedPreference.getIsFullText(ProductKey(pkey)) ?: true
					if (!isFullText) {
						isFullTextSet.add(pkey)
					}
					sharedPreference.setIsFullText(null, ProductKey(pkey))
				} while (cursor.moveToNext())
			}
			cursor.close()
			// 架空のコンテンツ情報をプリセットする。
			val imaCaseList: List<String> = listOf("年齢による小児薬用量計算","体重による小児薬用量計算","体表面積による小児薬用量計算","心胸郭比計算：CTR","西暦和暦変換","推算GFR（eGFR）の計算","Ccrの計算","Ccrの計算（血清Crからの推測）","インスリンインデックス（I.I）の計算","インスリン抵抗性指標の計算","高Na血症での水分欠乏量の計算","低Na血症での水分過剰量の計算","血清Naの補正の計算","FENa（Na排泄分画）の計算","FEk（K排泄分画）、TTKGの計算","Posm, OG（Osmolar gap）の計算","ACCRの計算")
			// Preset rows take pkey index+1, so the 17 names get keys 1 to 17; after three copied
			// rows their AppOrder runs from 3 to 19.
			imaCaseList.forEachIndexed { index, imaName ->
				val sqlInsert =
					"INSERT INTO Contents(pkey, name, lkey, mask, ver, del, valid, trialPeriod, trialRegistered, copyright, AppOrder, LastCheckDate) VALUES(?, ?, '', '', '', 'NO', 'YES', -99, '', '', ?, '')"
				database.execSQL(sqlInsert, arrayOf(index+1, imaName, validCount+index))
			}
			// InstalledContentsテーブルを削除する
			val sqlDropInstalledContentsTable = "DROP TABLE InstalledContents"
			// The old table is dropped last, so a failure at any earlier step leaves it intact
			// after rollback.
			database.execSQL(sqlDropInstalledContentsTable)
			database.setTransactionSuccessful()
		} catch (e: Exception) {
			e.printStackTrace()
			throw e
		} finally {
			database.endTransaction()
		}
		// This runs only after the first transaction has committed.
		if (!TextUtils.isEmpty(pKeyLaunchApp)) {
			sharedPreference.setProductKeyForLaunchApp(ProductKey(pKeyLaunchApp))
		}
		val valuesBooks = ArrayList<ContentValues>()
		val valuesMemos = ArrayList<ContentValues>()
		try {
			// This transaction is separate from the first: if it fails, Contents stays committed
			// while Bookmark and Memo roll back.
			database.beginTransaction()
			// データ系
			/* 旧Bookmarkテーブルのうち、不要な各種情報を削除し、新しく作成したテーブルに挿入する。
			AppID TEXT, UID TEXT, PageAnchor TEXT, Title TEXT, Order INTEGER が必要。*/
			run {
				// Rows are buffered because the table is dropped and recreated under the same name
				// before they are written back.
				val sqlSelectBook =
					"SELECT AppID, UID, PageAnchor, Title FROM Bookmark ORDER BY BookOrder"
				val cursor = database.query(sqlSelectBook)
				if (cursor.moveToFirst()) {
					do {
						var anchor = cursor.getString(2)
						// A null anchor becomes an empty string, while null titles pass through
						// unchanged.
						if (null == anchor) {
							anchor = ""
						}
						val values = ContentValues()
						values.put("pkey", cursor.getString(0))
						values.put("uid", cursor.getString(1))
						values.put("anchor", anchor)
						values.put("title", cursor.getString(3))
						valuesBooks.add(values)
					} while (cursor.moveToNext())
				}
				cursor.close()
				val sqlDropBookmarkTable = "DROP TABLE Bookmark"
				database.execSQL(sqlDropBookmarkTable)
				val sqlCreateBookTable =
					"CREATE TABLE Bookmark (rowid INTEGER NOT NULL PRIMARY KEY, pkey TEXT, uid TEXT, anchor TEXT, title TEXT, BookOrder INTEGER)"
				database.execSQL(sqlCreateBookTable)
				// BookOrder is renumbered from the list position, so old orders 5, 9 and 12 become
				// 0, 1 and 2.
				for (i in valuesBooks.indices) {
					val v = valuesBooks[i]
					val sqlInsertBookTable =
						"INSERT INTO Bookmark(pkey, uid, anchor, title, BookOrder) VALUES (?, ?, ?, ?, ?)"
					database.execSQL(
						sqlInsertBookTable,
						arrayOf(
							v["pkey"],
							v["uid"],
							v["anchor"],
							v["title"],
							i
						)
					)
				}
			}
			// データ系
			/* 旧Memoテーブルのうち、不要な各種情報を削除し、新しく作成したテーブルに挿入する。
			AppID TEXT, UID TEXT, Title TEXT, Text TEXT, Order INTEGER が必要。*/
			run {
				val sqlSelectMemo =
					"SELECT AppID, UID, Title, Text FROM Memo ORDER BY MemoOrder"
				// Memo follows the same buffer, drop, recreate and reinsert sequence as Bookmark;
				// nulls are kept, and MemoOrder is renumbered from 0.
				val cursor = database.query(sqlSelectMemo)
				if (cursor.moveToFirst()) {
					do {
						val values = ContentValues()
						values.put("pkey", cursor.getString(0))
						values.put("uid", cursor.getString(1))
						values.put("title", cursor.getString(2))
						values.put("text", cursor.getString(3))
						valuesMemos.add(values)
					} while (cursor.moveToNext())
				}
				cursor.close()
				val sqlDropMemoTable = "DROP TABLE Memo"
				database.execSQL(sqlDropMemoTable)
				val sqlCreateMemoTable =
					"CREATE TABLE Memo (rowid INTEGER NOT NULL PRIMARY KEY, pkey TEXT, uid TEXT, title TEXT, text TEXT, MemoOrder INTEGER)"
				database.execSQL(sqlCreateMemoTable)
				for (i in valuesMemos.indices) {
					val v = valuesMemos[i]
					val sqlInsertMemoTable =
						"INSERT INTO Memo(pkey, uid, title, text, MemoOrder) VALUES (?, ?, ?, ?, ?)"
					database.execSQL(
						sqlInsertMemoTable,
						arrayOf(
							v["pkey"],
							v["uid"],
							v["title"],
							v["text"],
							i
						)
					)
				}
			}
			// Commits both rebuilt tables together.
			database.setTransactionSuccessful()
		} catch (e: Exception) {
			e.printStackTrace()
			throw e
		} finally {
			database.endTransaction()
		}
	}
}
