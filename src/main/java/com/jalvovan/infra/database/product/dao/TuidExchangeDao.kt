package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.TuidExchangeEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

class TuidExchangeDao(
    override val context: Context,
    private val databaseFilePath: String,
): SqlExecutable {
    companion object {
        const val TABLE_NAME = "TUIDExchange"
    }

    /**
     * Rows for one TUID; each row carries one column per product key with that product's UID.
     */
    suspend fun getEntities(tUid: String): List<TuidExchangeEntity> = query(
        databaseFilePath = databaseFilePath,
        sql = "SELECT * FROM $TABLE_NAME WHERE TUID = ? ORDER BY rowid",
        arguments = listOf(tUid)
    ) { TuidExchangeEntity.from(it) }
}
