/*
 * Holds the single integer result decoded from a license check response.
 */
package com.jalvovan.infra.rest.json.response

import kotlinx.serialization.Serializable

@Serializable
data class LicenseCheckJson(
    val result: Int
)
