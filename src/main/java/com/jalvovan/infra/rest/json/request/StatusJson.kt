/*
 * Serializable request body of four string fields with no defaults, so every field must be given.
 */
package com.jalvovan.infra.rest.json.request

import kotlinx.serialization.Serializable

@Serializable
data class StatusJson(
    val pkey: String,
    val deviceId: String,
    val appVer: String,
    val device: String,
)
