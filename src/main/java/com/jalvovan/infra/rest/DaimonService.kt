/*
 * Retrofit interface for authentication: fetching a DER public key, posting a login with an
 * already encrypted password, and logging out.
 */
package com.jalvovan.infra.rest

import com.jalvovan.infra.rest.json.response.LoginJson
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Default serviceId form field for postLogin; a caller can pass another value.
 */
private const val SERVICE_ID = 1083

interface DaimonService {

    /**
     * Returned as a raw ResponseBody, so the caller reads the key bytes itself.
     */
    @Headers("Accept: application/octet-stream")
    @GET("/auth/v1/public-key.der")
    suspend fun getLoginPublicKey(): ResponseBody

    @FormUrlEncoded
    @POST("/auth/v1/login")
    suspend fun postLogin(
        @Field("loginId") loginId: String,
        @Field("encryptedPassword") encryptedPassword: String,
        @Field("serviceId") serviceId: Int = SERVICE_ID
    ): LoginJson

    @POST("/auth/v1/logout")
    suspend fun postLogout()
}
