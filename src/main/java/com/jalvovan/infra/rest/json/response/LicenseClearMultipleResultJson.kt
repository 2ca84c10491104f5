/*
 * Serializable entry pairing a product key string with a boolean result.
 */
package com.jalvovan.infra.rest.json.response

import kotlinx.serialization.Serializable

@Serializable
data class LicenseClearMultipleResultJson(val pkey: String, val result: Boolean)
