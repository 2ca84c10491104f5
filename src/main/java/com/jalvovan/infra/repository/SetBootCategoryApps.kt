/*
 * Syncs the stored boot-category product keys for a system code to the given set, deleting stored
 * keys not in it and inserting new ones.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.infra.database.app.entity.CategoryDisplayOnBookOpenEntity

internal suspend fun TodoRepositoryImpl.setBootCategoryApps(
    systemCode: String,
    keys: Set<ProductKey>,
) {
    // Shared keys stay untouched: stored {A,B} with keys {B,C} deletes A and inserts C, and empty
    // keys delete all.
    val dao = categoryDisplayOnBookOpenDao

    // 現在のDBのすべてのid
    val allIds: Set<ProductKey> = dao.getEntities(systemCode)
        .map { ProductKey(it.productKey) }
        .toSet()

    // 比較してkeysに入らなかったものを抽出
    val notInIds = allIds - keys

    // notInに入ったものを削除
    for (d in notInIds) {
        //DBから削除
        dao.delete(systemCode, d.value)
    }

    // keysにあり、DBの全idにないものは追加
    val needAddIds = keys - allIds

    // insertする
    for (uid in needAddIds) {
        dao.insert(
            CategoryDisplayOnBookOpenEntity(
                systemCode,
                uid.value
            )
        )
    }
}
