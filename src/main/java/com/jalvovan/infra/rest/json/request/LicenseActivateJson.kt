/*
 * JSON body for license activation; every field lacks a default, so decoding requires all four.
 */
package com.jalvovan.infra.rest.json.request

import kotlinx.serialization.Serializable

@Serializable
data class LicenseActivateJson(
    val pkey: String,
    val deviceId: String,
    val appVer: String,
    val device: String
)
