/*
 * Holds one stored row pairing a systemCode with a productKey.
 */
package com.jalvovan.infra.database.app.entity

data class SearchExcludeContentEntity(
  val systemCode: String,
  val productKey: String
)
