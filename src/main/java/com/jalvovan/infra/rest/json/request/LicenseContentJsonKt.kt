@file:JvmName("LicenseContentJsonKt")

package com.jalvovan.infra.rest.json.request

import com.jalvovan.domain.data.LicenseMetadata

// Product key and license key are value classes wrapping the raw strings.
fun LicenseMetadata.toJson() = LicenseContentJson(productKey.value, licenseKey.value)
