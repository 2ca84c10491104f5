/*
 * Builds and runs a paged search over the product database. An optional kana full-text match and
 * optional big and middle category filters are assembled into a WHERE clause. The query runs
 * through queryWithAttach, which attaches the app database file for the join. SQL fragments and
 * their bound values are appended side by side, so placeholders and arguments stay in the same
 * order, with limit and offset always last.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.UgramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.queryWithAttach
import com.jalvovan.infra.utility.StringConverter

/**
 * Adopted drugs found through the UgramKikaku full-text index; the app database is attached as
 * "app" for its AdoptDrug table.
 */
class UgramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {
    companion object {
        /**
         * AdoptDrug is not listed; the query reads it from the attached database.
         */
        val requiredTableNames = listOf(
            "UgramKikaku",
            "FullText",
            "DisplayIndex",
            "BigOrder",
        )
    }

    suspend fun getEntities(
        appDatabaseFilePath: String,
        kana: String?,
        isPartialMatch: Boolean,
        bigCategory: String?,
        middleCategory: String?,
        limit: Int,
        offset: Int,
    ): List<UgramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugEntity> {
        val conditions = mutableListOf<String>()
        val conditionValues = mutableListOf<Any?>()
        // Without kana every adopted drug matches; otherwise the kana's characters form an FTS
        // phrase, "^" anchoring it to the start for prefix matching (as in the Ugram search).
        if (kana != null) {
            // Each escaped character becomes its own phrase token. For example, if escaping
            // returns "アイ", the tokens are "ア イ", and a prefix search binds '"^ア イ"' with the
            // single quotes included.
            val ugramMatch = StringConverter.escapeFtsSpecialCharacters(kana).map { it.toString() }
                .joinToString(" ").let {
                    if (isPartialMatch) "'\"$it\"'" else "'\"^$it\"'"
                }
            conditions.add("U.UgramKikaku MATCH ?")
            conditionValues.add(ugramMatch)
        }
        if (bigCategory != null) {
            // D comes from a LEFT JOIN, so a drug with no DisplayIndex row has a NULL BigCategory
            // and is dropped by this filter.
            conditions.add("D.BigCategory = ?")
            conditionValues.add(bigCategory)
        }
        if (middleCategory != null) {
            conditions.add("D.MidCategory = ?")
            conditionValues.add(middleCategory)
        }
        // limit and offset go last to match the LIMIT ? and OFFSET ? that close the SQL, whatever
        // conditions came before.
        conditionValues.addAll(listOf(limit, offset))

        // With no kana and no categories the WHERE line is empty and every adopted drug is
        // returned, one page at a time in LineNumber order.
        val sql = """
            SELECT *
            FROM UgramKikaku AS U
            INNER JOIN app.AdoptDrug AS A ON U.rCode = A.rCode
            LEFT JOIN FullText AS F ON U.UID = F.UID
            LEFT JOIN DisplayIndex AS D ON F.LineNumber = D.LineNumber
            LEFT JOIN BigOrder AS B ON D.BigCategory = B.Big
            ${if (conditions.isNotEmpty()) "WHERE\n${conditions.joinToString(" AND\n")}" else ""}
            ORDER BY D.LineNumber
            LIMIT ?
            OFFSET ?
        """.trimIndent()

        // Each result row is mapped through the entity's from function.
        return queryWithAttach(
            databaseFilePath = databaseFilePath,
            attachDatabaseFilePath = appDatabaseFilePath,
            attachDatabaseAlias = "app",
            sql = sql,
            arguments = conditionValues,
            convertTo = UgramKikakuJoinFullTextJoinDisplayIndexJoinBigOrderJoinAdoptDrugEntity::from
        )
    }
}
