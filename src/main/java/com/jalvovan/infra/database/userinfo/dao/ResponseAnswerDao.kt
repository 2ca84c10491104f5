/*
 * Stores per-question answer state in response_answer, where each row is identified by product,
 * groupNumber and uid. Flags are passed as strings, and the isReview value is written to the memo
 * column. A row can be read, inserted, or have only its success or memo value changed.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalvovan.infra.database.userinfo.entity.ResponseAnswerEntity

@Dao
interface ResponseAnswerDao {
    @Query("SELECT * FROM response_answer WHERE product = :productKey")
    suspend fun getResponseAnswers(productKey: String): List<ResponseAnswerEntity>

    /**
     * Returns null when no row matches all three keys. Because the return type is a single row,
     * Room returns only one row if duplicates exist.
     */
    @Query("SELECT * FROM response_answer WHERE product = :productKey AND groupNumber = :groupId AND uid = :questionId")
    suspend fun getResponseAnswer(productKey: String, groupId: String, questionId: String): ResponseAnswerEntity?

    @Query("INSERT INTO response_answer( product, groupNumber, uid, success, memo ) VALUES ( :productKey, :groupId, :questionId, :isSuccess, :isReview )")
    suspend fun insert(productKey: String, groupId: String, questionId: String, isSuccess: String, isReview: String)

    @Query("UPDATE response_answer SET success = :isSuccess WHERE product = :productKey AND groupNumber = :groupId AND uid = :questionId")
    suspend fun updateIsSuccess(productKey: String, groupId: String, questionId: String, isSuccess: String)

    @Query("UPDATE response_answer SET memo = :isReview WHERE product = :productKey AND groupNumber = :groupId AND uid = :questionId")
    suspend fun updateIsReview(productKey: String, groupId: String, questionId: String, isReview: String)

    /**
     * Overwrites success for every question of the product at once, unlike the keyed overload
     * above.
     */
    @Query("UPDATE response_answer SET success = :isSuccess WHERE product = :productKey")
    suspend fun updateIsSuccess(productKey: String, isSuccess: String)
}
