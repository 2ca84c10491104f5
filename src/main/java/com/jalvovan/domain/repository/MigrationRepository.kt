/*
 * Suspending check and run of a user info migration, keyed by SystemCode.
 */
package com.jalvovan.domain.repository

import com.jalvovan.domain.data.user.SystemCode
interface MigrationRepository {
    suspend fun isUserInfoToAppMigrated(systemCode: SystemCode): Boolean
    suspend fun migrateUserInfoToApp(systemCode: SystemCode)
}
