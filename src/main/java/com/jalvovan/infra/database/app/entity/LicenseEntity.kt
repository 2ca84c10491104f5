/*
 * Records when a product key was last checked, scoped by system code.
 */
package com.jalvovan.infra.database.app.entity

import java.time.LocalDateTime

data class LicenseEntity(
    val systemCode: String,
    val productKey: String,
    val lastCheckedDate: LocalDateTime,
)
