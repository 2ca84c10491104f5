package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jalvovan.infra.database.app.entity.ImageBlockEntity

/**
 * DAO for ImageBlock rows keyed by SystemCode and pkey.
 */
@Dao
interface ImageBlockDao {

    /**
     * 데이터베이스에 다중 아이템을 삽입한다.
     * 기존 데이터가 존재한다면 취소(ABORT) 되고,
     * 에러가 발생하면 예외(exception)가 발생한다.
     * @param  entities Entities 목록
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAll(entities: List<ImageBlockEntity>)

    /**
     * 데이터베이스에 아이템 목록을 삽입한다.
     * 기존 데이터가 존재한다면 취소(ABORT) 되고,
     * 에러가 발생하면 예외(exception)가 발생한다.
     * @param  entities Entities 목록
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(entities: List<ImageBlockEntity>)

    /**
     * Content의 ImageBlock 항목을 데이터베이스에서 삭제한다.
     * @param  systemCode String
     * @param  productKey String
     */
    @Query(
        """
            DELETE FROM ImageBlock
            WHERE
                SystemCode = :systemCode AND
                pkey = :productKey
        """
    )
    /**
     * Removes all image blocks of one product. Having no matching rows is not an error.
     */
    suspend fun delete(systemCode: String, productKey: String)

    /**
     * Content의 ImageBlock 항목 수를 반환한다.
     * @param  systemCode String
     * @param  productKey String
     * @return Int
     */
    @Query(
        """
            SELECT COUNT(*) FROM ImageBlock
            WHERE
                SystemCode = :systemCode AND
                pkey = :productKey
        """
    )
    /**
     * Returns 0 when the product has no image blocks.
     */
    suspend fun count(systemCode: String, productKey: String): Int
}
