/*
 * Inserts a history row for a product page, stamped with the current UTC time, then asks the DAO
 * to prune history beyond 100 entries for that system code.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.infra.database.app.entity.HistoryEntity
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * 履歴追加＋100件超の古いものを削除
 */
internal suspend fun TodoRepositoryImpl.addHistoryEntry(
    systemCode: String,
    productKey: ProductKey,
    uid: String,
    title: String?,
    page: String?,
    nombre: String,
) {
    val dao = appDatabase.historyDao()

    // 履歴追加
    val e = HistoryEntity(
        systemCode,
        productKey.value,
        uid,
        "1",
        title ?: "",
        LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
        page ?: "",
        nombre
    )
    dao.insert(e)

    // 100個を超えたとき、古いものを削除
    val maxCount = 100
    // Pruning runs after the insert, so the new row counts against the limit.
    dao.deleteHistoriesOlderThan(systemCode, maxCount)
}
