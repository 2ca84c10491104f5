package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ContentsDirectoryDao {
    /**
     * The new entry goes after the folder's last one. For example, with orders 1 to 3 the new
     * entry gets 4. In an empty folder MAX is NULL, so the stored order is 1.
     */
    @Transaction
    @Query("INSERT INTO contents_directory (directory_id, product_key, display_order) VALUES (:folderId, :productKey, (SELECT (COALESCE(MAX(display_order), 0) + 1) FROM contents_directory cd WHERE cd.directory_id = :folderId))")
    suspend fun insert(folderId: Int, productKey: String)

    @Transaction
    @Query("DELETE FROM contents_directory WHERE directory_id=:folderId AND product_key=:productKey")
    suspend fun delete(folderId: Int, productKey: String)

    @Transaction
    @Query(
        "UPDATE contents_directory" +
            " SET display_order = :appOrder" +
            " WHERE product_key = :productKey AND directory_id = :folderId"
    )
    /**
     * Sets this one entry only. Other entries in the folder are not shifted.
     */
    suspend fun updateOrder(folderId: Int, productKey: String, appOrder: Int)
}
