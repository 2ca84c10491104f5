/*
 * Runs the visible-books query for one system code and maps each result row into the joined
 * entity. The SQL matches the interface's query, with the named parameter replaced by one
 * positional parameter. It runs on a read-only connection outside a transaction. Column indexes
 * are resolved by alias once, before the first step, and rows are read in query order, most
 * recently accessed first. Integer flags become Booleans by comparing with zero. The two nullable
 * date columns go through LocalDateTimeConverter, so a NULL column yields whatever the converter
 * returns for null.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationEntity
import com.jalvovan.infra.database.utility.LocalDateTimeConverter

import java.time.LocalDateTime

import kotlin.reflect.KClass

@Suppress(names = ["FunctionName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks"])
public class ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao_Impl(
  __db: RoomDatabase,
) : ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao {
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  public override suspend fun getVisibleEntities(systemCode: String):
      List<ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationEntity> {
    // A book counts when it is purchased or has a trial row; hidden books are left out.
    val _sql: String = """
        SELECT
            c.pkey as productKey,
            c.name as name,
            c.copyright as copyright,
            CASE WHEN hc.pkey IS NULL THEN 1 ELSE 0 END as isVisible,
            CASE WHEN pc.pkey IS NULL OR pc.IsAvailable = 1 THEN 1 ELSE 0 END as isAvailable,
            CASE WHEN pc.pkey IS NULL THEN 0 ELSE 1 END as isPurchased,
            li.LastCheckedDate as licenseLastCheckedDate,
            te.expirationDate as trialExpirationDate
        FROM ContentAccessLog cal
        INNER JOIN Contents c
            ON cal.SystemCode = c.SystemCode AND cal.pkey = c.pkey
        LEFT JOIN HiddenContent hc
            ON cal.SystemCode = hc.SystemCode AND cal.pkey = hc.pkey
        LEFT JOIN PurchasedContent pc
            ON cal.SystemCode = pc.SystemCode AND cal.pkey = pc.pkey
        LEFT JOIN License li
            ON cal.SystemCode = li.SystemCode AND cal.pkey = li.pkey
        LEFT JOIN TrialExpiration te
            ON cal.pkey = te.pkey
        WHERE
            cal.SystemCode = ? AND
            hc.pkey IS NULL AND
            (pc.pkey IS NOT NULL OR te.pkey IS NOT NULL)
        ORDER BY
            cal.lastAccessDate DESC
        """
    // The flags true and false give a read-only connection with no transaction, which is enough
    // for a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        // getColumnIndexOrThrow makes a renamed or missing alias fail the call before any row is
        // read, instead of reading the wrong column.
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "productKey")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
        val _columnIndexOfIsAvailable: Int = getColumnIndexOrThrow(_stmt, "isAvailable")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "isPurchased")
        val _columnIndexOfLicenseLastCheckedDate: Int = getColumnIndexOrThrow(_stmt, "licenseLastCheckedDate")
        val _columnIndexOfTrialExpirationDate: Int = getColumnIndexOrThrow(_stmt, "trialExpirationDate")
        // An empty result set leaves this list empty; the method returns a list or throws, never
        // null.
        val _result: MutableList<ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationEntity
          val _tmpProductKey: String
          // The text columns are read without a null check, unlike the two date columns below.
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCopyright: String
          _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
          val _tmpIsVisible: Boolean
          // Always true here, because the WHERE clause keeps only rows with no HiddenContent match
          // and the CASE then yields 1.
          _tmpIsVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0
          val _tmpIsAvailable: Boolean
          // For a trial-only book pc.pkey is NULL, so isAvailable is true and isPurchased is
          // false. A purchased row with IsAvailable 0 gives false here and true for isPurchased.
          _tmpIsAvailable = _stmt.getLong(_columnIndexOfIsAvailable).toInt() != 0
          val _tmpIsPurchased: Boolean
          _tmpIsPurchased = _stmt.getLong(_columnIndexOfIsPurchased).toInt() != 0
          val _tmpLicenseLastCheckedDate: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfLicenseLastCheckedDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLicenseLastCheckedDate)
          }
          _tmpLicenseLastCheckedDate = LocalDateTimeConverter.toLocalDateTime(_tmp)
          val _tmpTrialExpirationDate: LocalDateTime?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfTrialExpirationDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfTrialExpirationDate)
          }
          _tmpTrialExpirationDate = LocalDateTimeConverter.toLocalDateTime(_tmp_1)
          // The constructor arguments are positional, so their order must match the entity's
          // parameter order.
          _item =
              ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationEntity(_tmpProductKey,_tmpName,_tmpCopyright,_tmpIsVisible,_tmpIsAvailable,_tmpIsPurchased,_tmpLicenseLastCheckedDate,_tmpTrialExpirationDate)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed whether mapping succeeds or a column lookup throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * An empty list: this DAO declares no type converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
