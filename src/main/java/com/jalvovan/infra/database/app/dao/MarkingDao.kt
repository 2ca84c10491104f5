package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.jalvovan.infra.database.app.entity.MarkingEntity

/**
 * 마킹(Marking) 데이터 접근 객체
 *
 * 스팬 단위 마킹 정보를 관리한다.
 */
@Dao
interface MarkingDao {

    /** 마킹 저장 */
    @Insert
    suspend fun insert(entity: MarkingEntity)

    /** 여러 마킹 일괄 저장 */
    @Insert
    suspend fun insertAll(entities: List<MarkingEntity>)

    /** 마킹 업데이트 */
    @Update
    suspend fun update(entity: MarkingEntity)

    /** 특정 스팬의 마킹 조회 */
    @Query("SELECT * FROM Marking WHERE SystemCode = :systemCode AND pkey = :productKey AND UID = :uid AND SpanID = :spanId LIMIT 1")
    suspend fun getMarking(systemCode: String, productKey: String, uid: String, spanId: String): MarkingEntity?

    /** UID의 모든 마킹 조회 */
    @Query("SELECT * FROM Marking WHERE SystemCode = :systemCode AND pkey = :productKey AND UID = :uid ORDER BY datetime(Date) DESC")
    suspend fun getMarkings(systemCode: String, productKey: String, uid: String): List<MarkingEntity>

    /** 사용된 색상 목록 조회 */
    @Query("SELECT DISTINCT Color FROM Marking WHERE SystemCode = :systemCode AND pkey IN (:productKeys)")
    suspend fun getDistinctColors(systemCode: String, productKeys: List<String>): List<String>

    /** 마킹 삭제 */
    @Query("DELETE FROM Marking WHERE SystemCode = :systemCode AND pkey = :productKey AND UID = :uid AND SpanID = :spanId")
    suspend fun deleteMarking(systemCode: String, productKey: String, uid: String, spanId: String)
}
