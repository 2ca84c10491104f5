/*
 * Syncs license information, and signals through a Unit SharedFlow when the licenses have been
 * updated.
 */
package com.jalvovan.domain.repository

import kotlinx.coroutines.flow.SharedFlow

interface LicenseRepository {

    /**
     * ライセンスが更新されたことを通知する
     */
    val licensesUpdated: SharedFlow<Unit>

    /**
     * ライセンス情報を同期する
     */
    suspend fun syncLicenses()
}
