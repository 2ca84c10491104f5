package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.UidExchangeEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

class UidExchangeDao(
    override val context: Context,
    private val databaseFilePath: String,
): SqlExecutable {
    companion object {
        const val TABLE_NAME = "UIDExchange"
    }

    /**
     * Rows whose column for targetProductKey holds uid. The product key names a column, so it is
     * quoted as an identifier; the uid is bound.
     */
    suspend fun getEntities(targetProductKey: String, uid: String): List<UidExchangeEntity> = query(
        databaseFilePath = databaseFilePath,
        sql = "SELECT * FROM $TABLE_NAME WHERE \"${targetProductKey.replace("\"", "\"\"")}\" = ? ORDER BY rowid",
        arguments = listOf(uid)
    ) { UidExchangeEntity.from(it) }
}
