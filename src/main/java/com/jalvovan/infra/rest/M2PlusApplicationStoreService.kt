/*
 * Retrofit service that downloads a product's PNG image by key.
 */
package com.jalvovan.infra.rest

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface M2PlusApplicationStoreService {

    /**
     * Returning the raw Response means non-2xx statuses arrive without throwing.
     */
    @GET("/img/{productKey}-0.png")
    suspend fun getImage(@Path("productKey") productKey: String): Response<ResponseBody>
}
