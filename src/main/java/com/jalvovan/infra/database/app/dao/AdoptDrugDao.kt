/*
 * Stores receipt codes per system code in the AdoptDrug table: insert adds one row stamped by
 * SQLite, delete drops matching pairs, insertAll writes whole entities, and getAdoptDrugs reads
 * one system's non-empty codes.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalvovan.infra.database.app.entity.AdoptDrugEntity

@Dao
interface AdoptDrugDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAll(entities: List<AdoptDrugEntity>)

    /**
     * Rows with an empty rCode are skipped, and rows come back in ascending rowid order.
     */
    @Query("SELECT * FROM AdoptDrug WHERE SystemCode = :systemCode AND rCode != '' ORDER BY rowid")
    suspend fun getAdoptDrugs(systemCode: String): List<AdoptDrugEntity>

    /**
     * Date is set by SQLite's datetime('now') as UTC text, not by the caller.
     */
    @Query("""INSERT INTO AdoptDrug(SystemCode, rCode, Date) VALUES(:systemCode, :receiptElectronicProcessingCode, datetime('now'))""")
    suspend fun insert(systemCode: String, receiptElectronicProcessingCode: String)

    @Query("""DELETE FROM AdoptDrug WHERE SystemCode = :systemCode AND rCode = :receiptElectronicProcessingCode""")
    suspend fun delete(systemCode: String, receiptElectronicProcessingCode: String)
}
