package com.jalvovan.infra.repository

import androidx.room.withTransaction
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ProductActivationStatus
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.dao.CategoryDisplayOnBookOpenDao
import com.jalvovan.infra.database.app.entity.CategoryDisplayOnBookOpenEntity
import com.jalvovan.infra.ext.retrofit2.toErrorXml
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.rest.M2PlusService
import com.jalvovan.infra.rest.json.request.LicenseActivateJson
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Every method runs its work on the injected coroutineContext rather than the caller's context.
 */
class TodoRepositoryImpl(
    private val m2PlusService: M2PlusService,
    private val sharedPreference: SharedPreference,
    private val appDatabase: AppDatabase,
    private val categoryDisplayOnBookOpenDao: CategoryDisplayOnBookOpenDao,
    private val coroutineContext: CoroutineContext,
) : TodoRepository,
    ProductIdProvidable {

    override suspend fun getBootCategoryApps(): Set<ProductKey> =
        withContext(coroutineContext) {
            // The stored system code is the category key. Without it the call fails before any
            // database read.
            val category = getSharedPreference().getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // Rows are collapsed into a set, so duplicate product keys appear once. No rows gives
            // an empty set.
            categoryDisplayOnBookOpenDao.getEntities(category)
                .map { ProductKey(it.productKey) }
                .toSet()
        }

    override suspend fun setBootCategoryApps(keys: Set<ProductKey>): Unit =
        withContext(coroutineContext) {
            val category = getSharedPreference().getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // Replace the stored boot category apps of this system code in one transaction
            appDatabase.withTransaction {
                // Deleting first means keys left out of the new set do not survive, and an empty
                // set clears the stored apps. If the insert fails, the transaction rolls back the
                // delete.
                categoryDisplayOnBookOpenDao.deleteEntities(category)
                categoryDisplayOnBookOpenDao.insertEntities(
                    keys.map { CategoryDisplayOnBookOpenEntity(systemCode = category, productKey = it.value) }
                )
            }
        }

    override suspend fun getConcurrent(
        productId: ProductId,
        appVersionCode: String,
        deviceModel: String,
    ): List<ProductActivationStatus> =
        withContext(coroutineContext) {
            try {
                m2PlusService
                    .getConcurrent(
                        productId = productId.value,
                        version = appVersionCode,
                        model = deviceModel,
                    )
                    .products
                    .map { it.toModel() }
            } catch (e: HttpException) {
                // A failure whose body is not an error XML is rethrown unchanged as the original
                // HttpException.
                val httpError = e.toErrorXml() ?: throw e
                // Only code 1 has a domain mapping here. Any other code reaches the caller as the
                // raw HttpException.
                when (httpError.code.value) {
                    1 -> throw AppException.Api.Unauthorized()
                    else -> throw e
                }
            }
        }

    override suspend fun putConcurrentActivate(
        productId: ProductId,
        productKey: ProductKey,
        appVersionCode: String,
        deviceModel: String,
    ): Unit =
        withContext(coroutineContext) {
            try {
                m2PlusService.putConcurrentActivate(
                    LicenseActivateJson(
                        key = productKey.value,
                        productId = productId.value,
                        version = appVersionCode,
                        model = deviceModel,
                    )
                )
            } catch (e: HttpException) {
                val httpError = e.toErrorXml() ?: throw e
                // Server codes 1 to 5 map to domain exceptions. Unknown codes rethrow the original
                // HttpException.
                when (httpError.code.value) {
                    1 -> throw AppException.Api.Unauthorized()
                    2 -> throw AppException.License.NotFound()
                    3 -> throw AppException.License.DeviceLimitExceeded()
                    4 -> throw AppException.License.ContentsNotFound()
                    5 -> throw AppException.License.ActivationFailed()
                    else -> throw e
                }
            }
        }

    override suspend fun putConcurrentDeactivate(
        productId: ProductId,
        productKey: ProductKey,
        appVersionCode: String,
        deviceModel: String,
    ): Unit =
        withContext(coroutineContext) {
            try {
                m2PlusService.putConcurrentDeactivate(
                    LicenseActivateJson(
                        key = productKey.value,
                        productId = productId.value,
                        version = appVersionCode,
                        model = deviceModel,
                    )
                )
            } catch (e: HttpException) {
                val httpError = e.toErrorXml() ?: throw e
                // Uses the same request body and the same code-to-exception mapping as activation.
                when (httpError.code.value) {
                    1 -> throw AppException.Api.Unauthorized()
                    2 -> throw AppException.License.NotFound()
                    3 -> throw AppException.License.DeviceLimitExceeded()
                    4 -> throw AppException.License.ContentsNotFound()
                    5 -> throw AppException.License.ActivationFailed()
                    else -> throw e
                }
            }
        }
}
