package com.jalvovan.domain.data

/**
 * Groups four header values, every one nullable, so any of them may be absent.
 */
data class ProductHeader(
    val licenseKey: LicenseKey?,
    val maskCode: String?,
    val activation: String?,
    val trialPeriod: String?,
)
