/*
 * Implements the domain user repository by delegating to the REST service and to local
 * preferences, running every call inside the injected coroutine context. Network responses are
 * turned into domain models with toModel before returning, so callers never handle the JSON types.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.data.point.UserPoints
import com.jalvovan.domain.data.user.SystemCode
import com.jalvovan.domain.data.user.User
import com.jalvovan.domain.repository.UserRepository
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.rest.M2PlusService
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class UserRepositoryImpl @Inject constructor(
    private val m2PlusService: M2PlusService,
    private val sharedPreference: SharedPreference,
    private val coroutineContext: CoroutineContext
) : UserRepository {

    override suspend fun getSystemCode(): SystemCode? =
        withContext(coroutineContext) {
            sharedPreference.getSystemCode()
        }

    /**
     * The result is whatever getFirstLogin returns, which is Unit because that service method
     * declares no return type.
     */
    override suspend fun sendLoginCampaign() = withContext(coroutineContext) {
        m2PlusService.getFirstLogin()
    }

    override suspend fun getUser(): User = withContext(coroutineContext) {
        m2PlusService.getUser().toModel()
    }

    override suspend fun getUserPoints(): UserPoints = withContext(coroutineContext) {
        m2PlusService.getPoint().toModel()
    }
}
