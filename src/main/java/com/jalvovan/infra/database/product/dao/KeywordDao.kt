/*
 * Looks up Keyword rows for one search word through the SqlExecutable query helper, reading the
 * database file passed in at construction.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.KeywordEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter

class KeywordDao(override val context: Context, private val databaseFilePath: String) : SqlExecutable {
    /**
     * The word is matched against Kanji as given and against Kana after convertKanaToKatakana,
     * both case-insensitively via lower().
     */
    suspend fun getEntities(word: String): List<KeywordEntity> {
        return query(
            databaseFilePath,
            "SELECT * FROM Keyword WHERE lower(Kanji) = lower(?) OR lower(Kana) = lower(?)",
            listOf(word, StringConverter.convertKanaToKatakana(word)),
            KeywordEntity.Companion::from
        )
    }

    companion object {
        const val TABLE_NAME = "Keyword"
    }
}
