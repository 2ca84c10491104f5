/*
 * Records a visit to a page in history, keyed by system code, product key, uid and anchor. It
 * inserts a new row or refreshes the title and timestamp of the existing one, then calls
 * deleteHistoriesOlderThan with 100 for the system code.
 */
package com.jalvovan.infra.repository

import com.jalvovan.infra.database.app.entity.HistoryEntity
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

suspend fun TodoRepositoryImpl.updateHistoryEntry(
    systemCode: String,
    productKey: String,
    uid: String,
    pageAnchor: String?,
    title: String?,
) {
    val historyDao = appDatabase.historyDao()
    // A null anchor becomes "", so the lookup and the stored key use the same value.
    val anchor = pageAnchor ?: ""
    val existing = historyDao.getEntity(systemCode, productKey, uid, anchor)

    // The UTC time is written as zero-padded, fixed-width text, so string order matches time
    // order.
    val dateTimeText = LocalDateTime.now(ZoneOffset.UTC).format(
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    )

    if (existing == null) {
        historyDao.insert(
            HistoryEntity(
                systemCode,
                productKey,
                uid,
                anchor,
                title ?: "",
                dateTimeText,
                "",
                "",
            )
        )
    } else {
        // copy keeps every other field of the stored row, and a null title overwrites the old
        // title with "".
        historyDao.update(
            existing.copy(
                title = title ?: "",
                date = dateTimeText,
            )
        )
    }

    historyDao.deleteHistoriesOlderThan(systemCode, 100)
}
