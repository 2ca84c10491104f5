package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.SearchIndexEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

class SearchIndexDao(
    override val context: Context,
    private val databaseFilePath: String,
): SqlExecutable {
    companion object {
        const val TABLE_NAME = "SearchIndex"
    }

    /**
     * The lowest-rowid row whose Kana matches, or null. A partial match looks for the kana
     * anywhere in Kana; otherwise Kana must equal it.
     */
    suspend fun getEntity(kana: String, isPartialMatch: Boolean = false) =
        getEntities(kana, isPartialMatch).firstOrNull()

    suspend fun getEntities(kana: String, isPartialMatch: Boolean): List<SearchIndexEntity> {
        val sql = if (isPartialMatch) {
            "SELECT * FROM $TABLE_NAME WHERE Kana LIKE '%' || lower(?) || '%' ORDER BY rowid"
        } else {
            "SELECT * FROM $TABLE_NAME WHERE Kana = lower(?) ORDER BY rowid"
        }
        return query(
            databaseFilePath = databaseFilePath,
            sql = sql,
            arguments = listOf(kana)
        ) { SearchIndexEntity.from(it) }
    }
}
