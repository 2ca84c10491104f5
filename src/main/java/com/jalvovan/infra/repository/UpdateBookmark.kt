/*
 * Replaces the bookmark for a product key and uid: existing matches are deleted, then a row is
 * inserted with a null anchor or title replaced by empty text.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.data.ProductKey

/**
 * ブックマークの追加・削除
 */
internal suspend fun TodoRepositoryImpl.updateBookmarkInTransaction(
    systemCode: String,
    productKey: ProductKey,
    uid: String,
    anchor: String?,
    title: String?
) {
    val dao = appDatabase.bookmarkDao()

    // 既にデータがある場合一旦削除
    dao.deleteBookmarks(systemCode, productKey.value, uid)

    // 挿入
    dao.insert(systemCode, productKey.value, uid, anchor ?: "", title ?: "")
}
