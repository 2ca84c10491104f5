/*
 * kotlinx.serialization body pairing a product key with a license key.
 */
package com.jalvovan.infra.rest.json.request

import kotlinx.serialization.Serializable

@Serializable
data class LicenseContentJson(val pkey: String, val licenseKey: String)
