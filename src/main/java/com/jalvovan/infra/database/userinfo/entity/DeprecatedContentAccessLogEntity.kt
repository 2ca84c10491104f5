/*
 * Record pairing a non-null product key with a non-null LocalDateTime.
 */
package com.jalvovan.infra.database.userinfo.entity

import java.time.LocalDateTime

@Deprecated("")
data class DeprecatedContentAccessLogEntity(
    val productKey: String,
    val lastAccessDate: LocalDateTime,
)
