/*
 * JSON request body carrying a list of pkeys alongside deviceId, appVer and device.
 */
package com.jalvovan.infra.rest.json.request

import kotlinx.serialization.Serializable

@Serializable
data class LicenseClearMultipleRequestJson(
    val pkeys: List<String>,
    val deviceId: String,
    val appVer: String,
    val device: String
)
