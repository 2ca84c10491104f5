/*
 * Tracks and changes a user's sign-in state by pairing a session cookie with a locally stored
 * authorization flag, and talks to two REST services to log in, log out and authorize. Login
 * fetches a public key, encrypts the password with it, posts the credentials, then stores the
 * returned system code and uses it as the crash-report user ID. Logout attempts the server call
 * and the local access-log cleanup separately, then always clears stored values, cookies and the
 * crash-report user ID. Every public operation runs in the injected coroutine context.
 */
package com.jalvovan.infra.repository

import android.content.Context
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.user.SystemCode
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.utility.AppCookieManager
import com.jalvovan.infra.database.app.dao.ContentAccessLogDao
import com.jalvovan.infra.firebase.CrashlyticsClient
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.rest.DaimonService
import com.jalvovan.infra.rest.M2PlusService
import com.jalvovan.infra.rest.json.response.LoginJson
import com.jalvovan.infra.utility.Encryptor
import com.jalvovan.infra.utility.ProductIdProvidable
import com.jalvovan.infra.utility.json
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlin.coroutines.CoroutineContext
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import javax.inject.Inject
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

internal class AuthRepositoryImpl @Inject constructor(
    @param:ApplicationContext override val context: Context,
    private val appCookieManager: AppCookieManager,
    private val daimonService: DaimonService,
    private val m2PlusService: M2PlusService,
    private val contentAccessLogDao: ContentAccessLogDao,
    override val sharedPreference: SharedPreference,
    private val crashlyticsClient: CrashlyticsClient,
    private val coroutineContext: CoroutineContext,
) : AuthRepository, ProductIdProvidable {

    /**
     * Authenticated only when some cookie string begins with "sid="; an empty cookie list yields
     * false.
     */
    override suspend fun isAuthenticated(): Boolean = withContext(coroutineContext) {
        val cookies = appCookieManager.getCookies()
        cookies.any { it.startsWith("sid=") }
    }

    override suspend fun isAuthorized(): Boolean = withContext(coroutineContext) {
        // A stored flag of null counts as not authorized, the same as false.
        sharedPreference.getIsAuthorized() == true
    }

    /**
     * Logged in needs both the session cookie and the flag that confirmAuthorized sets.
     */
    override suspend fun isLoggedIn(): Boolean = withContext(coroutineContext) {
        isAuthenticated() && isAuthorized()
    }

    @OptIn(ExperimentalEncodingApi::class)
    override suspend fun login(id: String, password: String) {
        withContext(coroutineContext) {
            val publicKey = daimonService.getLoginPublicKey().bytes()
            // The password is encrypted with the server-supplied public key bytes, then
            // Base64-encoded before it is posted.
            val encryptedPassword = Encryptor.encryption(password, publicKey).let { Base64.encode(it) }
            try {
                val loginJson = daimonService.postLogin(id, encryptedPassword)

                // A response without a system code clears the stored one to null.
                sharedPreference.setSystemCode(loginJson.systemCode?.let { SystemCode(it) })
                crashlyticsClient.setUserId(loginJson.systemCode)
            } catch (e: HttpException) {
                val errorBody = e.response()?.errorBody()?.string()
                // A 401 response may carry a redirect URL in its body
                throw when {
                    // Only a 401 whose JSON error body has a redirectUrl becomes
                    // AppException.Auth.Redirect; any other status, a missing body, or a missing
                    // URL rethrows the original HttpException.
                    e.code() == 401 && errorBody != null -> {
                        json.decodeFromString(LoginJson.serializer(), errorBody)
                            .redirectUrl
                            ?.let { AppException.Auth.Redirect(it) }
                            ?: e
                    }

                    else -> e
                }
            }
        }
    }

    override suspend fun logout() {
        withContext(coroutineContext) {
            // Server logout failures are logged and swallowed so that local sign-out still
            // completes.
            try {
                daimonService.postLogout()
            } catch (e: Exception) {
                Timber.e(e)
            }

            try {
                // The system code is read here, before it is cleared below; if the order were
                // reversed, no access logs would be deleted.
                sharedPreference.getSystemCode()?.value?.let { contentAccessLogDao.deleteAll(it) }
            } catch (e: Exception) {
                Timber.e(e)
            }

            sharedPreference.let {
                it.setSystemCode(null)
                it.setIsAuthorized(false)
                it.setBookshelfSelectedFolderId(null)
            }

            appCookieManager.removeAllCookies()

            crashlyticsClient.setUserId(null)
        }
    }

    override suspend fun confirmAuthorized() {
        withContext(coroutineContext) {
            m2PlusService.postAuthorize()
            // The flag is set only after postAuthorize returns; if it throws, the exception
            // propagates and the flag stays unchanged.
            sharedPreference.setIsAuthorized(true)
        }
    }
}
