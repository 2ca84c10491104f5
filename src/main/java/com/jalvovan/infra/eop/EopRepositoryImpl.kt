/*
 * Posts one event record to a remote endpoint through OkHttp. send reads the stored system code
 * and builds a flat string map for the page, action and contents. It wraps that map in a
 * one-element JSON array and posts it as a "json=" body.
 */
package com.jalvovan.infra.eop

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.di.UserAgent
import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import com.jalvovan.infra.preference.SharedPreference
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class EopRepositoryImpl @Inject constructor(
    private val sharedPreference: SharedPreference,
    private val okHttpClient: OkHttpClient,
    @UserAgent private val userAgent: String,
) : EopRepository {

    override suspend fun send(
        page: EopPage,
        action: EopAction,
        contents: String,
        extraParams: Map<String, String>?,
    ) {
        // A missing system code throws before any request is built, so nothing is sent.
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()

        // mutableMapOf keeps insertion order, so the JSON keys appear in the order they are put.
        val params = mutableMapOf<String, String>().apply {
            put("service", "m2papp")
            put("page", page.value)
            put("action", action.value)
            put("user-agent", userAgent)
            put("pagetype", "APP")
            put("user", systemCode)
            put("contents", contents)
            // Extra parameters are encoded to JSON text first, so {"a":"1"} becomes the escaped
            // string value "{\"a\":\"1\"}" inside the record. A null map leaves out details.
            extraParams?.also { extra ->
                put("details", Json.encodeToString(extra))
            }
        }
        val jsonBody = Json.encodeToString(listOf(params))

        val body = "json=%s".format(jsonBody).toRequestBody(null)

        val request = Request.Builder()
            .url("${System.getProperty("stub.server") ?: "https://www.eop-service.example/"}eop")
            .post(body)
            .build()
        // The response is closed without being read and its status is not checked, so only
        // exceptions thrown by execute reach the caller.
        okHttpClient.newCall(request).execute().close()
    }
}
