/*
 * Records when a product key under a system code was last accessed.
 */
package com.jalvovan.infra.database.app.entity

import java.time.LocalDateTime

data class ContentAccessLogEntity(
    val systemCode: String,
    val productKey: String,
    val lastAccessDate: LocalDateTime
)
