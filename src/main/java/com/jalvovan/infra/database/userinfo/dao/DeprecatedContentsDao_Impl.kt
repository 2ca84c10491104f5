/*
 * Implements DeprecatedContentsDao on the RoomDatabase supplied at construction. getAll runs the
 * Contents SELECT on a read-only connection without a transaction and resolves thirteen column
 * positions by name. For every row it reads rowid as a plain integer and the other twelve columns
 * through a NULL check: ten as text, and trialPeriod and AppOrder as integers. All thirteen values
 * are then passed to the DeprecatedContentsEntity constructor in column order.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.userinfo.entity.DeprecatedContentsEntity

import kotlin.reflect.KClass

@Suppress("deprecation")
internal class DeprecatedContentsDao_Impl(
    __db: RoomDatabase,
) : DeprecatedContentsDao {
    private val __db: RoomDatabase

    init {
        this.__db = __db
    }

    override suspend fun getAll(): List<DeprecatedContentsEntity> {
        val _sql: String = "SELECT * FROM Contents ORDER BY rowid"
        // Passing true then false asks for a read-only connection with no transaction around the
        // block. The list returned from the block is what getAll returns.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // All thirteen lookups happen before stepping. A column that is renamed or missing
                // in the file therefore fails the whole call with an exception instead of
                // producing partly filled entities, and the positions found here are reused for
                // every row.
                val _columnIndexOfRowid: Int = getColumnIndexOrThrow(_stmt, "rowid")
                val _columnIndexOfPkey: Int = getColumnIndexOrThrow(_stmt, "pkey")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfLkey: Int = getColumnIndexOrThrow(_stmt, "lkey")
                val _columnIndexOfMask: Int = getColumnIndexOrThrow(_stmt, "mask")
                val _columnIndexOfVer: Int = getColumnIndexOrThrow(_stmt, "ver")
                val _columnIndexOfDel: Int = getColumnIndexOrThrow(_stmt, "del")
                val _columnIndexOfValid: Int = getColumnIndexOrThrow(_stmt, "valid")
                val _columnIndexOfTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "trialPeriod")
                val _columnIndexOfTrialRegistered: Int = getColumnIndexOrThrow(_stmt, "trialRegistered")
                val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
                val _columnIndexOfAppOrder: Int = getColumnIndexOrThrow(_stmt, "AppOrder")
                val _columnIndexOfLastCheckDate: Int = getColumnIndexOrThrow(_stmt, "LastCheckDate")
                val _result: MutableList<DeprecatedContentsEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DeprecatedContentsEntity
                    val _tmpRowId: Int
                    // rowid is the only column read without a NULL check. getLong yields a 64-bit
                    // value and toInt keeps its low 32 bits, so 4294967296 would map to 0.
                    _tmpRowId = _stmt.getLong(_columnIndexOfRowid).toInt()
                    val _tmpPkey: String?
                    if (_stmt.isNull(_columnIndexOfPkey)) {
                        _tmpPkey = null
                    } else {
                        _tmpPkey = _stmt.getText(_columnIndexOfPkey)
                    }
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpLkey: String?
                    if (_stmt.isNull(_columnIndexOfLkey)) {
                        _tmpLkey = null
                    } else {
                        _tmpLkey = _stmt.getText(_columnIndexOfLkey)
                    }
                    val _tmpMask: String?
                    if (_stmt.isNull(_columnIndexOfMask)) {
                        _tmpMask = null
                    } else {
                        _tmpMask = _stmt.getText(_columnIndexOfMask)
                    }
                    val _tmpVer: String?
                    if (_stmt.isNull(_columnIndexOfVer)) {
                        _tmpVer = null
                    } else {
                        _tmpVer = _stmt.getText(_columnIndexOfVer)
                    }
                    // del and valid come back as strings exactly as stored. No conversion to
                    // Boolean or number happens here, so callers must interpret the text
                    // themselves.
                    val _tmpDel: String?
                    if (_stmt.isNull(_columnIndexOfDel)) {
                        _tmpDel = null
                    } else {
                        _tmpDel = _stmt.getText(_columnIndexOfDel)
                    }
                    val _tmpValid: String?
                    if (_stmt.isNull(_columnIndexOfValid)) {
                        _tmpValid = null
                    } else {
                        _tmpValid = _stmt.getText(_columnIndexOfValid)
                    }
                    // trialPeriod is read as an integer. Checking isNull first keeps a missing
                    // value distinguishable from a stored 0.
                    val _tmpTrialPeriod: Int?
                    if (_stmt.isNull(_columnIndexOfTrialPeriod)) {
                        _tmpTrialPeriod = null
                    } else {
                        _tmpTrialPeriod = _stmt.getLong(_columnIndexOfTrialPeriod).toInt()
                    }
                    val _tmpTrialRegistered: String?
                    if (_stmt.isNull(_columnIndexOfTrialRegistered)) {
                        _tmpTrialRegistered = null
                    } else {
                        _tmpTrialRegistered = _stmt.getText(_columnIndexOfTrialRegistered)
                    }
                    val _tmpCopyright: String?
                    if (_stmt.isNull(_columnIndexOfCopyright)) {
                        _tmpCopyright = null
                    } else {
                        _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
                    }
                    // AppOrder gets the same NULL-checked integer read, with the same 32-bit
                    // narrowing as rowid for values beyond the Int range.
                    val _tmpAppOrder: Int?
                    if (_stmt.isNull(_columnIndexOfAppOrder)) {
                        _tmpAppOrder = null
                    } else {
                        _tmpAppOrder = _stmt.getLong(_columnIndexOfAppOrder).toInt()
                    }
                    val _tmpLastCheckDate: String?
                    if (_stmt.isNull(_columnIndexOfLastCheckDate)) {
                        _tmpLastCheckDate = null
                    } else {
                        _tmpLastCheckDate = _stmt.getText(_columnIndexOfLastCheckDate)
                    }
                    // The thirteen arguments are positional, and ten of them share the type
                    // String?, so the constructor's parameter order must stay in step with this
                    // list. A reordered entity would still compile and silently shift values
                    // between fields.
                    _item =
                        DeprecatedContentsEntity(_tmpRowId,_tmpPkey,_tmpName,_tmpLkey,_tmpMask,_tmpVer,_tmpDel,_tmpValid,_tmpTrialPeriod,_tmpTrialRegistered,_tmpCopyright,_tmpAppOrder,_tmpLastCheckDate)
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                // Closing in finally frees the statement both on success and on any exception
                // thrown while reading.
                _stmt.close()
            }
        }
    }

    companion object {
        /**
         * Empty because every column maps directly to String or Int, so this DAO needs no type
         * converter.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
