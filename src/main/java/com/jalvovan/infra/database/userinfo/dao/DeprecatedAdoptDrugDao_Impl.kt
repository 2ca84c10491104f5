/*
 * Reads the AdoptDrug table for DeprecatedAdoptDrugDao, using the RoomDatabase passed to the
 * constructor. getAll runs its SELECT on a read-only connection outside any transaction and finds
 * the four column positions by name once. It then steps row by row, building one
 * DeprecatedAdoptDrugEntity per row, with SQL NULL mapped to null in the three text fields. An
 * empty table yields an empty list.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.userinfo.entity.DeprecatedAdoptDrugEntity

import kotlin.reflect.KClass

@Suppress("deprecation")
internal class DeprecatedAdoptDrugDao_Impl(
    __db: RoomDatabase,
) : DeprecatedAdoptDrugDao {
    private val __db: RoomDatabase

    init {
        this.__db = __db
    }

    override suspend fun getAll(): List<DeprecatedAdoptDrugEntity> {
        val _sql: String = "SELECT * FROM AdoptDrug ORDER BY rowid"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are resolved by name before the loop. A table lacking any of
                // these four columns therefore throws here, before a single row is read.
                val _columnIndexOfRowid: Int = getColumnIndexOrThrow(_stmt, "rowid")
                val _columnIndexOfAppID: Int = getColumnIndexOrThrow(_stmt, "AppID")
                val _columnIndexOfRCode: Int = getColumnIndexOrThrow(_stmt, "rCode")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "Date")
                val _result: MutableList<DeprecatedAdoptDrugEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DeprecatedAdoptDrugEntity
                    val _tmpRowId: Int
                    // rowid is read without a null check as a 64-bit integer and then narrowed
                    // with toInt, which keeps only the low 32 bits: 4294967297 would become 1.
                    _tmpRowId = _stmt.getLong(_columnIndexOfRowid).toInt()
                    val _tmpAppId: String?
                    if (_stmt.isNull(_columnIndexOfAppID)) {
                        _tmpAppId = null
                    } else {
                        _tmpAppId = _stmt.getText(_columnIndexOfAppID)
                    }
                    val _tmpRCode: String?
                    if (_stmt.isNull(_columnIndexOfRCode)) {
                        _tmpRCode = null
                    } else {
                        _tmpRCode = _stmt.getText(_columnIndexOfRCode)
                    }
                    val _tmpDate: String?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpDate = null
                    } else {
                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                    }
                    _item = DeprecatedAdoptDrugEntity(_tmpRowId,_tmpAppId,_tmpRCode,_tmpDate)
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                // The statement is closed in finally, so it is released even when a lookup or step
                // throws.
                _stmt.close()
            }
        }
    }

    companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
