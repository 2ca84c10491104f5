package com.jalvovan.infra.rest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Plain HTTP calls through the shared OkHttpClient (same cookies, User-Agent and status checks as
 * the Retrofit services).
 */
class RestApiClient(
    private val okHttpClient: OkHttpClient,
) {
    /**
     * Sends a GET to url and discards the response body. Failures surface as the client's
     * exceptions.
     */
    suspend fun get(url: String) {
        withContext(Dispatchers.IO) {
            val request = Request.Builder().url(url).get().build()
            okHttpClient.newCall(request).execute().close()
        }
    }
}
