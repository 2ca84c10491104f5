package com.jalvovan.domain.data

/**
 * Pairs a product key with its license key; neither value may be null.
 */
data class LicenseMetadata(
    val productKey: ProductKey,
    val licenseKey: LicenseKey,
)
