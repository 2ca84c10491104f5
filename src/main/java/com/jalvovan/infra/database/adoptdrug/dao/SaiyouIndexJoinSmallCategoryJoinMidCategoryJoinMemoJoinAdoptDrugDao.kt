/*
 * Runs the adopted-drug search. getEntity turns each non-null filter into one SQL condition, joins
 * the conditions with AND, and queries SaiyouIndex joined to the category tables and to the Memo
 * and AdoptDrug tables of a second database attached as user. Each condition's arguments are
 * appended in the same order as its placeholders, so every ? gets its value, and limit and offset
 * go last.
 */
package com.jalvovan.infra.database.adoptdrug.dao

import android.content.Context
import com.jalvovan.infra.database.adoptdrug.entity.SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.queryWithAttach
import com.jalvovan.infra.utility.StringConverter

class SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao(override val context: Context) : SqlExecutable {

    /**
     * 採用薬情報取得
     */
    suspend fun getEntity(
        databaseFilePath: String,
        userInfoDatabaseFilePath: String,
        bigId: Int?,
        midId: Int?,
        smallId: String?,
        word: String?,
        adopt: String?,
        generic: String?,
        zaikei: String?,
        limit: Int,
        offset: Int
    ): List<SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugEntity> {

        val whereOrList = mutableListOf<String>()
        val selectSqlParam = mutableListOf<Any>()
        // midId takes precedence over bigId, so at most one category condition applies. bigId is
        // compared with the first two characters of yjCode. midId is compared with MidID, which
        // the join matches to the first three characters.
        if (midId != null) {
            whereOrList.add("MC.MidID = ?")
            selectSqlParam.add(midId)
        } else if (bigId != null) {
            whereOrList.add("SUBSTR(SI.yjCode, 1, 2) = ?")
            selectSqlParam.add(bigId)
        }
        if (smallId != null) {
            whereOrList.add("SI.SmallID = ?")
            selectSqlParam.add(smallId)
        }
        if (word != null) {
            whereOrList.add(
                """
                (
                                    SI.IppanKana LIKE ? OR
                                    SI.IppanKanji LIKE ? OR
                                    SI.ShouhinKana LIKE ? OR
                                    SI.ShouhinKanji LIKE ?
                                )
            """.trimIndent()
            )
            // The kana columns are searched with the katakana form K of the word, and the kanji
            // columns with the word W as typed. The four arguments are %K%, %W%, %K% and %W%, each
            // a substring match.
            val katakanaWord = StringConverter.convertKanaToKatakana(word)
            selectSqlParam.addAll(listOf("%$katakanaWord%", "%$word%", "%$katakanaWord%", "%$word%"))
        }
        // "1" keeps rows that have a Date and "2" keeps rows without one. Any other value,
        // including null, adds no condition and binds no argument.
        if (adopt == "1") {
            whereOrList.add("Date IS NOT NULL")
        } else if (adopt == "2") {
            whereOrList.add("Date IS NULL")
        }
        if (generic != null) {
            whereOrList.add("SI.Generic = ?")
            selectSqlParam.add(generic)
        }
        if (zaikei != null) {
            whereOrList.add("SI.Zaikei = ?")
            selectSqlParam.add(zaikei)
        }

        // With no conditions, the WHERE clause is left out entirely.
        val sql = """
            SELECT
                *,
                SI.rCode
            FROM SaiyouIndex AS SI
            LEFT JOIN SmallCategory AS SC ON SI.SmallID = SC.SmallID
            LEFT JOIN MidCategory AS MC ON SUBSTR(SI.yjCode, 1, 3) = MC.MidID
            LEFT JOIN user.Memo ON SI.rCode = user.Memo.UID
            LEFT JOIN user.AdoptDrug ON SI.rCode = user.AdoptDrug.rCode
            ${if (whereOrList.isNotEmpty()) "WHERE \n                " + whereOrList.joinToString(" AND\n                ") else ""}
            ORDER BY SI.rowid
            LIMIT ?
            OFFSET ?
        """.trimIndent()
        // Binds limit + 1, so up to one row more than limit can come back. For example, limit 20
        // and offset 40 bind 21 and 40.
        selectSqlParam.addAll(listOf(limit + 1, offset))


        // The alias must match the user prefix used for Memo and AdoptDrug in the SQL above.
        return queryWithAttach(
            databaseFilePath = databaseFilePath,
            attachDatabaseFilePath = userInfoDatabaseFilePath,
            attachDatabaseAlias = "user",
            sql = sql,
            arguments = selectSqlParam,
            convertTo = SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugEntity::from
        )
    }
}
