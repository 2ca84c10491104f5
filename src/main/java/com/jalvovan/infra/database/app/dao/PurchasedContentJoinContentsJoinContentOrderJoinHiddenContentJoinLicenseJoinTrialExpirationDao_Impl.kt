/*
 * Lists the products to show for one system code, purchased ones and trial-only ones, optionally
 * limited to those placed in one folder, and maps each row to a
 * PurchasedContentJoinContentsJoinHiddenContentJoinLicenseJoinTrialExpirationEntity. Both
 * getEntities overloads run a UNION of two selects. One starts from PurchasedContent and the other
 * from Contents that have a TrialExpiration row but no PurchasedContent row, and the result is
 * sorted by displayOrder. Each call prepares its own statement on a read-only connection from the
 * RoomDatabase given at construction. It binds the positional arguments in the order the
 * placeholders appear in the SQL, reads every row, and closes the statement. The only state the
 * calls share is that database reference.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.PurchasedContentJoinContentsJoinHiddenContentJoinLicenseJoinTrialExpirationEntity
import com.jalvovan.infra.database.utility.LocalDateTimeConverter

import java.time.LocalDateTime

import kotlin.reflect.KClass

/**
 * Room-style implementation of the DAO interface; holds no state besides the database, so one
 * instance can serve both queries repeatedly.
 */
