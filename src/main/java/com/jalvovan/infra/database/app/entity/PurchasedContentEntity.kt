package com.jalvovan.infra.database.app.entity

import java.time.LocalDateTime

/**
 * Plain row holder with no model mapping; purchasedDate has no time zone.
 */
data class PurchasedContentEntity(
    val systemCode: String,
    val pkey: String,
    val name: String,
    val purchasedDate: LocalDateTime,
    val companyName: String,
    val copyright: String,
    val version: String,
    val isAvailable: Boolean,
    val sortOrder: Int
)
