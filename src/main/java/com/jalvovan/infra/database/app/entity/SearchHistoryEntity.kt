/*
 * Holds one stored search query for a systemCode, with its update time.
 */
package com.jalvovan.infra.database.app.entity

import java.time.LocalDateTime

data class SearchHistoryEntity(
  val systemCode: String,
  val query: String,
  val updatedDate: LocalDateTime
)
