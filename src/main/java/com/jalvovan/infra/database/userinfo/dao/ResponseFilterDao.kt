/*
 * Keeps filter settings per product in response_filter: the flags incomplete, correct, incorrect,
 * review, examination and predict, plus a questionIds string stored in the uid column. A row is
 * created with insert, and afterwards each column is changed by its own update, matched by product
 * alone.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalvovan.infra.database.userinfo.entity.ResponseFilterEntity

@Dao
interface ResponseFilterDao {
    /**
     * Returns null when the product has no row yet. In that case the update methods match nothing
     * and change nothing.
     */
    @Query("SELECT * FROM response_filter WHERE product = :productKey")
    suspend fun getResponseFilter(productKey: String): ResponseFilterEntity?

    @Query(
        "INSERT INTO response_filter( product, incomplete, correct, incorrect, memo, examination, predict, uid ) " +
                "VALUES ( :productKey, :incomplete, :correct, :incorrect, :review, :examination, :predict, :questionIds  ) "
    )
    /**
     * Every value is a string. review is written to memo and questionIds to uid, the same columns
     * the matching update methods write.
     */
    suspend fun insert(
        productKey: String,
        incomplete: String,
        correct: String,
        incorrect: String,
        review: String,
        examination: String,
        predict: String,
        questionIds: String
    )

    @Query("UPDATE response_filter SET incomplete = :incomplete WHERE product = :productKey")
    suspend fun updateIncomplete(productKey: String, incomplete: String)

    @Query("UPDATE response_filter SET correct = :correct WHERE product = :productKey")
    suspend fun updateCorrect(productKey: String, correct: String)

    @Query("UPDATE response_filter SET incorrect = :incorrect WHERE product = :productKey")
    suspend fun updateIncorrect(productKey: String, incorrect: String)

    @Query("UPDATE response_filter SET memo = :review WHERE product = :productKey")
    suspend fun updateReview(productKey: String, review: String)

    @Query("UPDATE response_filter SET examination = :examination WHERE product = :productKey")
    suspend fun updateExamination(productKey: String, examination: String)

    @Query("UPDATE response_filter SET predict = :predict WHERE product = :productKey")
    suspend fun updatePredict(productKey: String, predict: String)

    /**
     * questionIds is stored as one string in the uid column; this query does not split or check
     * it.
     */
    @Query("UPDATE response_filter SET uid = :questionIds WHERE product = :productKey")
    suspend fun updateQuestionIds(productKey: String, questionIds: String)
}
