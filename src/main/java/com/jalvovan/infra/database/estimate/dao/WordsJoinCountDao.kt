/*
 * Runs a full-text prefix search over the words table, joins each hit to its row in count, and
 * maps every result row to WordsJoinCountEntity.
 */
package com.jalvovan.infra.database.estimate.dao

import android.content.Context
import com.jalvovan.infra.database.estimate.entity.WordsJoinCountEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter

class WordsJoinCountDao(override val context: Context) : SqlExecutable {
    suspend fun getEntities(
        databaseFilePath: String,
        query: String
    ): List<WordsJoinCountEntity> {
        // MATCH receives two quoted prefix phrases joined by OR: the raw query and the query
        // converted by StringConverter.convertKanaToKatakana. The LEFT JOIN keeps words that have
        // no count row, and at most 25 rows come back.
        return this.query(
            databaseFilePath,
            "SELECT * FROM words LEFT JOIN count ON words.rowid = count.rowid WHERE words MATCH ? LIMIT 25",
            listOf("${prefixPhrase(query)} OR ${prefixPhrase(StringConverter.convertKanaToKatakana(query))}"),
            WordsJoinCountEntity.Companion::from
        )
    }

    /**
     * Double quotes inside the term become spaces, so the term cannot close the phrase early. For
     * example, ab"c becomes "ab c*", a quoted prefix phrase.
     */
    private fun prefixPhrase(term: String): String =
        "\"${term.replace("\"", " ")}*\""
}
