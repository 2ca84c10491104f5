/*
 * Serializable license response with an integer result code plus the returned license entries.
 */
package com.jalvovan.infra.rest.json.response

import kotlinx.serialization.Serializable

@Serializable
internal data class LicenseResultJson(
    val result: Int,
    val contents: List<LicenseContentJson>
)
