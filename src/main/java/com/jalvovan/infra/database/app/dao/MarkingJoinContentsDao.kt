/*
 * Reads markings joined with Contents: a marking links to contents that share its SystemCode and
 * pkey and whose R1_UID equals its UID. All three queries select the same twelve columns into
 * MarkingJoinContentsEntity. Because the join is INNER, a marking without such a Contents row is
 * left out, and a marking matching several rows appears once per match.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalvovan.infra.database.app.entity.MarkingJoinContentsEntity

/**
 * 마킹 조인 콘텐츠 데이터 접근 객체
 *
 * Marking과 Contents를 JOIN한 데이터 제공
 */
@Dao
interface MarkingJoinContentsDao {

    /**
     * 제품별 조인 데이터 조회
     */
    @Query("""
        SELECT
            m.SystemCode,
            m.pkey,
            m.UID,
            m.SpanID,
            m.Text,
            m.Color,
            c.ProdName,
            c.effectiveDate1,
            c.effectiveDate2,
            m.Date,
            c.R1_CellCode,
            c.R2_CellCode
        FROM Marking AS m
        INNER JOIN Contents AS c
        ON m.SystemCode = c.SystemCode
            AND m.pkey = c.pkey
            AND m.UID = c.R1_UID
        WHERE m.SystemCode = :systemCode AND m.pkey = :productKey LIMIT 100
    """)
    /**
     * LIMIT 100 with no ORDER BY caps the result at 100 rows, but the query does not fix which
     * rows are kept.
     */
    suspend fun getEntities(systemCode: String, productKey: String): List<MarkingJoinContentsEntity>

    /**
     * 모든 마킹 데이터 조회
     */
    @Query("""
        SELECT
            m.SystemCode,
            m.pkey,
            m.UID,
            m.SpanID,
            m.Text,
            m.Color,
            c.ProdName,
            c.effectiveDate1,
            c.effectiveDate2,
            m.Date,
            c.R1_CellCode,
            c.R2_CellCode
        FROM Marking AS m
        INNER JOIN Contents AS c
        ON m.SystemCode = c.SystemCode
            AND m.pkey = c.pkey
            AND m.UID = c.R1_UID
        WHERE m.SystemCode = :systemCode LIMIT 100
    """)
    /**
     * Same join across every product of the system code, with the same unordered 100-row cap.
     */
    suspend fun getEntities(systemCode: String): List<MarkingJoinContentsEntity>

    /**
     * 특정 색상에 해당하는 마킹 데이터 조회
     */
    @Query("""
        SELECT
            m.SystemCode,
            m.pkey,
            m.UID,
            m.SpanID,
            m.Text,
            m.Color,
            c.ProdName,
            c.effectiveDate1,
            c.effectiveDate2,
            m.Date,
            c.R1_CellCode,
            c.R2_CellCode
        FROM Marking AS m
        INNER JOIN Contents AS c
        ON m.SystemCode = c.SystemCode
            AND m.pkey = c.pkey
            AND m.UID = c.R1_UID
        WHERE m.SystemCode = :systemCode AND m.Color = :color
    """)
    /**
     * Filters on an exact Color match and has no row limit, unlike the two queries above.
     */
    suspend fun getEntitiesByColor(systemCode: String, color: String): List<MarkingJoinContentsEntity>
}
