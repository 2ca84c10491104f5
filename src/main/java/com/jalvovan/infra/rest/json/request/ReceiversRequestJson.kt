/*
 * Serializable request body carrying a token and an os value that defaults to "android" when
 * omitted.
 */
package com.jalvovan.infra.rest.json.request

import kotlinx.serialization.Serializable

@Serializable
data class ReceiversRequestJson(
    val os: String = "android",
    val token: String,
)
