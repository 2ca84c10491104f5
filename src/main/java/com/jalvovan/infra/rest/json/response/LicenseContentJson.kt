/*
 * Serializable product key and license key pair, used in both license request and response bodies.
 */
package com.jalvovan.infra.rest.json.response

import com.jalvovan.domain.data.LicenseKey
import com.jalvovan.domain.data.LicenseMetadata
import com.jalvovan.domain.data.ProductKey
import kotlinx.serialization.Serializable

@Serializable
internal data class LicenseContentJson(
    val pkey: String,
    val licenseKey: String
) {
    /**
     * Builds domain metadata by wrapping each string in its key type.
     */
    fun toModel(): LicenseMetadata = LicenseMetadata(
        ProductKey(pkey),
        LicenseKey(licenseKey)
    )
}
