/*
 * Rebuilds the stored purchased-content rows for one system code from a server result list. It
 * deletes that code's rows, then inserts one entity per JSON item, with the item's active flag
 * resolved for this device's productId.
 */
package com.jalvovan.infra.repository

import com.jalvovan.infra.database.app.entity.PurchasedContentEntity
import com.jalvovan.infra.rest.json.response.AvailableResultJson

internal class SyncPurchasedBooksAction(
    private val repository: BookRepositoryImpl,
    private val systemCode: String,
    private val jsons: List<AvailableResultJson>,
    private val productId: String,
) {
    suspend operator fun invoke() {
        val dao = repository.appDatabase.purchasedContentDao()
        // Deleting first means books absent from the new results do not survive the sync.
        dao.delete(systemCode)
        // Each row stores its position in the JSON list, so server order is kept. A null
        // activeStatus makes the book active, and an empty list also counts as active because none
        // is true for it.
        dao.insert(
            jsons
                .mapIndexed { index, json ->
                    PurchasedContentEntity(
                        systemCode,
                        json.pkey,
                        json.title,
                        json.createdAt,
                        json.nameen,
                        json.copyright,
                        json.version,
                        // Without an entry for this device, the book counts as active only if no device has it active
                        json.activeStatus?.find { it.deviceId == productId }?.active
                            ?: json.activeStatus?.none { it.active } ?: true,
                        index,
                    )
                },
        )
    }
}
