/*
 * Serializable request body with a device's id, name, integer app version and its license entries.
 */
package com.jalvovan.infra.rest.json.request

import com.jalvovan.infra.rest.json.response.LicenseContentJson
import kotlinx.serialization.Serializable

@Serializable
internal data class LicenseJson(
    val deviceId: String,
    val appVer: Int,
    val device: String,
    val contents: List<LicenseContentJson>
)
