/*
 * Reads and reorders the Big column of the BigOrder table in one database file. getAllCategories
 * lists the non-empty Big values by Num. updateNum moves one row's Num from one position to
 * another with four updates passed together to transactionExecutes.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.database.utility.transactionExecutes

class BigOrderDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {
    suspend fun getAllCategories(): List<String> {
        // language=RoomSql
        val sql = "SELECT Big FROM $TABLE_NAME WHERE Big != '' ORDER BY Num"
        // Rows whose converted value is null are dropped after the query.
        return query(
            databaseFilePath = databaseFilePath,
            sql = sql,
            convertTo = { it["big"] as String? },
        ).filterNotNull()
    }

    // Parks the moved row at a temporary slot, shifts the others, then places it at the target
    suspend fun updateNum(from: Int, to: Int) {
        // Example with Nums 1,2,3,4, moving 2 to 4: row 2 becomes -9999, rows 3 and 4 become 2 and
        // 3, nothing is at or above 4 to shift, and the parked row becomes 4. With positive from
        // and to, the -9999 slot stays out of both shifts.
        val sqlList = listOf(
            // language=RoomSql
            "UPDATE $TABLE_NAME SET Num = -9999 WHERE Num = ?" to listOf(from),
            // language=RoomSql
            "UPDATE $TABLE_NAME SET Num = Num - 1 WHERE ? < Num" to listOf(from),
            // language=RoomSql
            "UPDATE $TABLE_NAME SET Num = Num + 1 WHERE ? <= Num" to listOf(to),
            // language=RoomSql
            "UPDATE $TABLE_NAME SET Num = ? WHERE Num = -9999" to listOf(to),
        )
        transactionExecutes(
            databaseFilePath = databaseFilePath,
            sqlAndArguments = sqlList,
        )
    }

    companion object {
        const val TABLE_NAME = "BigOrder"
    }
}
