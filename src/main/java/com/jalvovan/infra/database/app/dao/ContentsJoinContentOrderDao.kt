/*
 * Declares a Room read that lists a system code's contents in the order kept in ContentOrder.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Query

import com.jalvovan.infra.database.app.entity.ContentsEntity

@Dao
interface ContentsJoinContentOrderDao {
    // Contents without a ContentOrder entry are sorted after the ordered ones.
    @Query(
        """
            SELECT
                c.*
            FROM Contents c
            LEFT JOIN ContentOrder co
            ON
                c.SystemCode = co.SystemCode AND
                c.pkey = co.pkey
            WHERE
                c.SystemCode = :systemCode
            ORDER BY 
                CASE WHEN co.DisplayOrder IS NULL THEN 1 ELSE 0 END,
                co.DisplayOrder
        """
    )
    /**
     * A content row with several matching ContentOrder rows appears once per match. Unordered rows
     * keep no defined order among themselves.
     */
    suspend fun getEntities(systemCode: String): List<ContentsEntity>
}
