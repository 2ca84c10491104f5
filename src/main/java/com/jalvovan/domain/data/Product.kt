package com.jalvovan.domain.data

/**
 * Equality covers every field, so differing versions make otherwise identical products unequal.
 */
data class Product(
    val key: ProductKey,
    val name: String,
    val version: Int,
    val size: Long,
    val copyright: String,
    val appVersionCode: Int,
)
