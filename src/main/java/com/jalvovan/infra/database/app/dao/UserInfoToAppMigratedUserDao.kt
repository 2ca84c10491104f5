/*
 * Room access that records a system code and later checks whether that code was recorded.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jalvovan.infra.database.app.entity.UserInfoToAppMigratedUserEntity

@Dao
interface UserInfoToAppMigratedUserDao {
    /**
     * EXISTS yields 1 or 0, which the implementation reads back as true or false.
     */
    @Query(
        """
        SELECT EXISTS(
            SELECT 1 FROM UserInfoToAppMigratedUser WHERE SystemCode = :systemCode
        )
    """
    )
    suspend fun exists(systemCode: String): Boolean

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(entity: UserInfoToAppMigratedUserEntity)
}
