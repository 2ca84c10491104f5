package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.License
import com.jalvovan.domain.data.Marker
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.dao.MarkingDao
import com.jalvovan.infra.preference.DefaultSharedPreference
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.rest.M2PlusService
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Every call switches to the injected coroutineContext, so callers may invoke these from any
 * dispatcher. sharedPreference is public because ProductIdProvidable requires it.
 */
class TodoRepositoryImpl(
    private val m2PlusService: M2PlusService,
    override val sharedPreference: SharedPreference,
    private val defaultSharedPreference: DefaultSharedPreference,
    private val markingDao: MarkingDao,
    private val coroutineContext: CoroutineContext,
) : TodoRepository, ProductIdProvidable {

    /**
     * The setting is stored separately for each product key.
     */
    override suspend fun isPartialMatchSearchOn(key: ProductKey): Boolean =
        withContext(coroutineContext) {
            sharedPreference.getIsPartialMatchSearchOn(key)
        }

    override suspend fun setIsPartialMatchSearchOn(isOn: Boolean, key: ProductKey) =
        withContext(coroutineContext) {
            sharedPreference.setIsPartialMatchSearchOn(isOn, key)
        }

    override suspend fun isSpreadPageOn() =
        withContext(coroutineContext) {
            sharedPreference.getIsSpreadPageOn()
        }

    override suspend fun setSpreadPageOn(isSpreadPageOn: Boolean) =
        withContext(coroutineContext) {
            sharedPreference.setIsSpreadPageOn(isSpreadPageOn)
        }

    /**
     * The last page is kept per product key in defaultSharedPreference, apart from the other
     * settings.
     */
    override suspend fun getLastPage(key: ProductKey) =
        withContext(coroutineContext) {
            defaultSharedPreference.getLastPage(key)
        }

    override suspend fun setLastPage(page: Int, key: ProductKey) =
        withContext(coroutineContext) {
            defaultSharedPreference.setLastPage(page, key)
        }

    /**
     * Any nonzero result yields false. Errors thrown by the service call propagate to the caller.
     */
    override suspend fun getLicenseCheck(
        productKey: ProductKey,
        productId: ProductId,
        appVersionCode: String,
        deviceModel: String,
    ): Boolean =
        withContext(coroutineContext) {
            // A result of 0 means the license is valid
            m2PlusService.getLicenseCheck(
                productKey.value,
                productId.value,
                appVersionCode,
                deviceModel,
            ).result == 0
        }

    override suspend fun getLicenses(): List<License> =
        withContext(coroutineContext) {
            m2PlusService.getLicenseList().map { it.toModel() }
        }

    override suspend fun getMarkers(
        productKey: ProductKey,
        uid: String,
    ): List<Marker> =
        withContext(coroutineContext) {
            // Markings are looked up under the stored system code, so without one this fails with
            // SystemCodeNotFound before the database is touched.
            val systemCode = sharedPreference.getSystemCode()
                ?: throw AppException.Auth.SystemCodeNotFound()
            markingDao.getMarkings(systemCode.value, productKey.value, uid)
                .map { it.toModel() }
        }

}
