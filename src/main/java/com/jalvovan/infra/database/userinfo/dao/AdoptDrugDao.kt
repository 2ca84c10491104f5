/*
 * Reads, adds and removes rows of adopt_drug keyed by receipt_electronic_processing_code.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalvovan.infra.database.userinfo.entity.AdoptDrugEntity

@Dao
interface AdoptDrugDao {
    /**
     * Returns every row sorted by the code. An empty table gives an empty list.
     */
    @Transaction
    @Query("SELECT * FROM adopt_drug a ORDER BY a.receipt_electronic_processing_code")
    suspend fun getAdoptDrugs(): List<AdoptDrugEntity>

    /**
     * Only the code is written, so every other column takes its schema default.
     */
    @Query("INSERT INTO adopt_drug (receipt_electronic_processing_code) VALUES (:receiptElectronicProcessingCode)")
    suspend fun insert(receiptElectronicProcessingCode: String)

    /**
     * Removes every row with this code. A code that is not present deletes nothing.
     */
    @Transaction
    @Query("DELETE FROM adopt_drug WHERE receipt_electronic_processing_code = :receiptElectronicProcessingCode")
    suspend fun delete(receiptElectronicProcessingCode: String)
}
