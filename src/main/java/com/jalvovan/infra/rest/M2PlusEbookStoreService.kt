/*
 * Retrofit service fetching a product's PNG image under /img.
 */
package com.jalvovan.infra.rest

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface M2PlusEbookStoreService {

    /**
     * The product key fills the path segment before the -0.png suffix.
     */
    @GET("/img/{productKey}-0.png")
    suspend fun getImage(@Path("productKey") productKey: String): Response<ResponseBody>
}
