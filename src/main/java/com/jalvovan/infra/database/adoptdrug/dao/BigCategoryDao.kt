/*
 * Reads and reorders rows of the BigCategory table in a database file whose path is passed on each
 * call. getAll returns every row sorted by BigOrder. updateNum moves one row from position from to
 * position to and shifts the rows between them, using four dependent updates that must run in the
 * listed order.
 */
package com.jalvovan.infra.database.adoptdrug.dao

import android.content.Context
import com.jalvovan.infra.database.adoptdrug.entity.BigCategoryEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.database.utility.transactionExecutes

class BigCategoryDao(override val context: Context) : SqlExecutable {

    /**
     * 全取得
     */
    suspend fun getAll(databaseFilePath: String): List<BigCategoryEntity> {
        return query(
            databaseFilePath = databaseFilePath,
            sql = "SELECT * FROM BigCategory ORDER BY BigOrder",
            convertTo = BigCategoryEntity::from
        )
    }

    /**
     * BigOrderのみ更新
     */
    suspend fun updateNum(databaseFilePath: String, from: Int, to: Int) {
        // Parks the moving row here, so the two shift updates, which compare BigOrder with from
        // and to, skip it while both are above this value.
        val tempIndex = -9999
        // Example with orders 1 to 5, from 2 and to 4: row 2 is parked, rows 3 to 5 become 2 to 4,
        // rows at 4 or more become 5, and the parked row becomes 4. The old rows now read 1, 3, 4,
        // 2, 5.
        val executeQueryList = listOf(
            Pair("UPDATE BigCategory SET BigOrder = $tempIndex WHERE BigOrder = ?", listOf(from)),
            Pair("UPDATE BigCategory SET BigOrder = BigOrder - 1 WHERE ? < BigOrder", listOf(from)),
            Pair("UPDATE BigCategory SET BigOrder = BigOrder + 1 WHERE ? <= BigOrder", listOf(to)),
            Pair("UPDATE BigCategory SET BigOrder = ? WHERE BigOrder = $tempIndex", listOf(to)),
        )

        transactionExecutes(
            databaseFilePath = databaseFilePath,
            sqlAndArguments = executeQueryList
        )
    }
}
