package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Query

import com.jalvovan.infra.database.app.entity.HistoryJoinContentsEntity

/**
 * Reads History rows together with the matching Contents name.
 */
@Dao
interface HistoryJoinContentsDao {

    /**
     * 지정한 systemCode의 History(Date 내림차순) + Contents(name) 조인 결과
     * @param systemCode String
     * @param limit Int 반환할 결과의 수
     * @return List<HistoryJoinContentsEntity>
     */
    @Query(
        """
            SELECT
                H.*,
                C.name
            FROM History AS H
            INNER JOIN Contents AS C
            ON
                H.SystemCode = C.SystemCode AND
                H.pkey = C.pkey
            WHERE
                H.SystemCode = :systemCode AND
                C.SystemCode = :systemCode
            ORDER BY datetime(H.Date) DESC
            LIMIT :limit
        """
    )
    /**
     * INNER JOIN drops history rows that have no Contents row with the same SystemCode and pkey. A
     * negative limit means no upper bound in SQLite.
     */
    suspend fun getHistoryJoinContents(systemCode: String, limit: Int): List<HistoryJoinContentsEntity>

    /**
     * 지정한 systemCode, productKey의 History(Date 내림차순) + Contents(name) 조인 결과
     * @param systemCode String
     * @param productKey String
     * @param limit Int 반환할 결과의 수
     * @return List<HistoryJoinContentsEntity>
     */
    @Query(
        """
            SELECT
                H.*,
                C.name
            FROM History AS H
            INNER JOIN Contents AS C
            ON
                H.SystemCode = C.SystemCode AND
                H.pkey = C.pkey
            WHERE
                H.SystemCode = :systemCode AND
                C.SystemCode = :systemCode AND
                H.pkey = :productKey
            ORDER BY datetime(H.Date) DESC
            LIMIT :limit
        """
    )
    /**
     * Same as the method above, limited to one product key. Results are ordered newest first by
     * datetime(H.Date).
     */
    suspend fun getHistoryJoinContents(systemCode: String, productKey: String, limit: Int): List<HistoryJoinContentsEntity>
}
