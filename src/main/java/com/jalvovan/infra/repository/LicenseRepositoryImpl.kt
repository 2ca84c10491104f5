/*
 * Refreshes the locally stored licenses for the saved system code from the remote service, then
 * notifies listeners. A sync reads the system code from preferences and fetches the valid license
 * list. It then replaces this system code's rows in the database inside one transaction.
 * Subscribers to licensesUpdated are signalled only after that transaction completes.
 */
package com.jalvovan.infra.repository

import android.content.Context
import androidx.room.withTransaction
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.repository.LicenseRepository
import com.jalvovan.domain.utility.Watch
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.entity.LicenseEntity
import com.jalvovan.infra.di.DeviceModel
import com.jalvovan.infra.di.M2PlusVersionCode
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.rest.M2PlusService
import com.jalvovan.infra.utility.ProductIdProvidable
import com.jalvovan.infra.utility.getProductId
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

internal class LicenseRepositoryImpl @Inject constructor(
    @ApplicationContext override val context: Context,
    private val m2PlusService: M2PlusService,
    internal val appDatabase: AppDatabase,
    override val sharedPreference: SharedPreference,
    private val watch: Watch,
    @M2PlusVersionCode private val versionCode: Int,
    @DeviceModel private val deviceModel: String,
    private val coroutineContext: CoroutineContext,
) : LicenseRepository, ProductIdProvidable {

    /**
     * With no replay, collectors that start after an emit miss it, and emit waits for active
     * collectors.
     */
    private val _licensesUpdated = MutableSharedFlow<Unit>()

    override val licensesUpdated: SharedFlow<Unit> = _licensesUpdated.asSharedFlow()

    override suspend fun syncLicenses(): Unit = withContext(coroutineContext) {
        // Fails before any network call when no system code is stored.
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()

        val list = m2PlusService.getLicenseValidList(
            productId = getProductId().value,
            appVersionCode = versionCode.toString(),
            deviceModel = deviceModel,
        )
        // The timestamp is taken once, so every inserted row shares the same lastCheckedDate.
        val now = watch.now

        // Replace the stored licenses of this system code in one transaction
        appDatabase.withTransaction {
            with(appDatabase.licenseDao()) {
                // Deleting and inserting in one transaction means an empty list leaves no licenses
                // for this code, and readers never see a half-replaced set.
                delete(systemCode)
                list.map { item ->
                    LicenseEntity(
                        systemCode = systemCode,
                        productKey = item,
                        lastCheckedDate = now,
                    )
                }.let { insert(it) }
            }
        }

        _licensesUpdated.emit(Unit)
    }
}
