/*
 * Keeps the push-notification on/off flag in shared preferences. Reads and writes both run on the
 * injected coroutine context, so callers can invoke them from any coroutine.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.repository.NotificationRepository
import com.jalvovan.infra.preference.SharedPreference

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

class NotificationRepositoryImpl @Inject constructor(
    private val sharedPreference: SharedPreference,
    private val coroutineContext: CoroutineContext,
) : NotificationRepository {

    override suspend fun isNotificationEnabled(): Boolean = withContext(coroutineContext) {
        // Only a stored true counts as enabled, so a flag that was never set reads as disabled.
        sharedPreference.getIsPushOn() == true
    }

    override suspend fun setNotificationEnabled(isEnabled: Boolean) {
        withContext(coroutineContext) {
            sharedPreference.setIsPushOn(isEnabled)
        }
    }
}
