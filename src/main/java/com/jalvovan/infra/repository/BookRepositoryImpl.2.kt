package com.jalvovan.infra.repository

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.infra.database.app.dao.ContentsDao
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private suspend fun ContentsDao.upsert(
  systemCode: String, bookId: BookId, name: String,
  license: String, mask: String, version: Int,
  activation: String, copyright: String, lastCheckDate: LocalDateTime
) {
  val content = getContent(systemCode, bookId.value)
  // Stored as text with zero-padded, 24-hour fields, so values in this pattern sort in time order.
  val formattedLastCheckDate = lastCheckDate.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"))
  // Only the exact string "0" is stored as "NO"; every other value becomes "YES".
  val formattedActivation = if (activation != "0") "YES" else "NO"
  when (content) {
    null -> {
      insert(
        systemCode, bookId.value, name, license, mask, version.toString(),
        formattedActivation, copyright, formattedLastCheckDate
      )
    }

    else -> {
      update(
        systemCode, bookId.value, name, license, mask, version.toString(),
        formattedActivation, copyright, formattedLastCheckDate
      )
    }
  }
}
