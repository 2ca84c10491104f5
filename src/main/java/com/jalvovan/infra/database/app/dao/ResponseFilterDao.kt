/*
 * Declares the Room queries for the ResponseFilter table, keyed by system code and pkey, where
 * each row holds several text fields and an optional questionIds value. Callers insert a row first
 * and then change one field at a time with the update methods. Each update touches only rows that
 * already exist.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvovan.infra.database.app.entity.ResponseFilterEntity

@Dao
interface ResponseFilterDao {
    
    /**
     * Returns null when no row exists for the pair; if several rows match, the first one read is
     * returned.
     */
    @Query("SELECT * FROM ResponseFilter WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun getResponseFilter(systemCode: String, productKey: String): ResponseFilterEntity?
    
    @Insert
    suspend fun insertAll(entities: List<ResponseFilterEntity>)
    
    @Query("""
        INSERT INTO ResponseFilter 
        (SystemCode, pkey, incomplete, correct, incorrect, review, examination, predict, questionIds) 
        VALUES (:systemCode, :productKey, :incomplete, :correct, :incorrect, :review, :examination, :predict, :questionIds)
    """)
    suspend fun insert(
        systemCode: String,
        productKey: String,
        incomplete: String,
        correct: String,
        incorrect: String,
        review: String,
        examination: String,
        predict: String,
        questionIds: String?
    )
    
    /**
     * Each update sets one column on every row for the system code and pkey. With no matching row,
     * nothing is written and no row is created.
     */
    @Query("UPDATE ResponseFilter SET incomplete = :incomplete WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun updateIncomplete(systemCode: String, productKey: String, incomplete: String)
    
    @Query("UPDATE ResponseFilter SET correct = :correct WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun updateCorrect(systemCode: String, productKey: String, correct: String)
    
    @Query("UPDATE ResponseFilter SET incorrect = :incorrect WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun updateIncorrect(systemCode: String, productKey: String, incorrect: String)
    
    @Query("UPDATE ResponseFilter SET review = :review WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun updateReview(systemCode: String, productKey: String, review: String)
    
    @Query("UPDATE ResponseFilter SET examination = :examination WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun updateExamination(systemCode: String, productKey: String, examination: String)
    
    @Query("UPDATE ResponseFilter SET predict = :predict WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun updatePredict(systemCode: String, productKey: String, predict: String)
    
    /**
     * questionIds is nullable on insert but must be non-null here, so this method cannot set it
     * back to NULL.
     */
    @Query("UPDATE ResponseFilter SET questionIds = :questionIds WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun updateQuestionIds(systemCode: String, productKey: String, questionIds: String)
}
