package com.jalvovan.domain.repository

interface MigrationRepository {
    /**
     * The check and the migration take the same systemCode.
     */
    suspend fun isUserInfoToAppMigrated(systemCode: String): Boolean
    suspend fun migrateUserInfoToApp(systemCode: String)
}
