/*
 * kotlinx.serialization request body whose JSON property names match these constructor parameters.
 */
package com.jalvovan.infra.rest.json.request

import kotlinx.serialization.Serializable

@Serializable
data class LicenseClearJson(
    val pkey: String,
    val deviceId: String,
    val appVer: Int,
    val device: String,
    val licenseKey: String
)
