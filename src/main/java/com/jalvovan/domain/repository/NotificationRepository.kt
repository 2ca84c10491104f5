/*
 * Suspending setter and getter for whether notifications are enabled.
 */
package com.jalvovan.domain.repository

interface NotificationRepository {
    suspend fun setNotificationEnabled(isEnabled: Boolean)
    suspend fun isNotificationEnabled(): Boolean
}
