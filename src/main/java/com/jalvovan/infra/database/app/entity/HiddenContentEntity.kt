/*
 * Stores a system code paired with a product key, and nothing else.
 */
package com.jalvovan.infra.database.app.entity

data class HiddenContentEntity(
    val systemCode: String,
    val productKey: String
)
