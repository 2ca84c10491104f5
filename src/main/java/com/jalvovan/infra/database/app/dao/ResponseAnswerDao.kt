/*
 * Declares Room queries on ResponseAnswer rows, each identified by system code, product key, group
 * id and question id, holding string flags isSuccess and isReview. Callers read one answer or
 * every answer for a product, insert rows while skipping conflicts, and then change a single flag
 * through the update methods.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalvovan.infra.database.app.entity.ResponseAnswerEntity

@Dao
interface ResponseAnswerDao {
    @Query("""
        SELECT *
        FROM ResponseAnswer
        WHERE
          SystemCode = :systemCode AND
          productKey = :productKey AND
          groupId = :groupId AND
          questionId = :questionId
    """)
    /**
     * Returns null when no row has all four key values.
     */
    suspend fun getResponseAnswer(
        systemCode: String,
        productKey: String,
        groupId: String,
        questionId: String,
    ): ResponseAnswerEntity?

    @Query("""
        SELECT *
        FROM ResponseAnswer
        WHERE
          SystemCode = :systemCode AND
          productKey = :productKey
    """)
    /**
     * Returns every answer of the product across all groups; empty list when none exist.
     */
    suspend fun getResponseAnswers(
        systemCode: String,
        productKey: String,
    ): List<ResponseAnswerEntity>

    /**
     * With IGNORE, entities that collide on a unique constraint are skipped while the rest are
     * still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(entities: List<ResponseAnswerEntity>)

    @Query("""
        INSERT OR IGNORE INTO ResponseAnswer (
          SystemCode, productKey, groupId, questionId,
            isSuccess, isReview
        ) VALUES (
          :systemCode, :productKey, :groupId, :questionId,
            :isSuccess, :isReview
        )
    """)
    /**
     * Because of OR IGNORE, an existing row with the same key keeps its old flags; use the update
     * methods to change them.
     */
    suspend fun insert(
        systemCode: String,
        productKey: String,
        groupId: String,
        questionId: String,
        isSuccess: String?,
        isReview: String?,
    )

    @Query("""
        UPDATE ResponseAnswer
        SET isReview = :isReview
        WHERE
          SystemCode = :systemCode AND
          productKey = :productKey AND
          groupId = :groupId AND
          questionId = :questionId
    """)
    /**
     * Touches only an existing row; when none matches, nothing is written and no error is raised,
     * so the row must be inserted first.
     */
    suspend fun updateIsReview(
        systemCode: String,
        productKey: String,
        groupId: String,
        questionId: String,
        isReview: String,
    )

    @Query("""
        UPDATE ResponseAnswer
        SET isSuccess = :isSuccess
        WHERE
          SystemCode = :systemCode AND
          productKey = :productKey AND
          groupId = :groupId AND
          questionId = :questionId
    """)
    /**
     * Sets the result of one question only; a missing row is silently skipped, as with
     * updateIsReview.
     */
    suspend fun updateIsSuccess(
        systemCode: String,
        productKey: String,
        groupId: String,
        questionId: String,
        isSuccess: String,
    )

    @Query("""
        UPDATE ResponseAnswer
        SET isSuccess = :isSuccess
        WHERE
          SystemCode = :systemCode AND
          productKey = :productKey
    """)
    /**
     * Applies the same isSuccess to every question of the product; passing null clears the flag on
     * all of them.
     */
    suspend fun updateIsSuccess(
        systemCode: String,
        productKey: String,
        isSuccess: String?,
    )
}
