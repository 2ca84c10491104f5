package com.jalvovan.infra.database.app.entity

import java.time.LocalDateTime

/**
 * 期限付き試用期限。
 *
 * @param productKey
 *   商品キー。
 * @param expirationDate
 *   期限日。
 */
data class TrialExpirationEntity(
    val productKey: String,
    val expirationDate: LocalDateTime
)
