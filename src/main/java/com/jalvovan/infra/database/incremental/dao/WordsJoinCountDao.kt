/*
 * Runs a full-text prefix search on the words table of the database at the given path, joins each
 * hit to its count by rowid, ranks hits by weighted count and maps each row to an entity.
 */
package com.jalvovan.infra.database.incremental.dao

import android.content.Context
import com.jalvovan.infra.database.incremental.entity.WordsJoinCountEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter

/**
 * [Incremental.db] の `words` テーブルと `count` テーブルを JOIN して取得するDao。
 *
 * @param context [Context]
 */
class WordsJoinCountDao(
    override val context: Context
) : SqlExecutable {

    /**
     * [searchText] を使って `word`, `hira`, `kana`, `roman`, `cnt` を取得する。
     *
     * @param databaseFilePath DBのファイルパス。
     * @param searchText 検索テキスト。
     * @param limit 取得上限件数。
     * @return 取得した [WordsJoinCountEntity] リスト。
     */
    suspend fun getEntities(
        databaseFilePath: String,
        searchText: String,
        limit: Int
    ): List<WordsJoinCountEntity> {

        // Score is cnt (null counts as 0) times 1.3 for an exact word match, 1.0 if word contains
        // the text, else 0.7; cnt 10 gives 13, 10 or 7, and ties keep rowid order.
        val sql = """
            SELECT
                words.word,
                words.hira,
                words.kana,
                words.roman,
                count.cnt,
                CASE
                    WHEN word = ? THEN COALESCE(cnt, 0) * 1.3
                    WHEN instr(word, ?) > 0 THEN COALESCE(cnt, 0) * 1.0
                    ELSE COALESCE(cnt, 0) * 0.7
                END as score
            FROM words
            LEFT JOIN count ON
                words.rowid = count.rowid
            WHERE
                words MATCH ?
            ORDER BY
                score DESC,
                words.rowid ASC
            LIMIT ?
        """.trimIndent()

        // Arguments bind in placeholder order: the two CASE tests use the raw text, MATCH gets the
        // FTS-escaped text plus * for a prefix query, and the last one is the row limit.
        val bindArgs = listOf(
            searchText,
            searchText,
            StringConverter.escapeFtsSpecialCharacters(searchText) + "*",
            limit
        )

        return query(databaseFilePath, sql, bindArgs) { record ->
            WordsJoinCountEntity.from(record)
        }
    }
}