@Suppress(names = ["FunctionName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks"])
public class PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao_Impl(
  __db: RoomDatabase,
) : PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao {
  /**
   * Database every query is run against through performSuspending; assigned once in init.
   */
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  /**
   * Returns purchased and trial rows for systemCode. With folderId null, every matching product is
   * returned, and ordering comes from ContentOrder rows whose ParentFolderId is null. With a
   * non-null folderId, only products that have a ContentOrder row for that folder with a non-null
   * DisplayOrder are kept. For example, folderId "F" drops a purchased product whose only
   * ContentOrder row sits at the root.
   */
  public override suspend fun getEntities(systemCode: String, folderId: String?):
      List<PurchasedContentJoinContentsJoinHiddenContentJoinLicenseJoinTrialExpirationEntity> {
    // Both branches COALESCE a null ParentFolderId and a null argument to the same sentinel, so a
    // null folderId matches root-level order rows. A purchased product without an order row falls
    // back to pc.sortOrder, while a trial product falls back to -1, so under ascending order it
    // comes before any row whose order is 0 or more. Trial rows require a TrialExpiration match
    // (INNER JOIN) and are dropped when a PurchasedContent row exists, so a purchased product with
    // a trial appears only once, as purchased. UNION drops only rows identical in every column, so
    // several matching joined rows can yield several rows per product.
    val _sql: String = """
            SELECT *
            FROM (
                -- 製品版
                SELECT
                    pc.pkey as productKey,
                    pc.name as name,
                    pc.copyright as copyright,
                    CASE WHEN hc.pkey IS NULL THEN 1 ELSE 0 END as isVisible,
                    CASE WHEN pc.isAvailable = 1 THEN 1 ELSE 0 END as isAvailable,
                    1 as isPurchased,
                    li.lastCheckedDate as licenseLastCheckedDate,
                    te.expirationDate as trialExpirationDate,
                    CASE WHEN co.DisplayOrder IS NOT NULL THEN co.DisplayOrder ELSE pc.sortOrder END as displayOrder
                FROM PurchasedContent pc
                LEFT JOIN Contents c
                    ON pc.SystemCode = c.SystemCode AND pc.pkey = c.pkey
                LEFT JOIN ContentOrder co
                    ON pc.SystemCode = co.SystemCode AND pc.pkey = co.pkey AND COALESCE(co.ParentFolderId, '___ROOT___') = COALESCE(?, '___ROOT___')
                LEFT JOIN HiddenContent hc
                    ON pc.SystemCode = hc.SystemCode AND pc.pkey = hc.pkey
                LEFT JOIN License li
                    ON pc.SystemCode = li.SystemCode AND pc.pkey = li.pkey
                LEFT JOIN TrialExpiration te
                    ON pc.pkey = te.pkey
                WHERE
                    pc.SystemCode = ? AND
                    (? IS NULL OR co.DisplayOrder IS NOT NULL)

                UNION

                -- 体験版
                SELECT
                    c.pkey as productKey,
                    c.name as name,
                    c.copyright as copyright,
                    CASE WHEN hc.pkey IS NULL THEN 1 ELSE 0 END as isVisible,
                    1 as isAvailable,
                    0 as isPurchased,
                    li.lastCheckedDate as licenseLastCheckedDate,
                    te.expirationDate as trialExpirationDate,
                    CASE WHEN co.DisplayOrder IS NOT NULL THEN co.DisplayOrder ELSE -1 END as displayOrder
                FROM Contents c
                INNER JOIN TrialExpiration te
                    ON c.pkey = te.pkey
                LEFT JOIN ContentOrder co
                    ON c.SystemCode = co.SystemCode AND c.pkey = co.pkey AND COALESCE(co.ParentFolderId, '___ROOT___') = COALESCE(?, '___ROOT___')
                LEFT JOIN PurchasedContent pc
                    ON c.SystemCode = pc.SystemCode AND c.pkey = pc.pkey
                LEFT JOIN HiddenContent hc
                    ON c.SystemCode = hc.SystemCode AND c.pkey = hc.pkey
                LEFT JOIN License li
                    ON c.SystemCode = li.SystemCode AND c.pkey = li.pkey
                WHERE
                    c.SystemCode = ? AND
                    pc.pkey IS NULL AND
                    (? IS NULL OR co.DisplayOrder IS NOT NULL)
            )
            ORDER BY
                displayOrder ASC
        """
    // Runs the block as a suspending read-only operation without wrapping it in a transaction;
    // whatever the block returns, the filled list here, is the result.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders appear in this order in the SQL: 1 folderId (purchased ContentOrder join),
        // 2 systemCode, 3 folderId (purchased IS NULL test), 4 folderId (trial ContentOrder join),
        // 5 systemCode, 6 folderId (trial IS NULL test). Editing the SQL means renumbering these.
        var _argIndex: Int = 1
        // A null folderId must be bound as SQL NULL, not text, so that COALESCE picks the sentinel
        // and the "? IS NULL" test lets every row through.
        if (folderId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, folderId)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 3
        if (folderId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, folderId)
        }
        _argIndex = 4
        if (folderId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, folderId)
        }
        _argIndex = 5
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 6
        if (folderId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, folderId)
        }
        // Columns are found by the aliases given in the SELECT lists, and a missing alias throws,
        // so renaming an alias in either branch breaks this lookup.
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "productKey")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
        val _columnIndexOfIsAvailable: Int = getColumnIndexOrThrow(_stmt, "isAvailable")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "isPurchased")
        val _columnIndexOfLicenseLastCheckedDate: Int = getColumnIndexOrThrow(_stmt, "licenseLastCheckedDate")
        val _columnIndexOfTrialExpirationDate: Int = getColumnIndexOrThrow(_stmt, "trialExpirationDate")
        val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
        // Stays empty when no row matches; the method then returns an empty list, not null.
        val _result: MutableList<PurchasedContentJoinContentsJoinHiddenContentJoinLicenseJoinTrialExpirationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PurchasedContentJoinContentsJoinHiddenContentJoinLicenseJoinTrialExpirationEntity
          val _tmpProductKey: String
          // Text columns come from PurchasedContent for purchased rows and from Contents for trial
          // rows.
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCopyright: String
          _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
          val _tmpIsVisible: Boolean
          val _tmp: Int
          // isVisible is 1 only when no HiddenContent row exists for the product, so any nonzero
          // value means visible.
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp != 0
          val _tmpIsAvailable: Boolean
          val _tmp_1: Int
          // Purchased rows report 1 only when pc.isAvailable equals 1; trial rows always report 1.
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAvailable).toInt()
          _tmpIsAvailable = _tmp_1 != 0
          val _tmpIsPurchased: Boolean
          val _tmp_2: Int
          // Distinguishes the two UNION branches: 1 for purchased rows, 0 for trial rows.
          _tmp_2 = _stmt.getLong(_columnIndexOfIsPurchased).toInt()
          _tmpIsPurchased = _tmp_2 != 0
          // A NULL here, for example when no License row joined, is checked before getLong, so the
          // converter receives null rather than a 0 read from the NULL column.
          val _tmpLicenseLastCheckedDate: LocalDateTime?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfLicenseLastCheckedDate)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfLicenseLastCheckedDate)
          }
          _tmpLicenseLastCheckedDate = LocalDateTimeConverter.toLocalDateTime(_tmp_3)
          // Trial rows always have a joined TrialExpiration row, but purchased rows get NULL when
          // none exists, so the same null check applies.
          val _tmpTrialExpirationDate: LocalDateTime?
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfTrialExpirationDate)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfTrialExpirationDate)
          }
          _tmpTrialExpirationDate = LocalDateTimeConverter.toLocalDateTime(_tmp_4)
          val _tmpDisplayOrder: Int
          // displayOrder is read as a Long and narrowed to Int; the fallback -1 of trial rows
          // comes through unchanged.
          _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
          // Arguments are positional and must follow the entity constructor's parameter order.
          _item =
              PurchasedContentJoinContentsJoinHiddenContentJoinLicenseJoinTrialExpirationEntity(_tmpProductKey,_tmpName,_tmpCopyright,_tmpIsVisible,_tmpIsAvailable,_tmpIsPurchased,_tmpLicenseLastCheckedDate,_tmpTrialExpirationDate,_tmpDisplayOrder)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally, so a bind or mapping failure still releases the statement before the
        // exception leaves performSuspending.
        _stmt.close()
      }
    }
  }

  /**
   * Same query as the overload above, with each branch also restricted to pkey IN productKeys.
   * Because the number of keys varies, the SQL text is assembled on every call. An empty
   * productKeys produces "IN ()", which SQLite evaluates as false, so the result is an empty list.
   */
  public override suspend fun getEntities(systemCode: String, productKeys: List<String>,
      folderId: String?):
      List<PurchasedContentJoinContentsJoinHiddenContentJoinLicenseJoinTrialExpirationEntity> {
    // The appended pieces reproduce the other overload's SQL line by line; only the two IN lists
    // are added, so the two texts must be kept in step by hand.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT *")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM (")
    _stringBuilder.append("\n")
    _stringBuilder.append("                -- 製品版")
    _stringBuilder.append("\n")
    _stringBuilder.append("                SELECT")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    pc.pkey as productKey,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    pc.name as name,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    pc.copyright as copyright,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    CASE WHEN hc.pkey IS NULL THEN 1 ELSE 0 END as isVisible,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    CASE WHEN pc.isAvailable = 1 THEN 1 ELSE 0 END as isAvailable,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    1 as isPurchased,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    li.lastCheckedDate as licenseLastCheckedDate,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    te.expirationDate as trialExpirationDate,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    CASE WHEN co.DisplayOrder IS NOT NULL THEN co.DisplayOrder ELSE pc.sortOrder END as displayOrder")
    _stringBuilder.append("\n")
    _stringBuilder.append("                FROM PurchasedContent pc")
    _stringBuilder.append("\n")
    _stringBuilder.append("                LEFT JOIN Contents c")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    ON pc.SystemCode = c.SystemCode AND pc.pkey = c.pkey")
    _stringBuilder.append("\n")
    _stringBuilder.append("                LEFT JOIN ContentOrder co")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    ON pc.SystemCode = co.SystemCode AND pc.pkey = co.pkey AND COALESCE(co.ParentFolderId, '___ROOT___') = COALESCE(")
    // First folderId placeholder (argument 1), inside the purchased branch's ContentOrder join.
    _stringBuilder.append("?")
    _stringBuilder.append(", '___ROOT___')")
    _stringBuilder.append("\n")
    _stringBuilder.append("                LEFT JOIN HiddenContent hc")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    ON pc.SystemCode = hc.SystemCode AND pc.pkey = hc.pkey")
    _stringBuilder.append("\n")
    _stringBuilder.append("                LEFT JOIN License li")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    ON pc.SystemCode = li.SystemCode AND pc.pkey = li.pkey")
    _stringBuilder.append("\n")
    _stringBuilder.append("                LEFT JOIN TrialExpiration te")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    ON pc.pkey = te.pkey")
    _stringBuilder.append("\n")
    _stringBuilder.append("                WHERE")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    pc.SystemCode = ")
    // systemCode placeholder for the purchased branch (argument 2).
    _stringBuilder.append("?")
    _stringBuilder.append(" AND")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    pc.pkey IN (")
    val _inputSize: Int = productKeys.size
    // appendPlaceholders writes one "?" per key, comma-separated; for example, three keys give
    // "?,?,?", taking arguments 3 to 5.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    (")
    // folderId again, for the purchased branch's IS NULL test, at argument 3 + n with n keys.
    _stringBuilder.append("?")
    _stringBuilder.append(" IS NULL OR co.DisplayOrder IS NOT NULL)")
    _stringBuilder.append("\n")
    _stringBuilder.append("\n")
    _stringBuilder.append("                UNION")
    _stringBuilder.append("\n")
    _stringBuilder.append("\n")
    _stringBuilder.append("                -- 体験版")
    _stringBuilder.append("\n")
    _stringBuilder.append("                SELECT")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    c.pkey as productKey,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    c.name as name,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    c.copyright as copyright,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    CASE WHEN hc.pkey IS NULL THEN 1 ELSE 0 END as isVisible,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    1 as isAvailable,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    0 as isPurchased,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    li.lastCheckedDate as licenseLastCheckedDate,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    te.expirationDate as trialExpirationDate,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    CASE WHEN co.DisplayOrder IS NOT NULL THEN co.DisplayOrder ELSE -1 END as displayOrder")
    _stringBuilder.append("\n")
    _stringBuilder.append("                FROM Contents c")
    _stringBuilder.append("\n")
    _stringBuilder.append("                INNER JOIN TrialExpiration te")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    ON c.pkey = te.pkey")
    _stringBuilder.append("\n")
    _stringBuilder.append("                LEFT JOIN ContentOrder co")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    ON c.SystemCode = co.SystemCode AND c.pkey = co.pkey AND COALESCE(co.ParentFolderId, '___ROOT___') = COALESCE(")
    // Trial branch's ContentOrder join, argument 4 + n.
    _stringBuilder.append("?")
    _stringBuilder.append(", '___ROOT___')")
    _stringBuilder.append("\n")
    _stringBuilder.append("                LEFT JOIN PurchasedContent pc")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    ON c.SystemCode = pc.SystemCode AND c.pkey = pc.pkey")
    _stringBuilder.append("\n")
    _stringBuilder.append("                LEFT JOIN HiddenContent hc")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    ON c.SystemCode = hc.SystemCode AND c.pkey = hc.pkey")
    _stringBuilder.append("\n")
    _stringBuilder.append("                LEFT JOIN License li")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    ON c.SystemCode = li.SystemCode AND c.pkey = li.pkey")
    _stringBuilder.append("\n")
    _stringBuilder.append("                WHERE")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    c.SystemCode = ")
    // systemCode for the trial branch, argument 5 + n.
    _stringBuilder.append("?")
    _stringBuilder.append(" AND")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    c.pkey IN (")
    val _inputSize_1: Int = productKeys.size
    // Second run of the same count; the keys are bound twice, once per branch.
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(") AND")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    pc.pkey IS NULL AND")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    (")
    // Last placeholder, the trial branch's IS NULL test, argument 6 + 2n.
    _stringBuilder.append("?")
    _stringBuilder.append(" IS NULL OR co.DisplayOrder IS NOT NULL)")
    _stringBuilder.append("\n")
    _stringBuilder.append("            )")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ORDER BY")
    _stringBuilder.append("\n")
    _stringBuilder.append("                displayOrder ASC")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // With n = productKeys.size the layout is: 1 folderId, 2 systemCode, 3..2+n keys, 3+n
        // folderId, 4+n folderId, 5+n systemCode, 6+n..5+2n keys, 6+2n folderId. For n = 2, keys
        // go to 3 and 4, folderId to 5 and 6, systemCode to 7, keys again to 8 and 9, and folderId
        // to 10.
        var _argIndex: Int = 1
        if (folderId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, folderId)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 3
        // Keys are bound in list order; duplicates simply repeat in the IN list and do not add
        // rows.
        for (_item: String in productKeys) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Set explicitly after the loop, although the loop already leaves the index at 3 + n, so
        // each position is computed directly from n.
        _argIndex = 3 + _inputSize
        if (folderId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, folderId)
        }
        _argIndex = 4 + _inputSize
        if (folderId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, folderId)
        }
        _argIndex = 5 + _inputSize
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 6 + _inputSize
        // The second key run starts at 6 + n, right after the trial branch's systemCode.
        for (_item_1: String in productKeys) {
          _stmt.bindText(_argIndex, _item_1)
          _argIndex++
        }
        // With n = 0 this is 6, the same final position as in the folder-only overload.
        _argIndex = 6 + _inputSize + _inputSize
        if (folderId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, folderId)
        }
        // Column lookup and row mapping below are the same as in the other overload, so any change
        // to the entity or the aliases must be made in both places.
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "productKey")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
        val _columnIndexOfIsAvailable: Int = getColumnIndexOrThrow(_stmt, "isAvailable")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "isPurchased")
        val _columnIndexOfLicenseLastCheckedDate: Int = getColumnIndexOrThrow(_stmt, "licenseLastCheckedDate")
        val _columnIndexOfTrialExpirationDate: Int = getColumnIndexOrThrow(_stmt, "trialExpirationDate")
        val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
        val _result: MutableList<PurchasedContentJoinContentsJoinHiddenContentJoinLicenseJoinTrialExpirationEntity> = mutableListOf()
        // Each step advances to the next row of the sorted UNION; the rows keep displayOrder
        // ascending.
        while (_stmt.step()) {
          val _item_2: PurchasedContentJoinContentsJoinHiddenContentJoinLicenseJoinTrialExpirationEntity
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCopyright: String
          _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
          val _tmpIsVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp != 0
          val _tmpIsAvailable: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAvailable).toInt()
          _tmpIsAvailable = _tmp_1 != 0
          val _tmpIsPurchased: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsPurchased).toInt()
          _tmpIsPurchased = _tmp_2 != 0
          val _tmpLicenseLastCheckedDate: LocalDateTime?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfLicenseLastCheckedDate)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfLicenseLastCheckedDate)
          }
          _tmpLicenseLastCheckedDate = LocalDateTimeConverter.toLocalDateTime(_tmp_3)
          val _tmpTrialExpirationDate: LocalDateTime?
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfTrialExpirationDate)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfTrialExpirationDate)
          }
          _tmpTrialExpirationDate = LocalDateTimeConverter.toLocalDateTime(_tmp_4)
          val _tmpDisplayOrder: Int
          _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
          _item_2 =
              PurchasedContentJoinContentsJoinHiddenContentJoinLicenseJoinTrialExpirationEntity(_tmpProductKey,_tmpName,_tmpCopyright,_tmpIsVisible,_tmpIsAvailable,_tmpIsPurchased,_tmpLicenseLastCheckedDate,_tmpTrialExpirationDate,_tmpDisplayOrder)
          _result.add(_item_2)
        }
        _result
      } finally {
        // Released in finally whatever the outcome, as in the other overload.
        _stmt.close()
      }
    }
  }

  /**
   * getRequiredConverters reports that no type converter must be supplied to this DAO; the date
   * mapping above calls LocalDateTimeConverter directly.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
