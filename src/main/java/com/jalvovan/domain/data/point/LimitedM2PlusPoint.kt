/*
 * Pairs a point amount with its expiry, a LocalDateTime carrying no time zone.
 */
package com.jalvovan.domain.data.point

import java.time.LocalDateTime

data class LimitedM2PlusPoint(
    val point: M2PlusPoint,
    val expirationDate: LocalDateTime,
)
