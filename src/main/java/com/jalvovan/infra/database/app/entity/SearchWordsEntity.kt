/*
 * Holds one stored word row, keeping its time as plain text.
 */
package com.jalvovan.infra.database.app.entity

data class SearchWordsEntity(
  val rowId: Int,
  val systemCode: String,
  val productKey: String,
  val word: String,
  val time: String
)
