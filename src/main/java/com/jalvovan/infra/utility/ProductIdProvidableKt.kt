/*
 * Reads the stored product ID or falls back to ProductIdProvider, then writes the result back so
 * later calls find it stored.
 */
@file:JvmName("ProductIdProvidableKt")

package com.jalvovan.infra.utility

import com.jalvovan.domain.data.ProductId

/**
 * [ProductId] を取得する際には原則コチラを使うこと
 */
suspend fun ProductIdProvidable.getProductId(): ProductId {
    val productId = sharedPreference.getCurrentProductId() ?: ProductIdProvider.getProductId(context)
    sharedPreference.setCurrentProductId(productId)
    return productId
}
