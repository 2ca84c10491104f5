/*
 * Declares two Room queries that join Memo rows to the Contents row with the same SystemCode and
 * pkey. Both filter by system code and sort by rowid, highest first, through datetime().
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalvovan.infra.database.app.entity.MemoJoinContentsEntity

@Dao
interface MemoJoinContentsDao {
    /**
     * datetime() reads the integer rowid as a Julian day number, so larger rowids give later
     * values and sort first.
     */
    @Query(
        """

            SELECT *
            FROM Memo AS M
            INNER JOIN Contents AS C
            ON
                M.SystemCode = C.SystemCode AND
                M.pkey = C.pkey
            WHERE
                M.SystemCode = :systemCode
            ORDER BY datetime(M.rowid) DESC
        """
    )
    suspend fun getEntities(systemCode: String): List<MemoJoinContentsEntity>

    /**
     * The query text is wrapped as '%query%', so it matches a substring in any of the eight listed
     * columns. An empty query matches every row with at least one non-NULL listed column, and a %
     * or _ inside query acts as a wildcard.
     */
    @Query(
        """

            SELECT *
            FROM Memo AS M
            INNER JOIN Contents AS C
            ON
                M.SystemCode = C.SystemCode AND
                M.pkey = C.pkey
            WHERE
                M.SystemCode = :systemCode AND (
                C.Price LIKE '%' || :query || '%' OR
                C.Barcode LIKE '%' || :query || '%' OR
                C.Category LIKE '%' || :query || '%' OR
                C.name LIKE '%' || :query || '%' OR
                M.pkey LIKE '%' || :query || '%' OR
                M.uid LIKE '%' || :query || '%' OR
                M.title LIKE '%' || :query || '%' OR
                M.text LIKE '%' || :query || '%')
            ORDER BY datetime(M.rowid) DESC
        """
    )
    suspend fun getEntities(systemCode: String, query: String): List<MemoJoinContentsEntity>
}
